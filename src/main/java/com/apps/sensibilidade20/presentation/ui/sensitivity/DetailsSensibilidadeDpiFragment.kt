/*
 * Shows the details of one sensitivity preset and lets the user switch among its numbered options,
 * save the shown values as a named favorite, and open the subscription screen. The screen starts
 * from the navigation argument. Options 2 to 5 ask the view model for another version by title,
 * and the result comes back through LiveData observers that redraw the sliders and numbers. Two
 * pieces of state are shared: `_binding`, which is set in onViewCreated and nulled in
 * onDestroyView, and `shown`, which getDataList writes and dataFavorite reads. Delayed callbacks
 * check `_binding`, because the view can be destroyed while they wait.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsViews
import com.apps.sensibilidade20.databinding.FragmentDetailsSensibilidadeDpiBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DetailsSensibilidadeDpiFragment :
    Hilt_DetailsSensibilidadeDpiFragment(R.layout.fragment_details_sensibilidade_dpi) {

    /**
     * Backing field for the view binding. It is only non-null between onViewCreated and
     * onDestroyView, and the delayed work below checks it for null before touching any view.
     */
    private var _binding: FragmentDetailsSensibilidadeDpiBinding? = null
    /**
     * The non-null accessor throws if used outside the view's lifetime, so only code that runs
     * while the view exists may call it.
     */
    private val binding get() = _binding!!

    /**
     * `args.data` is the starting sensitivity. Its title is also the key used to fetch versions 2
     * to 5 from the view model.
     */
    private val args: DetailsSensibilidadeFragmentArgs by navArgs()
    private val viewModel: DetailsDpiViewModel by viewModels()

    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    /**
     * Adds the observer tied to the view lifecycle that redraws the screen from the list state;
     * a view holds only one, so later calls add none.
     */
    private fun changeSensitivityDpi() = viewModel.uisStateSensitivityList.takeUnless { it.hasObservers() }?.observe(viewLifecycleOwner) { state ->
        when (state) {
            is UiState.Loading -> {
                binding.progressbar.visibility = View.VISIBLE
            }
            is UiState.Success -> {
                binding.progressbar.visibility = View.GONE
                getDataList(state.data!!)
            }
            is UiState.Error -> {
                binding.progressbar.visibility = View.GONE
                // The alert title is built from the five stored values at indices 30 until 35 with
                // key 31580. The alert text is the error message carried by the state.
                UtilsMessage.showAlert(requireContext(), decodeString(30, 35, 31580), state.message)
            }
        }
    }

    /** The sensitivity on screen: the navigation argument, or the option shown since. */
    private lateinit var shown: Sensitivity

    /**
     * Only the title comes from the user; every value is copied from the option currently shown.
     */
    private fun dataFavorite(title: String) = Favorite(
        title = title,
        general = shown.general,
        redDot = shown.redDot,
        scope2 = shown.scope2,
        scope4 = shown.scope4,
        awm = shown.awm,
        lookFree = shown.lookFree,
        dpi = shown.dpi,
        btnShot = shown.btnShot,
    )

    private fun getDataList(sensitivity: Sensitivity) {
        // `shown` is updated before the views, so a favorite saved after this call copies exactly
        // this option's values.
        shown = sensitivity

        // A DPI of zero means no DPI value is shown, so its label, number and divider are hidden
        // together, and shown again for a nonzero DPI.
        if (sensitivity.dpi == 0) {
            UtilsCommon.hide(binding.quantityDpi)
            UtilsCommon.hide(binding.tvDpi)
            UtilsCommon.hide(binding.divide)
        } else {
            UtilsCommon.show(binding.quantityDpi)
            UtilsCommon.show(binding.tvDpi)
            UtilsCommon.show(binding.divide)
        }

        // Each slider and its number label come from the same field, so they always agree. The
        // fire button and the DPI have only a number label.
        binding.apply {
            progressGeneral.progress = sensitivity.general
            quantityGeneral.text = sensitivity.general.toString()

            progressDotRed.progress = sensitivity.redDot
            quantityDotRed.text = sensitivity.redDot.toString()

            progressScopeX2.progress = sensitivity.scope2
            quantityScopeX2.text = sensitivity.scope2.toString()

            progressScopeX4.progress = sensitivity.scope4
            quantityScopeX4.text = sensitivity.scope4.toString()

            progressAwm.progress = sensitivity.awm
            quantityAwm.text = sensitivity.awm.toString()

            progressCamera.progress = sensitivity.lookFree
            quantityCamera.text = sensitivity.lookFree.toString()

            fireButtonQuantity.text = sensitivity.btnShot.toString()

            quantityDpi.text = sensitivity.dpi.toString()
        }
    }

    /**
     * Shows the progress bar for 300 ms before running success on the main thread, so the user
     * sees a brief loading step; a view destroyed meanwhile gets nothing.
     */
    private fun handlerSensitivity(success: () -> Unit) {
        UtilsCommon.show(binding.progressbar)
        Handler(Looper.getMainLooper()).postDelayed({
            // If the view was destroyed during the 300 ms wait, `_binding` is null. Returning here
            // keeps the callback from throwing in the binding accessor.
            if (_binding == null) return@postDelayed
            UtilsCommon.hide(binding.progressbar)
            success()
        }, 300)
    }

    private fun initListener() = binding.apply {
        // The toolbar's end icon asks for a favorite name. The entered name is passed on to
        // saveFavorite.
        toolbar.endIcon.setOnClickListener {
            UtilsViews.dialogNameFavorite(requireContext()) { saveFavorite(it) }
        }

        // Option 1 goes back to the navigation argument locally and makes no view model request.
        btnOption1.setOnClickListener {
            // For non-subscribers, each tap on options 1 or 2 goes through the ad tap check before
            // the values change.
            setupSubscription()
            handlerSensitivity {
                setupDataArgs()
            }
        }

        btnOption2.setOnClickListener {
            setupSubscription()
            handlerSensitivity {
                // The option number is passed as the version, with the title of the passed-in
                // sensitivity.
                viewModel.getSensitivityById(title = args.data.title, version = 2)
                // Once detailsList emits, the list-state observer is attached. Later emissions
                // attach no second one, because changeSensitivityDpi skips a LiveData that already
                // has observers.
                viewModel.detailsList.observe(viewLifecycleOwner) { changeSensitivityDpi() }
            }
        }

        // The subscription flag is read once, when the listeners are set in onViewCreated. A
        // change of subscription while this view is shown takes effect the next time the view is
        // created.
        if (!SensibilidadeApp.prefs.subscription) {
            btnOption3.setOnClickListener { toActivityPremium() }
            btnOption4.setOnClickListener { toActivityPremium() }
            btnOption5.setOnClickListener { toActivityPremium() }
        } else {
            // For subscribers, options 3 to 5 work like option 2 with versions 3 to 5, but they
            // skip the ad tap check.
            btnOption3.setOnClickListener {
                handlerSensitivity {
                    viewModel.getSensitivityById(title = args.data.title, version = 3)
                    viewModel.detailsList.observe(viewLifecycleOwner) { changeSensitivityDpi() }
                }
            }

            btnOption4.setOnClickListener {
                handlerSensitivity {
                    viewModel.getSensitivityById(title = args.data.title, version = 4)
                    viewModel.detailsList.observe(viewLifecycleOwner) { changeSensitivityDpi() }
                }
            }

            btnOption5.setOnClickListener {
                handlerSensitivity {
                    viewModel.getSensitivityById(title = args.data.title, version = 5)
                    viewModel.detailsList.observe(viewLifecycleOwner) { changeSensitivityDpi() }
                }
            }
        }
    }

    /**
     * Observes the result of saving a favorite. The progress bar tracks the request, and success
     * shows a confirmation toast.
     */
    private fun initUiSate() = viewModel.uiStateSave.observe(viewLifecycleOwner) { state ->
        when (state) {
            is UiState.Loading -> {
                UtilsCommon.show(binding.progressbar)
            }
            is UiState.Success -> {
                UtilsCommon.hide(binding.progressbar)
                UtilsMessage.toast(requireContext(), getString(R.string.sensitivity_save_success_message))
            }
            is UiState.Error -> {
                UtilsCommon.hide(binding.progressbar)
                // The alert title is decoded from the five values at indices 141 until 146 with
                // key 29804.
                UtilsMessage.showAlert(requireContext(), decodeString(141, 146, 29804), state.message)
            }
        }
    }

    /**
     * Each emitted boolean swaps the whole detail layout with the network-error panel. True shows
     * the content and false shows the error panel.
     */
    private fun isNetworkAvailable() {
        NetworkConnection(requireContext()).observe(viewLifecycleOwner) {
            if (it) {
                UtilsCommon.hide(binding.includedNetworkError.contentNetwork)
                UtilsCommon.show(binding.clDetailSensitivity)
            } else {
                UtilsCommon.show(binding.includedNetworkError.contentNetwork)
                UtilsCommon.hide(binding.clDetailSensitivity)
            }
        }
    }

    /**
     * The favorite is built only after the one-second delay, from `shown` at that moment. If the
     * user switches options during the wait, the newer option is what gets saved.
     */
    private fun saveFavorite(title: String) {
        lifecycleScope.launch {
            UtilsCommon.show(binding.progressbar)
            // The progress bar stays up for at least one second before the save request is issued;
            // the view may be gone by then, since lifecycleScope outlives it.
            delay(1000)
            viewModel.saveFavorite(dataFavorite(title))
            // The progress bar is hidden only if the view still exists. The save request has
            // already been issued either way.
            _binding?.let { UtilsCommon.hide(it.progressbar) }
        }
    }

    /**
     * Non-subscribers see options 3 to 5 as a premium icon with blank text. For subscribers
     * nothing is changed here, so those buttons keep the look the layout gives them.
     */
    private fun setupButtonPremium() {
        if (!SensibilidadeApp.prefs.subscription) {
            binding.apply {
                btnOption3.setIconResource(R.drawable.premium)
                btnOption4.setIconResource(R.drawable.premium)
                btnOption5.setIconResource(R.drawable.premium)
                btnOption3.text = getString(R.string.blank)
                btnOption4.text = getString(R.string.blank)
                btnOption5.text = getString(R.string.blank)
            }
        }
    }

    /**
     * Used at view creation and by option 1 to show the values passed through navigation.
     */
    private fun setupDataArgs() {
        getDataList(args.data)
    }

    private fun setupSubscription() {
        if (!SensibilidadeApp.prefs.subscription) {
            verifyTapCount()
        }
    }

    /**
     * The toolbar shows the argument's title with an empty subtitle. The navigation icon pops this
     * screen off the back stack.
     */
    private fun setupToolbar() = binding.toolbar.toolbar.apply {
        title = args.data.title
        subtitle = ""
        setNavigationOnClickListener { findNavController().popBackStack() }
    }

    private fun toActivityPremium() =
        startActivity(Intent(requireContext(), SubscriptionsActivity::class.java))

    /**
     * When the consent manager does not allow ad requests, nothing is counted or shown. Otherwise
     * verifyCount decides whether this tap triggers the interstitial, which is shown on the
     * current activity with the ad unit id from resources.
     */
    private fun verifyTapCount() {
        if (!adsConsentManager.canRequestAds()) return
        viewModel.verifyCount {
            viewModel.showInterstitialAd(requireActivity(), getString(R.string.admob_interstitial))
        }
    }

    /**
     * Nulling the binding lets the pending Handler and coroutine callbacks see that the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The binding is created first because every init step reads it. setupDataArgs fills the
     * screen with the argument before any option is tapped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDetailsSensibilidadeDpiBinding.bind(view)

        initListener()
        initUiSate()
        setupToolbar()
        setupDataArgs()
        setupButtonPremium()
        isNetworkAvailable()

        // The stored ad tap count is reset to 0 each time the view is created, and an interstitial
        // is preloaded so a later tap can show it.
        SensibilidadeApp.prefs.saveTapAdsButton(0)
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    companion object {
        /**
         * Table of 16-bit values read only by decodeString. Each call reads its own slice of the
         * table with its own key.
         */
        private val ENCODED_STRINGS = shortArrayOf(25262, 25260, 25265, 25273, 25260, 25275, 25261, 25261, 25276, 25279, 25260, 31783,
            31792, 31780, 31776, 31804, 31783, 31792, 31766, 31802, 31803, 31777, 31792, 31789, 31777, 31869, 31867,
            31867, 31867, 31868, 31513, 31502, 31502, 31507, 31502, 26195, 26199, 26179, 26188, 26198, 26187, 26198,
            26203, 26214, 26194, 26187, 29858, 29871, 29872, 29871, 29858, 29859, -10265, -10267, -10248, -10256,
            -10267, -10254, -10268, -10268, -10251, -10250, -10267, 6906, 6904, 6885, 6893, 6904, 6895, 6905, 6905,
            6888, 6891, 6904, 9027, 9044, 9024, 9028, 9048, 9027, 9044, 9074, 9054, 9055, 9029, 9044, 9033, 9029, 8985,
            8991, 8991, 8991, 8984, -5378, -5391, -5379, -5387, 30328, 30330, 30311, 30319, 30330, 30317, 30331, 30331,
            30314, 30313, 30330, 20568, 20559, 20571, 20575, 20547, 20568, 20559, 20585, 20549, 20548, 20574, 20559,
            20562, 20574, 20482, 20484, 20484, 20484, 20483, 19659, 19657, 19672, 19711, 19672, 19678, 19653, 19650,
            19659, 19588, 19586, 19586, 19586, 19589, 29737, 29758, 29758, 29731, 29758, -22195, -22182, -22194, -22198,
            -22186, -22195, -22182, -22148, -22192, -22191, -22197, -22182, -22201, -22197, -22249, -22255, -22255,
            -22255, -22250, 28692, 28699, 28723, 28690, 28675, 28694, 28702, 28699, 28708, 28690, 28697, 28676, 28702,
            28675, 28702, 28673, 28702, 28675, 28686, 26676, 26680, 26681, 26659, 26674, 26681, 26659, 26649, 26674,
            26659, 26656, 26680, 26661, 26684, 4003, 4020, 4000, 4004, 4024, 4003, 4020, 3984, 4018, 4005, 4024, 4007,
            4024, 4005, 4008, 4089, 4095, 4095, 4095, 4088, 2294, 2292, 2277, 2242, 2277, 2275, 2296, 2303, 2294, 2233,
            2239, 2239, 2239, 2232, 23842, 23847, 23856, 23808, 23852, 23853, 23856, 23846, 23853, 23863, 23822, 23842,
            23853, 23842, 23844, 23846, 23857, 4044, 4046, 4063, 4088, 4063, 4057, 4034, 4037, 4044, 3971, 3973, 3973,
            3973, 3970, 20839, 20776, 20798, 20783, 20854, 20836, 20837)

        // Builds a string by XOR-ing the stored values in [start, end) with the given key.
        private fun decodeString(start: Int, end: Int, key: Int): String {
            // The result has one char per index in [start, end). For example, decodeString(30, 35,
            // 31580) yields five chars.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // Each short is widened to Int, so negative entries are sign-extended before the
                // XOR. toChar then keeps the low 16 bits of the result.
                chars[i] = (ENCODED_STRINGS[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
