/*
 * Shows the list of premium items in a RecyclerView, switches between the list, an empty-state
 * panel and an offline panel, and navigates to the request and detail screens. onViewCreated first
 * binds the view, then sets up listeners, the state collector, the toolbar and the observers;
 * every later step reads the binding, so that order matters. Item clicks by users without a
 * subscription go through the view model's tap counting, which can show an interstitial ad and
 * then load the next one. A separate coroutine removes database entries whose titles match after
 * trimming and lowercasing.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.os.Bundle
import android.util.Log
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
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.data.remote.dto.PremiumDto
import com.apps.sensibilidade20.databinding.FragmentPremiumBinding
import com.apps.sensibilidade20.domain.model.Premium
import com.apps.sensibilidade20.presentation.common.UiState
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Hilt fills the injected field before onViewCreated runs, so verifyTapCount can read
 * adsConsentManager without an initialization check.
 */
@AndroidEntryPoint(Fragment::class)
class PremiumFragment : Hilt_PremiumFragment(R.layout.fragment_premium),
    PremiumAdapter.Onclick {

    private var _binding:FragmentPremiumBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so every view access must fall
     * inside that window.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    /**
     * Scoped to the fragment rather than to its view, so ad and list state survive view recreation
     * and configuration changes.
     */
    private val viewModel: PremiumViewModel by viewModels()
    /**
     * Created on first access in initObserver and kept for the fragment's whole life, so a
     * recreated RecyclerView gets the same adapter instance.
     */
    private val premiumAdapter by lazy { PremiumAdapter(this) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       _binding = FragmentPremiumBinding.bind(view)

        initListener()
        initObserver()
        setupToolbar()
        isNetworkAvailable()
        checkNoItem()

        // Inicializar anuncio intersticial
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    /**
     * statusDataList true means the list is empty: the no-item panel replaces the request button,
     * which it also covers because its own include is a navigation target.
     */
    internal fun checkNoItem(){
        viewModel.statusDataList.observe(viewLifecycleOwner){ status->
            if (status){
                UtilsCommon.show(binding.includeNoItem.root)
                UtilsCommon.hide(binding.btnRequestPremium)
            }else{
                UtilsCommon.hide(binding.includeNoItem.root)
                UtilsCommon.show(binding.btnRequestPremium)
            }
        }
    }

    private fun deleteDuplicatePremiums() {
        lifecycleScope.launch {
            // Each decodeText call reads a separate range of encodedTexts with its own key; the
            // first result is used as the child path of the database node that is read and pruned.
            val nodePremium = decodeText(encodedTexts, 0, 12, 30845.toShort())
            val tag = decodeText(encodedTexts, 31, 42, 28609.toShort())
            try {
                // The whole node is read once; every later decision works on this snapshot.
                val snapshot = FirebaseDatabase.getInstance().reference.child(nodePremium).get().await()

                val titlesSeen = mutableSetOf<String>()
                val keysToDelete = mutableListOf<String>()

                // Children are walked in snapshot order, so the first child with a given title is
                // kept and later ones are marked.
                for (child in snapshot.children) {
                    val premium = child.getValue(PremiumDto::class.java)
                    val key = child.key

                    if (key != null && premium != null) {
                        // For example, " Gold " and "gold" both normalize to "gold", so the second
                        // key is marked for deletion.
                        val normalizedTitle = premium.title?.trim()?.lowercase()
                        // Children whose title is null are skipped, so they are never deleted and
                        // never block another entry.
                        if (normalizedTitle == null) continue

                        if (titlesSeen.contains(normalizedTitle)) {
                            keysToDelete.add(key) // duplicado
                        } else {
                            titlesSeen.add(normalizedTitle)
                        }
                    }
                }

                // Eliminar los nodos duplicados
                for (key in keysToDelete) {
                    // Removals run one at a time and each is awaited; if one fails, the earlier
                    // removals stay done and the catch block runs.
                    FirebaseDatabase.getInstance().reference.child(nodePremium).child(key).removeValue().await()
                    Log.d(tag, "\uD83D\uDDD1\uFE0F Nodo eliminado: $key")
                }

                // The toast appends the number of removed keys to the decoded prefix, so zero is
                // reported when nothing matched.
                UtilsMessage.toast(
                    requireContext(),
                    "${decodeText(encodedTexts, 113, 136, 31240.toShort())}${keysToDelete.size}"
                )
            } catch (e: Exception) {
                // Any failure in the read or in a removal ends here with a log entry and an alert.
                Log.e(tag, "${decodeText(encodedTexts, 136, 166, 24204.toShort())}${e.message}", e)
                UtilsMessage.showAlert(
                    requireContext(),
                    decodeText(encodedTexts, 166, 171, 29648.toShort()),
                    decodeText(encodedTexts, 171, 204, 28788.toShort()))
            }
        }
    }

    private fun initListener(){
        binding.btnRequestPremium.setOnClickListener{
            findNavController().navigate(R.id.action_premiumFragment_to_requestPremiumFragment)
        }
        binding.includeNoItem.requestInclude.setOnClickListener {
            findNavController().navigate(R.id.action_premiumFragment_to_requestPremiumFragment)
        }
    }


    private fun initObserver(){
        // The adapter is attached before collecting starts, so the cast in the Success branch
        // always finds a PremiumAdapter.
        binding.recyclerView.adapter = premiumAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // latest state is handled again after the fragment comes back to the foreground. It
            // ends with the view, so a recreated view has the only collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateList.collect { state ->
                    when (state) {
                        // A null state does nothing, so the panels keep whatever they showed last.
                        null -> {}
                        is UiState.Loading -> {
                            UtilsCommon.show(binding.progressbar)
                        }

                        is UiState.Success -> {
                            UtilsCommon.hide(binding.progressbar)

                            val adapter = binding.recyclerView.adapter as PremiumAdapter
                            // The list is shown in reverse order: data [a, b, c] becomes [c, b,
                            // a].
                            adapter.submitList(state.data.reversed())

                            // An empty result sets the empty flag to true, and checkNoItem then
                            // shows the no-item panel instead of the request button.
                            if (state.data.isEmpty()){
                                viewModel.dataList(true)
                            }else{
                                viewModel.dataList(false)
                            }
                            checkNoItem()
                        }
                        is UiState.Error -> {
                            UtilsCommon.hide(binding.progressbar)

                            // The alert title is decoded from five entries of encodedStrings, and
                            // the body is the message carried by the Error state.
                            UtilsMessage.showAlert(requireContext(), decodeText(encodedStrings, 131, 136, (-21198).toShort()), state.message)
                            // This runs right after the alert, once for each Error that is
                            // handled.
                            viewModel.resetUiStateList() //Reseteamos el estado
                        }
                    }
                }
            }
        }
    }

    private fun isNetworkAvailable(){
        val networkConnection = NetworkConnection(requireContext())
        // Observed through the view lifecycle: while offline the network panel replaces the whole
        // premium layout, and reconnecting restores it.
        networkConnection.observe(viewLifecycleOwner){ isConnected->
            if (isConnected){
                UtilsCommon.hide(binding.includeNetwork.contentNetwork)
                UtilsCommon.show(binding.rlPremium)
            }else{
                UtilsCommon.show(binding.includeNetwork.contentNetwork)
                UtilsCommon.hide(binding.rlPremium)
            }
        }
    }

    private fun setupSubscription(){
        val subscription = SensibilidadeApp.prefs.subscription
        // Only users without a subscription reach the ad logic; subscribers go straight to
        // navigation.
        if (!subscription){
            verifyTapCount()
        }
    }

    private fun setupToolbar() {
        binding.toolbarInclude.title.text = getString(R.string.menu_premium)
        // INVISIBLE keeps the button's space in the toolbar, so the title does not move, while the
        // button cannot be tapped.
        binding.toolbarInclude.ibBack.visibility = View.INVISIBLE
    }

    private fun verifyTapCount(){
        // Without ad consent the method returns before the tap count is touched.
        if (!adsConsentManager.canRequestAds()){
            return
        }
        viewModel.verifyCount{
            // After the interstitial finishes, another one is loaded with the same unit id for the
            // next time.
            viewModel.showInterstitialAd(requireActivity()) {
                viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes any later access through binding fail fast rather than
        // hold views that are gone.
        _binding = null
    }

    override fun onPremiumClick(item: Premium) {
        // The ad check runs first, but navigation to the details screen happens in every case.
        setupSubscription()

        val action = PremiumFragmentDirections.actionPremiumFragmentToDetailsPremiumFragment(item)
        findNavController().navigate(action)
    }

    /**
     * Each decodeText range is half-open and uses its own key; the highest end used here is 204,
     * so the array must be at least that long or the read throws.
     */
    private val encodedTexts = shortArrayOf(
        30745, 30748, 30729, 30748, 30754, 30733, 30735, 30744, 30736, 30740, 30728, 30736,
        25000, 25023, 25003, 25007, 25011, 25000, 25023, 24985, 25013, 25012, 25006, 25023, 24994,
        25006, 25074, 25076, 25076, 25076, 25075, 28549, 28580, 28589, 28580, 28597, 28580, 28549,
        28596, 28593, 28580, 28594, 32339, 32337, 32348, 32348, 32272, 32324, 32351, 32272, 32279,
        32322, 32341, 32323, 32325, 32349, 32341, 32279, 32272, 32338, 32341, 32342, 32351, 32322,
        32341, 32272, 32279, 32345, 32350, 32326, 32351, 32347, 32341, 32279, 32272, 32327, 32345,
        32324, 32344, 32272, 32339, 32351, 32322, 32351, 32325, 32324, 32345, 32350, 32341, 23628,
        23630, 23647, 23555, 23557, 23557, 23557, 23554, 22844, 22827, 22819, 22817, 22840, 22827,
        22808, 22831, 22818, 22843, 22827, 22886, 22880, 22880, 22880, 22887, 31308, 31357, 31352,
        31332, 31329, 31339, 31337, 31340, 31335, 31355, 31272, 31341, 31332, 31329, 31333, 31329,
        31334, 31337, 31340, 31335, 31355, 31282, 31272, 24265, 24318, 24318, 24291, 24318, 24236,
        24301, 24288, 24236, 24297, 24288, 24293, 24289, 24293, 24290, 24301, 24318, 24236, 24296,
        24313, 24316, 24288, 24293, 24303, 24301, 24296, 24291, 24319, 24246, 24236, 29589, 29602,
        29602, 29631, 29602, 28730, 28699, 28756, 28679, 28689, 28756, 28676, 28673, 28688, 28699,
        28756, 28695, 28699, 28697, 28676, 28696, 28689, 28672, 28693, 28678, 28756, 28696, 28693,
        28756, 28696, 28701, 28697, 28676, 28701, 28689, 28686, 28693, 28762
    )

    /**
     * Read here only through the range used for the error alert title.
     */
    private val encodedStrings = shortArrayOf(
        -21112, -21110, -21097, -21089, -21110, -21091, -21109, -21109, -21094, -21095, -21110,
        -31036, -31009, -31034, -31034, -31094, -31031, -31029, -31036, -31036, -31035, -31010,
        -31094, -31032, -31025, -31094, -31031, -31029, -31015, -31010, -31094, -31010, -31035,
        -31094, -31036, -31035, -31036, -31097, -31036, -31009, -31034, -31034, -31094, -31010,
        -31021, -31014, -31025, -31094, -31031, -31035, -31033, -31100, -31029, -31014, -31014,
        -31015, -31100, -31015, -31025, -31036, -31015, -31037, -31032, -31037, -31034, -31037,
        -31026, -31029, -31026, -31025, -31080, -31078, -31100, -31014, -31016, -31025, -31015,
        -31025, -31036, -31010, -31029, -31010, -31037, -31035, -31036, -31100, -31009, -31037,
        -31100, -31014, -31016, -31025, -31033, -31037, -31009, -31033, -31100, -30982, -31016,
        -31025, -31033, -31037, -31009, -31033, -30997, -31026, -31029, -31014, -31010, -31025,
        -31016, -31080, -29476, -29493, -29473, -29477, -29497, -29476, -29493, -29459, -29503,
        -29504, -29478, -29493, -29482, -29478, -29562, -29568, -29568, -29568, -29561, -21129,
        -21152, -21152, -21123, -21152
    )

    private fun decodeText(array: ShortArray, from: Int, to: Int, key: Short): String {
        // Builds a string of to - from characters: an equal from and to give an empty string, and
        // to below from throws. Each element is widened to Int and XORed with the widened key, and
        // toChar keeps the low 16 bits, so a negative key such as -21198 still gives valid
        // characters. For example, from 166 to 171 produces five characters, each taken from
        // array[166 + i].
        return CharArray(to - from) { i -> (array[from + i].toInt() xor key.toInt()).toChar() }
            .concatToString()
    }

}
