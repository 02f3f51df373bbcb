/*
 * Shows one sensitivity preset received through navigation: six progress bars with their values, a
 * fire-button value and a DPI row that appears only for nonzero DPI. onViewCreated binds the view,
 * wires the listeners and observers, and fills the screen from the navigation argument. Option
 * taps wait 300 ms behind the progress bar and then either restore the argument or ask the view
 * model for that option, which renders through the uisStateSensitivityList observer and
 * getDataList. Options 3 to 5 open the subscriptions screen unless the stored subscription flag is
 * set, and non-subscribers' taps on options 1 and 2 may show an interstitial. The toolbar end icon
 * saves the values on screen as a named favorite.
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
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage.showAlert
import com.apps.sensibilidade20.core.utils.UtilsMessage.toast
import com.apps.sensibilidade20.core.utils.UtilsViews.dialogNameFavorite
import com.apps.sensibilidade20.databinding.FragmentDetailsSensibilidadeBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.common.UiState
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt supplies adsConsentManager and the view model through the generated base class, which also
 * takes the layout id that the view is inflated from.
 */
@AndroidEntryPoint(Fragment::class)
class DetailsSensibilidadeFragment : Hilt_DetailsSensibilidadeFragment(R.layout.fragment_details_sensibilidade) {
    /**
     * data is the sensitivity shown first, and its title keys every getSensitivityById request;
     * favorite hides the save controls.
     */
    private val args: DetailsSensibilidadeFragmentArgs by navArgs()
    /**
     * The view model is scoped to the fragment, so it and its LiveData outlive a recreated view
     * while the fragment lives.
     */
    private val viewModel: DetailsViewModel by viewModels()

    /**
     * Non-null only between onViewCreated and onDestroyView; binding throws outside that window,
     * which is why delayed callbacks check _binding first.
     */
    private var _binding: FragmentDetailsSensibilidadeBinding? = null
    private val binding get() = _binding!!

    /**
     * Consulted before each interstitial so that ads are requested only when consent allows it.
     */
    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    private fun changeSensitivityDpi() {
        // Observer for the loaded sensitivity; Success with null data hides the progress bar and
        // leaves the current values unchanged. A view holds one such observer.
        if (viewModel.uisStateSensitivityList.hasObservers()) return
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the hasObservers guard lets the next view register its own.
        viewModel.uisStateSensitivityList.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiState.Loading -> {
                    binding.progressbar.visibility = View.VISIBLE
                }

                is UiState.Success -> {
                    binding.progressbar.visibility = View.GONE
                    // A successful load updates shown as well, so a favorite saved afterwards
                    // holds this option's values.
                    uiState.data?.let { getDataList(it) }
                }

                is UiState.Error -> {
                    binding.progressbar.visibility = View.GONE
                    // The alert title is rebuilt from the encoded table; the body is the message
                    // carried by the error state.
                    requireContext().showAlert(
                        decode(30, 35, 30997),
                        uiState.message
                    )
                }
            }
        }
    }


    /** The sensitivity on screen: the navigation argument, or the option shown since. */
    private lateinit var shown: Sensitivity

    /**
     * Maps the sensitivity on screen to a Favorite field by field.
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
        btnShot = shown.btnShot
    )

    /**
     * setupDataArgs calls this from onViewCreated, so shown is set before the save icon can be
     * tapped.
     */
    private fun getDataList(sensitivity: Sensitivity) {
        shown = sensitivity
        // Zero DPI hides the DPI row; a later sensitivity with nonzero DPI shows it again.
        if (sensitivity.dpi == 0) {
            binding.quantityDpi.hide()
            binding.tvDpi.hide()
            binding.divide.hide()
        } else {
            binding.quantityDpi.show()
            binding.tvDpi.show()
            binding.divide.show()
        }
        binding.apply {
            // Each bar and its label take the same value; ProgressBar clamps the bar to its range
            // while the label shows the raw number.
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

            // The fire button and DPI have only a text value and no bar.
            fireButtonQuantity.text = sensitivity.btnShot.toString()
            quantityDpi.text = sensitivity.dpi.toString()
        }
    }

    /**
     * For example, tapping option 2 shows the bar, and 300 ms later hides it and sends the
     * request; success is skipped if the view is gone by then.
     */
    private fun handlerSensitivity(success: () -> Unit) {
        binding.progressbar.show()
        // The callback runs on the main thread 300 ms later; if the view is destroyed first,
        // there is nothing left to show.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (_binding == null) return@postDelayed
                binding.progressbar.hide()
                success()
            }, 300L
        )
    }


    private fun initListener() {
        binding.apply {

            toolbar.endIcon.setOnClickListener {
                // The name typed into the dialog becomes the favorite's title.
                dialogNameFavorite(requireContext()) { data ->
                    saveFavorite(data)
                }
            }

            // Option 1 makes no request; it puts the navigation argument back on screen.
            btnOption1.setOnClickListener {
                // Tap counting runs at once, before the delay, so it happens even if the view is
                // gone when the callback fires.
                setupSubscription()
                handlerSensitivity {
                    setupDataArgs()
                }
            }

            btnOption2.setOnClickListener {
                setupSubscription()
                handlerSensitivity {
                    // Each tap adds another observer to detailsList on the view lifecycle; they all
                    // lead to the one observer on uisStateSensitivityList.
                    viewModel.getSensitivityById(args.data.title, 2)
                    with(viewModel) {
                        detailsList.observe(viewLifecycleOwner) {
                            changeSensitivityDpi()
                        }
                    }
                }
            }

            // The subscription flag is read only when the listeners are set, so a purchase made on
            // the subscriptions screen applies from the next view creation.
            if (!SensibilidadeApp.prefs.getSubscription()) {
                // For non-subscribers these options never reach the view model; every tap opens
                // the subscriptions screen.
                btnOption3.setOnClickListener { toActivityPremium() }

                btnOption4.setOnClickListener { toActivityPremium() }

                btnOption5.setOnClickListener { toActivityPremium() }

            } else {
                // In the subscriber branch options 3 to 5 do no tap counting, unlike options 1 and
                // 2.
                btnOption3.setOnClickListener {
                    handlerSensitivity {
                        viewModel.getSensitivityById(args.data.title, 3)
                        with(viewModel) {
                            detailsList.observe(viewLifecycleOwner) {
                                changeSensitivityDpi()
                            }
                        }
                    }
                }

                btnOption4.setOnClickListener {
                    handlerSensitivity {
                        viewModel.getSensitivityById(args.data.title, 4)
                        with(viewModel) {
                            detailsList.observe(viewLifecycleOwner) {
                                changeSensitivityDpi()
                            }
                        }
                    }
                }

                btnOption5.setOnClickListener {
                    handlerSensitivity {
                        viewModel.getSensitivityById(args.data.title, 5)
                        with(viewModel) {
                            detailsList.observe(viewLifecycleOwner) {
                                changeSensitivityDpi()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initUiSate() {
        // Reports the outcome of viewModel.saveFavorite, which saveFavorite starts after its
        // delay.
        viewModel.uiStateSave.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiState.Loading -> binding.progressbar.show()
                is UiState.Success -> {
                    binding.progressbar.hide()
                    requireContext().toast(getString(R.string.sensitivity_save_success_message))
                }
                is UiState.Error -> {
                    binding.progressbar.hide()
                    // As with the load error, the alert title comes from the encoded table.
                    requireContext().showAlert(decode(141, 146, 21893), uiState.message)
                }
            }
        }
    }

    private fun isNetworkAvailable() {
        val networkConnection = NetworkConnection(requireContext())
        // The content and the network error layout are shown in turn, so only one of them is
        // visible for each connectivity value.
        networkConnection.observe(viewLifecycleOwner) { isConnect ->
            if (isConnect) {
                binding.includedNetworkError.contentNetwork.hide()
                binding.clDetailSensitivity.show()
            } else {
                binding.includedNetworkError.contentNetwork.show()
                binding.clDetailSensitivity.hide()
            }
        }
    }

    private fun saveFavorite(title: String) {
        // The progress bar stays up for the full second even if the save itself completes quickly.
        lifecycleScope.launch {
            binding.progressbar.show()
            // The one-second delay runs in the fragment lifecycle scope, not the view scope, so
            // the view may be gone when it ends; the favorite is saved all the same.
            delay(1000L)
            // Builds the favorite from the option currently shown.
            viewModel.saveFavorite(dataFavorite(title))
            // With the null-checked access, hiding is skipped when the view was destroyed during
            // the delay.
            _binding?.progressbar?.hide()
        }
    }

    private fun setupButtonPremium() {
        // Only changes the look of the buttons; what a tap does comes from the matching check in
        // initListener.
        if (!SensibilidadeApp.prefs.getSubscription()) {
            binding.btnOption3.setIconResource(R.drawable.premium)
            binding.btnOption4.setIconResource(R.drawable.premium)
            binding.btnOption5.setIconResource(R.drawable.premium)
            binding.btnOption3.text = getString(R.string.blank)
            binding.btnOption4.text = getString(R.string.blank)
            binding.btnOption5.text = getString(R.string.blank)
        }
    }

    /**
     * Runs at view creation and again from option 1; in favorite mode the option toggle and the
     * save icon are hidden.
     */
    private fun setupDataArgs() {
        getDataList(args.data)
        if (args.favorite) {
            binding.toggleButton.hide()
            binding.toolbar.endIcon.hide()
        }
    }

    private fun setupSubscription() {
        // Subscribers skip tap counting and interstitials entirely.
        if (!SensibilidadeApp.prefs.getSubscription()) verifyTapCount()
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.apply {
            title = args.data.title
            subtitle = ""
            setNavigationOnClickListener {
                // The toolbar's navigation icon leaves the screen by popping the back stack.
                findNavController().popBackStack()
            }
        }
    }

    private fun toActivityPremium() {
        Intent(
            requireContext(),
            SubscriptionsActivity::class.java
        ).also { startActivity(it) }
    }

    private fun verifyTapCount() {
        // Without ad consent the tap goes uncounted and no ad is requested.
        if (!adsConsentManager.canRequestAds()) return

        // verifyCount decides when the callback runs; the callback shows an interstitial with the
        // same unit id that onViewCreated loads.
        viewModel.verifyCount {
            viewModel.showInterstitialAd(
                requireActivity(),
                getString(R.string.admob_interstitial)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here keeps delayed callbacks and coroutines from touching a
        // destroyed view, since they check _binding first.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first because every following setup call reads views through it.
        _binding = FragmentDetailsSensibilidadeBinding.bind(view)
        initListener()
        initUiSate()
        setupToolbar()
        isNetworkAvailable()
        // Runs after the listeners are set, so the argument is on screen before any option can be
        // chosen.
        setupDataArgs()
        setupButtonPremium()
        // Stores 0 as the ad-button tap count each time the view is created.
        SensibilidadeApp.prefs.saveTapAdsButton(0)
        // Loads the interstitial with the same unit id that verifyTapCount later shows.
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    companion object {
        /**
         * Several strings are stored back to back; each decode call reads its own index range with
         * its own key, for example decode(30, 35, ...) reads five entries.
         */
        private val encodedStrings = shortArrayOf(
            20108, 20110, 20115, 20123, 20110, 20121, 20111, 20111, 20126, 20125, 20110, 29109,
            29090, 29110, 29106, 29102, 29109, 29090, 29060, 29096, 29097, 29107, 29090, 29119, 29107, 29167, 29161,
            29161, 29161, 29166, 31056, 31047, 31047, 31066, 31047, 26496, 26500, 26512, 26527, 26501, 26520, 26501,
            26504, 26549, 26497, 26520, 27196, 27185, 27182, 27185, 27196, 27197, -1671, -1669, -1690, -1682, -1669,
            -1684, -1670, -1670, -1685, -1688, -1669, 10238, 10236, 10209, 10217, 10236, 10219, 10237, 10237, 10220,
            10223, 10236, 2553, 2542, 2554, 2558, 2530, 2553, 2542, 2504, 2532, 2533, 2559, 2542, 2547, 2559, 2467,
            2469, 2469, 2469, 2466, -4450, -4463, -4451, -4459, 17962, 17960, 17973, 17981, 17960, 17983, 17961, 17961,
            17976, 17979, 17960, 28827, 28812, 28824, 28828, 28800, 28827, 28812, 28842, 28806, 28807, 28829, 28812,
            28817, 28829, 28865, 28871, 28871, 28871, 28864, 22767, 22765, 22780, 22747, 22780, 22778, 22753, 22758,
            22767, 22688, 22694, 22694, 22694, 22689, 21952, 21975, 21975, 21962, 21975, -22283, -22302, -22282, -22286,
            -22290, -22283, -22302, -22332, -22296, -22295, -22285, -22302, -22273, -22285, -22353, -22359, -22359,
            -22359, -22354, 32606, 32593, 32633, 32600, 32585, 32604, 32596, 32593, 32622, 32600, 32595, 32590, 32596,
            32585, 32596, 32587, 32596, 32585, 32580, 32090, 32086, 32087, 32077, 32092, 32087, 32077, 32119, 32092,
            32077, 32078, 32086, 32075, 32082, 8876, 8871, 8877, 8832, 8874, 8870, 8871, 16310, 16289, 16309, 16305,
            16301, 16310, 16289, 16261, 16295, 16304, 16301, 16306, 16301, 16304, 16317, 16364, 16362, 16362, 16362,
            16365, 3367, 3365, 3380, 3347, 3380, 3378, 3369, 3374, 3367, 3432, 3438, 3438, 3438, 3433, 17328, 17333,
            17314, 17298, 17342, 17343, 17314, 17332, 17343, 17317, 17308, 17328, 17343, 17328, 17334, 17332, 17315,
            13500, 13502, 13487, 13448, 13487, 13481, 13490, 13493, 13500, 13555, 13557, 13557, 13557, 13554, 23874,
            23821, 23835, 23818, 23891, 23873, 23872
        )

        // Rebuilds a string from the XOR-encoded table slice [start, end) with the given key
        private fun decode(start: Int, end: Int, key: Int): String {
            // An end of 35 and a start of 30 give a five-char array; each entry is widened to Int,
            // XORed with the key, and the low 16 bits become the Char, so sign extension from
            // negative entries has no effect.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (encodedStrings[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
