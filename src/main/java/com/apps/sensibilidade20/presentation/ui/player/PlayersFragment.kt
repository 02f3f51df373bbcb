/*
 * Lists players from the view model in a RecyclerView, in reverse of the view model's order, and
 * switches between the list, an empty-state panel, a progress bar, error alerts and an offline
 * panel. The binding is set in onViewCreated before any setup call and is cleared in
 * onDestroyView, and every observer and collector is tied to the view lifecycle. onResume asks the
 * view model for a fresh list. A player click first runs the interstitial-ad check for
 * non-subscribers, then opens the detail screen, and two buttons open the publish screen.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.databinding.FragmentPlayersBinding
import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt generates the base class, which also takes the layout; onViewCreated only binds the already
 * inflated view.
 */
@AndroidEntryPoint(Fragment::class)
class PlayersFragment : Hilt_PlayersFragment(R.layout.fragment_players),
    AdapterPlayers.ListenerPlayer {

    private var _binding: FragmentPlayersBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<ViewModelPlayers>()
    /**
     * Created once per fragment instance and reused when the view is recreated; the fragment
     * itself receives item clicks.
     */
    private val adapter by lazy { AdapterPlayers(this) }

    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    companion object {
        private val encodedData = shortArrayOf(
            -20809, -20811, -20824, -20832, -20811, -20830, -20812, -20812, -20827, -20826, -20811,
            -21089, -21112, -21092, -21096, -21116, -21089, -21112, -21074, -21118, -21117, -21095, -21112, -21099,
            -21095, -21051, -21053, -21053, -21053, -21052, -21358, -21339, -21339, -21320, -21339
        )

        // Each character is stored XOR-ed with the given key
        private fun decryptString(start: Int, end: Int, key: Int): String {
            // end is exclusive, so start 30 and end 35 yield five characters, from indices 30
            // through 34.
            val chars = CharArray(end - start)
            for (i in 0 until (end - start)) {
                val encryptedChar = encodedData[start + i]
                // The key is applied to the whole 16-bit value, and toChar keeps the low 16 bits.
                val decryptedChar = encryptedChar.toInt() xor key
                chars[i] = decryptedChar.toChar()
            }
            return String(chars)
        }
    }

    private fun isNetworkAvailable() {
        val connectionLiveData = NetworkConnection(requireContext())
        // When connected, the list, the publish button and include.noDate are shown; when offline,
        // only the network panel is visible.
        connectionLiveData.observe(viewLifecycleOwner) { connection ->
            if (connection) {
                binding.includeNetwork.contentNetwork.hide()
                binding.recyclerView.show()
                binding.btnPublic.show()
                binding.include.noDate.show()
            } else {
                binding.includeNetwork.contentNetwork.show()
                binding.recyclerView.hide()
                binding.btnPublic.hide()
                binding.include.noDate.hide()
            }
        }
    }

    private fun playersToDetailSensitivity(item: Players) {
        val action = PlayersFragmentDirections.actionPlayersFragmentToDetailsPlayerFragment(item)
        findNavController().navigate(action)
    }

    /**
     * The ad check is started before navigation, and navigation is requested right after it.
     */
    override fun onClickPlayer(item: Players) {
        setupSubscription()
        playersToDetailSensitivity(item)
    }

    private fun setupPlayers() {
        binding.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts after each
            // stop, so emissions made while stopped are not drawn. It ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // reversed() passes a new list, so the view model's list is not reordered.
                viewModel.playerList.collect { playerList ->
                    (binding.recyclerView.adapter as AdapterPlayers).submitList(playerList.reversed())
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateList.collect { uiStateList ->
                    when (uiStateList) {
                        // null means there is no pending state, so nothing changes on screen.
                        null -> {}
                        is UiState.Error -> {
                            binding.progressbar.hide()
                            // The alert title comes from decoding entries 30 to 34 of encodedData.
                            UtilsMessage.showAlert(
                                context = requireContext(),
                                title = decryptString(30, 35, -21289),
                                message = uiStateList.message
                            )
                            // Clearing the state keeps a later re-collection, after the view
                            // restarts, from showing the same alert again.
                            viewModel.resetUiStateList()
                        }

                        is UiState.Loading -> binding.progressbar.show()
                        is UiState.Success -> {
                            binding.progressbar.hide()
                            // An empty result sets the status to true, which checkNoItem turns
                            // into the empty-state panel.
                            if (uiStateList.data.isEmpty()) {
                                viewModel.dataList(status = true)
                            } else {
                                viewModel.dataList(status = false)
                            }
                            checkNoItem()
                        }
                    }
                }
            }
        }
    }

    private fun setupSubscription() {
        // Subscribers skip the tap counting and interstitial path entirely.
        if (!SensibilidadeApp.prefs.subscription) {
            verifyTapCount()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.sensitivities)
        binding.toolbar.ibBack.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks handle the press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun toGoPublic() {
        binding.btnPublic.setOnClickListener {
            // This button and the empty-state button lead to the same publish destination.
            findNavController().navigate(R.id.action_playersFragment_to_publishPlayersFragment)
        }
        binding.include.requestInclude.setOnClickListener {
            findNavController().navigate(R.id.action_playersFragment_to_publishPlayersFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including after returning from the detail or publish screens.
        viewModel.getPlayerList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPlayersBinding.bind(view)

        // These calls need the binding set on the line above, and the ad is loaded here so it can
        // be ready at the first click.
        checkNoItem()
        setupToolbar()
        toGoPublic()
        setupPlayers()
        isNetworkAvailable()
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    private fun checkNoItem() {
        // true shows the include panel with the publish text and hides the floating button; false
        // does the reverse.
        viewModel.statusDataList.observe(viewLifecycleOwner) { status ->
            if (status) {
                binding.include.requestInclude.text = getString(R.string.publish)
                binding.include.root.show()
                binding.btnPublic.hide()
            } else {
                binding.include.root.hide()
                binding.btnPublic.show()
            }
        }
    }

    //ADMOB
    private fun verifyTapCount() {
        // Without ad consent, the tap is not counted and no ad is shown.
        if (!adsConsentManager.canRequestAds()) {
            return
        }
        // The view model runs this block only when its count check passes, and the inner callback
        // loads the next interstitial.
        viewModel.verifyCount {
            viewModel.showInterstitialAd(
                activity = requireActivity()
            ) {
                viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))

            }
        }
    }

}
