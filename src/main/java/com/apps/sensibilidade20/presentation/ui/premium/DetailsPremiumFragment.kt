/*
 * Shows one premium sensitivity preset that arrives through navigation arguments, and lets the
 * user save it as a named favorite. onViewCreated binds the view, then attaches the save observer
 * and the toolbar save icon, fills labels and progress bars from args.premium, sets up back
 * navigation and, for non-subscribers, loads a banner. A save runs in lifecycleScope and passes a
 * Favorite built from the args to the view model. The view model's uiStateSave then drives a toast
 * or an alert. The banner follows the fragment through pause, resume and destroy calls on the view
 * model.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsViews
import com.apps.sensibilidade20.databinding.FragmentDetailsPremiumBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DetailsPremiumFragment : Hilt_DetailsPremiumFragment(R.layout.fragment_details_premium) {
    private var _binding: FragmentDetailsPremiumBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<DetailsPremiumViewModel>()
    private val args by navArgs<DetailsPremiumFragmentArgs>()

    /**
     * Maps the premium args onto Favorite field by field. Only the title comes from the user.
     */
    private fun dataFavorite(title: String): Favorite {
        with(args.premium) {
            return Favorite(
                title = title,
                general = general,
                redDot = redDot,
                scope2 = scope2,
                scope4 = scope4,
                awm = awm,
                lookFree = lookFree,
                dpi = dpi,
                btnShot = btnShot
            )
        }
    }

    private fun getDetailsPremiumArgs() {
        with(args.premium) {
            // A dpi of 0 hides the DPI label, its value and the divider together; any other value,
            // negatives included, shows all three.
            setVisibility(binding.tvDpi, dpi != 0)
            setVisibility(binding.quantityDpi, dpi != 0)
            setVisibility(binding.divide, dpi != 0)
            binding.toolbar.toolbar.title = title
            // The subtitle is set to an empty string, leaving the preset title as the only toolbar
            // text.
            binding.toolbar.toolbar.subtitle = ""
            binding.fireButtonQuantity.text = "$btnShot"
            binding.quantityDpi.text = "$dpi"
            updateProgress(binding.quantityGeneral, binding.progressGeneral, general)
            updateProgress(binding.quantityDotRed, binding.progressDotRed, redDot)
            updateProgress(binding.quantityScopeX2, binding.progressScopeX2, scope2)
            updateProgress(binding.quantityScopeX4, binding.progressScopeX4, scope4)
            updateProgress(binding.quantityAwm, binding.progressAwm, awm)
            updateProgress(binding.quantityCamera, binding.progressCamera, lookFree)
        }
    }

    private fun initListener() {
        binding.toolbar.endIcon.setOnClickListener {
            // The name entered in the dialog becomes the favorite's title through saveFavorite.
            UtilsViews.dialogNameFavorite(requireContext()) { saveFavorite(it) }
        }
    }

    private fun initObserver() {
        viewModel.uiStateSave.observe(viewLifecycleOwner) {
            // Loading does nothing here because saveFavorite shows the progress bar itself before
            // calling the view model.
            when (it) {
                is UiState.Loading -> {}
                is UiState.Success -> UtilsMessage.toast(
                    requireContext(),
                    getString(R.string.sensitivity_save_success_message)
                )

                is UiState.Error -> {
                    // On error the progress bar is hidden before the alert, whose title comes from
                    // decode over the first five encoded entries and whose body is the error
                    // message.
                    UtilsCommon.hide(binding.progressbar)
                    UtilsMessage.showAlert(
                        requireContext(),
                        decode(0, 5, 12504),
                        it.message
                    )
                }
            }
        }
    }

    private fun saveFavorite(title: String) {
        lifecycleScope.launch {
            UtilsCommon.show(binding.progressbar)
            // The one-second wait keeps the progress bar on screen before the save. The save still
            // runs if the view is destroyed meanwhile, because dataFavorite reads only args and
            // never the binding.
            delay(1000)
            viewModel.saveFavorite(dataFavorite(title))
            // The view may be gone after the suspension, since lifecycleScope outlives it.
            _binding?.let { UtilsCommon.hide(it.progressbar) }
        }
    }

    private fun setVisibility(view: View, isVisible: Boolean) {
        view.isVisible = isVisible
    }

    private fun setupAds() {
        // Only non-subscribers get a banner, as decided by the stored subscription flag.
        if (!SensibilidadeApp.prefs.subscription) {
            viewModel.loadBanner(binding.adViewContainer)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
    }

    private fun updateProgress(textView: TextView, progressBar: ProgressBar, value: Int) {
        textView.text = "$value"
        // One value feeds both the text and the bar; ProgressBar clamps it to the bar's range,
        // while the text shows it unclamped.
        progressBar.progress = value
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.destroyBanner()
        // Cleared after the banner is destroyed, so later binding access fails until the next
        // onViewCreated.
        _binding = null
    }

    override fun onPause() {
        // The banner pauses before the super call and resumes after it in onResume, in step with
        // the lifecycle order.
        viewModel.pauseBanner()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDetailsPremiumBinding.bind(view)

        // The observer is attached before the icon listener, so it is already in place when any
        // save can start.
        initObserver()
        initListener()
        getDetailsPremiumArgs()
        setupToolbar()
        setupAds()
    }

    companion object {
        // Encoded strings, XOR-decoded at runtime
        private val encodedStrings = shortArrayOf(12445, 12426, 12426, 12439, 12426)

        /**
         * Builds end - start characters by XORing each entry from index start with key, e.g.
         * decode(0, 5, k) yields five characters; start must not exceed end, and end must not
         * exceed the array size, or it throws.
         */
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (encodedStrings[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
