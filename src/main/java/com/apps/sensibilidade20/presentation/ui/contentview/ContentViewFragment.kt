/*
 * Shows the main content screen: a list of phone models plus shortcut tiles to other screens,
 * while gathering ad consent and managing interstitial ads. onViewCreated binds the view, then
 * sets up the toolbar, click listeners, state collectors and list, starts consent gathering and
 * preloads an interstitial. The consent callback decides whether the Mobile Ads SDK is started and
 * whether the privacy options icon is shown. Tapping a model first sends non-subscribers through
 * tap counting, which may show the loaded interstitial, and then navigates with the model's title.
 * Log tags and messages are built at run time by XOR-decoding short tables held in the companion
 * object.
 */
package com.apps.sensibilidade20.presentation.ui.contentview

import android.content.Intent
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
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.UtilsCommon.invisible
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage.toast
import com.apps.sensibilidade20.databinding.FragmentContentViewBinding
import com.apps.sensibilidade20.domain.model.MainModels
import com.apps.sensibilidade20.java.SpecialCharacterActivity
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.ui.main.AdapterMain
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.experimental.xor

/**
 * Hilt generates Hilt_ContentViewFragment as the base class, which injects adsConsentManager when
 * the fragment attaches, so it is set before onViewCreated uses it.
 */
@AndroidEntryPoint(Fragment::class)
class ContentViewFragment : Hilt_ContentViewFragment(R.layout.fragment_content_view), AdapterMain.ListenerMain {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentContentViewBinding? = null
    /**
     * Non-null accessor that throws if read while _binding is null, so code that may run after the
     * view is gone must check _binding first, as invalidateOptionMenu does.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes along with the
     * fragment.
     */
    private val viewModel: ContentViewModel by viewModels()

    /**
     * Created on first access, with this fragment as the listener that receives clickModels.
     */
    private val adapterMain: AdapterMain by lazy { AdapterMain(this) }

    @Inject
    lateinit var adsConsentManager: AdsConsentManager
    /**
     * Guards MobileAds.initialize so it runs at most once per fragment instance, even if the
     * consent callback fires more than once.
     */
    private val isMobileAdsSDKInitialized = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before the setup calls below because each of them reads binding.
        _binding = FragmentContentViewBinding.bind(view)

        setupToolbar()
        initListener()
        initObserver()
        setupRecyclerView()
        // Consent is requested after the views exist because its callback updates the toolbar
        // icon.
        setupUmpGpt()

        // Preloads an interstitial so that one may be ready when verifyTapCount asks to show it.
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view hierarchy, because the
        // fragment itself may outlive its view on the back stack.
        _binding = null
    }

    override fun clickModels(item: MainModels) {
        // Runs before navigation so that a possible interstitial is triggered from this screen;
        // subscribers skip it entirely.
        setupSubscription()

        // The model's title is the only argument passed to the sensitivity list destination.
        val action = ContentViewFragmentDirections.actionContentViewFragmentToSensitivityListFragment(
            item.title
        )
        findNavController().navigate(action)
    }

    /**
     * Decodes a string kept XOR-encoded in [source], taking the entries from [from] (inclusive) to [to] (exclusive).
     */
    private fun decodeString(from: Int, to: Int, key: Int, source: ShortArray = ENCODED_STRINGS_SHOW_MAIN): String {
        // The result length is to - from, so to must not be smaller than from and must not exceed
        // source.size, or array creation or indexing throws. For example, from = 23 and to = 50
        // yields 27 characters.
        val chars = CharArray(size = to - from)
        for (i in 0 until to - from) {
            // Each entry is XORed with the key truncated to a Short, and the 16-bit result becomes
            // one UTF-16 char. Each call site passes its own key for its own slice of the table.
            chars[i] = (source[from + i] xor key.toShort()).toInt().toChar()
        }
        return String(chars)
    }

    private fun forceFetchRemoteConfig() {
        // The toast shown depends on whether fetching and activating the remote values succeeded.
        // requireContext() in the listener throws if the fragment has detached before the task
        // completes.
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    requireContext().toast(decodeString(from = 23, to = 50, key = 14103))
                } else {
                    requireContext().toast(decodeString(from = 50, to = 71, key = 9250))
                }
            }
    }

    private fun initListener() {
        // Each tile navigates through a fixed nav graph action, except the nickname tile, which
        // starts a separate activity.
        binding.lyGenerator.setOnClickListener {
            findNavController().navigate(R.id.action_contentViewFragment_to_sensitivityGeneratorFragment)
        }
        binding.lyPlayers.setOnClickListener {
            findNavController().navigate(R.id.action_contentViewFragment_to_playersFragment)
        }
        binding.lyRaffles.setOnClickListener {
            findNavController().navigate(R.id.action_contentViewFragment_to_rafflesFragment)
        }
        binding.lyNickname.setOnClickListener {
            startActivity(Intent(requireContext(), SpecialCharacterActivity::class.java))
        }
    }

    private fun initObserver() {
        // Two sibling coroutines collect the list and DPI states independently, so one stream
        // waiting does not block the other.
        lifecycleScope.launch {
            launch {
                // Collection starts each time the fragment reaches STARTED and is cancelled when
                // it drops below that state, so no state is handled while the fragment is stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.uiStateList.collect { state ->
                            when (state) {
                                // Null and Loading need no action here.
                                null, is UiState.Loading -> Unit
                                is UiState.Success -> {
                                    // The state is reset after it is handled; success needs no UI
                                    // work in this fragment.
                                    viewModel.uiStateListReset()
                                }

                                is UiState.Error -> {
                                    viewModel.uiStateListReset()
                                    // Errors are only logged, under a 5-character tag decoded from
                                    // its own table.
                                    decodeString(from = 0, to = 5, key = -21929, source = ENCODED_LIST_ERROR_TAG).let { tag ->
                                        Log.e(tag, state.message)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.uiStateDpiList.collect { state ->
                            when (state) {
                                null, is UiState.Loading -> Unit
                                is UiState.Success -> {
                                    viewModel.uiStateDpiListReset()
                                }

                                is UiState.Error -> {
                                    viewModel.uiStateDpiListReset()
                                    // Handled the same way as the list error, with a separate tag
                                    // table and key.
                                    decodeString(from = 0, to = 5, key = -28386, source = ENCODED_DPI_LIST_ERROR_TAG).let { tag ->
                                        Log.e(tag, state.message)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initializeMobileAdsSDK() {
        // getAndSet returns the previous value, so only the first call sees false and continues.
        if (isMobileAdsSDKInitialized.getAndSet(true)) {
            return
        }
        // The context is read as nullable because the consent callback may arrive after the
        // fragment detaches; in that case nothing is initialized.
        context?.let { context ->
            MobileAds.initialize(context) { initializationStatus ->
                initializationStatus.adapterStatusMap.forEach { (className, status) ->
                    val message = "${decodeString(from = 115, to = 124, key = 13017)}$className" +
                        decodeString(from = 124, to = 134, key = 12433) +
                        status.initializationState
                    // Logs one debug line per mediation adapter, made of decoded text, the adapter
                    // class name, more decoded text and the adapter's initialization state.
                    decodeString(from = 134, to = 143, key = 13953).let { tag -> Log.d(tag, message) }
                }
            }
        }
    }

    private fun invalidateOptionMenu() {
        // Called from the consent callback, which may fire after onDestroyView, so it stops here
        // instead of reaching binding and throwing.
        if (_binding == null) {
            return
        }
        // The icon is visible only when the consent manager reports that privacy options are
        // required.
        if (adsConsentManager.isPrivacyOptionsRequired()) {
            binding.toolbar.imageToolbar.show()
        } else {
            binding.toolbar.imageToolbar.invisible()
        }

        // The listener is set whether or not the icon is visible; an error from the privacy
        // options form is only logged.
        binding.toolbar.imageToolbar.setOnClickListener {
            adsConsentManager.showPrivacyOptionsForm(requireActivity()) { privacyOptionsRequestError ->
                privacyOptionsRequestError?.let { message ->
                    decodeString(from = 175, to = 184, key = -10236).let { tag ->
                        Log.d(tag, message)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // The list is submitted once, when the view is created.
        adapterMain.submitList(viewModel.phoneModels())
        binding.recyclerView.adapter = adapterMain
        // Declares that the RecyclerView's own size does not change with adapter content, which
        // lets it skip some layout passes.
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun setupSubscription() {
        // Reads the stored subscription flag; only non-subscribers reach tap counting and
        // interstitials.
        val prefsSubscription = SensibilidadeApp.prefs.subscription
        if (!prefsSubscription) {
            verifyTapCount()
        }
    }

    private fun setupToolbar() {
        // The back button slot is reused as a premium icon that opens the subscriptions screen.
        binding.toolbar.ibBack.setImageResource(R.drawable.ic_premium_main)
        binding.toolbar.ibBack.setOnClickListener {
            startActivity(Intent(requireContext(), SubscriptionsActivity::class.java))
        }
    }

    private fun setupUmpGpt() {
        // The callback reports whether ads may be requested and any error, and both are handled
        // below.
        adsConsentManager.gatherConsent(requireActivity()) { canRequestAds, error ->
            if (error != null) {
                // An error is logged but does not stop the steps that follow.
                decodeString(from = 211, to = 214, key = 23256).let { tag ->
                    Log.d(tag, "${decodeString(from = 204, to = 211, key = 21119)}$error")
                }
            }

            if (canRequestAds) {
                // The SDK is started only once consent allows ad requests.
                initializeMobileAdsSDK()
            }

            // Runs on every outcome, so the privacy icon reflects the latest consent state.
            invalidateOptionMenu()
        }
    }

    private fun verifyTapCount() {
        // No interstitial logic runs while consent forbids ad requests.
        if (!adsConsentManager.canRequestAds()) {
            return
        }

        // The view model decides when the lambda runs. When it does, the current interstitial is
        // shown and a new one is loaded right away so the next trigger has one ready.
        viewModel.verifyCount {
            viewModel.showInterstitialAd(requireActivity())

            viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
        }
    }

    companion object {
        /**
         * One shared table is sliced by the call sites, and each slice is decoded with its own
         * key, so ranges and keys must stay paired when entries change.
         */
        private val ENCODED_STRINGS_SHOW_MAIN = shortArrayOf(
            13447, 13458, 13440, 13464, 10722, 10741, 10721, 10725, 10745, 10722, 10741, 10707, 10751, 10750, 10724,
            10741, 10728, 10724, 10680, 10686, 10686, 10686, 10681, 14149, 14194, 14202, 14200, 14179, 14194, 14135,
            14164, 14200, 14201, 14193, 14206, 14192, 14135, 14198, 14196, 14179, 14178, 14198, 14203, 14206, 14189,
            14198, 14195, 14200, 14135, 4114, 9319, 9296, 9296, 9293, 9296, 9218, 9283, 9294, 9218, 9283, 9281, 9302,
            9303, 9283, 9294, 9291, 9304, 9283, 9296, 9218, 878, 4918, 4913, 4918, 4907, 4918, 4926, 4915, 4918, 4901,
            4926, 4907, 4918, 4912, 4913, 4876, 4907, 4926, 4907, 4906, 4908, 15688, 15690, 15707, 15726, 15691, 15694,
            15711, 15707, 15690, 15709, 15740, 15707, 15694, 15707, 15706, 15708, 15714, 15694, 15711, 15623, 15617,
            15617, 15617, 15622, 12952, 12989, 12984, 12969, 12973, 12988, 12971, 13027, 13049, 12477, 12465, 12482,
            12517, 12528, 12517, 12516, 12514, 12459, 12465, 14028, 14062, 14051, 14056, 14061, 14052, 14016, 14053,
            14066, -5096, -5092, -5104, -5098, -5100, -5083, -5090, -5090, -5091, -5101, -5104, -5117, -12145, -12136,
            -12148, -12152, -12140, -12145, -12136, -12100, -12130, -12151, -12140, -12149, -12140, -12151, -12156,
            -12075, -12077, -12077, -12077, -12076, -10159, -10167, -10156, -10204, -10175, -10154, -10154, -10165,
            -10154, -28221, -28204, -28224, -28220, -28200, -28221, -28204, -28176, -28206, -28219, -28200, -28217,
            -28200, -28219, -28216, -28263, -28257, -28257, -28257, -28264, 21050, 21005, 21005, 21008, 21005, 21061,
            21087, 23181, 23189, 23176, 14439, 14448, 14436, 14432, 14460, 14439, 14448, 14420, 14454, 14433, 14460,
            14435, 14460, 14433, 14444, 14397, 14395, 14395, 14395, 14396, 7647, 7645, 7628, 7659, 7628, 7626, 7633,
            7638, 7647, 7568, 7574, 7574, 7574, 7569, -8816, -8819, -8804, -8812, 18374, 18371, 18388, 18404, 18376,
            18377, 18388, 18370, 18377, 18387, 18410, 18374, 18377, 18374, 18368, 18370, 18389, 4858, 4856, 4841, 4814,
            4841, 4847, 4852, 4851, 4858, 4789, 4787, 4787, 4787, 4788, 17748, 17691, 17677, 17692, 17733, 17751, 17750,
        )

        /**
         * Five entries read whole with from = 0 and to = 5; the DPI table below has the same
         * length.
         */
        private val ENCODED_LIST_ERROR_TAG = shortArrayOf(-21998, -21979, -21979, -21960, -21979)

        private val ENCODED_DPI_LIST_ERROR_TAG = shortArrayOf(-28325, -28308, -28308, -28303, -28308)
    }
}
