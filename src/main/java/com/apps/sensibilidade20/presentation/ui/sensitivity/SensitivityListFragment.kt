/*
 * Shows the list of Sensitivity entries for the model passed in the navigation arguments. The user
 * can switch between two list options, filter the list by search text and open a detail screen.
 * onViewCreated binds the view, wires the toolbar, search, buttons and LiveData observers, then
 * asks SensibilidadeViewModel for the saved option's data, which reaches the adapter through
 * updateList. The selected option is kept in prefs.selectedButton, and it decides which of the two
 * UI-state streams drives the progress bar and which detail screen a tap opens. For
 * non-subscribers, option taps and item taps may show an interstitial ad, but only when ad consent
 * allows it.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp.Companion.prefs
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.SimpleTextWatcher
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.invisible
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.databinding.FragmentSensitivityListBinding
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects adsConsentManager during attach, before any view callback runs. The fragment also
 * acts as the adapter's click Listener through onClick.
 */
@AndroidEntryPoint(Fragment::class)
class SensitivityListFragment : Hilt_SensitivityListFragment(R.layout.fragment_sensitivity_list), SensitivityAdapter.Listener {

    /**
     * _binding is set only between onViewCreated and onDestroyView. Reading binding outside that
     * window throws, so the delayed callback reads _binding instead.
     */
    private var _binding: FragmentSensitivityListBinding? = null
    private val binding get() = _binding!!

    /**
     * Created on first access, which happens in initObserver. It is given this fragment so that
     * item taps call onClick.
     */
    private val sensitivityAdapter: SensitivityAdapter by lazy { SensitivityAdapter(this) }
    private val viewModel by viewModels<SensibilidadeViewModel>()

    /**
     * args.model is the model name shown in the toolbar and sent with every data request.
     */
    private val args by navArgs<SensitivityListFragmentArgs>()

    @Inject
    lateinit var adsConsentManager: AdsConsentManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: binding must be set before any setup call reads it. initObserver also
        // attaches the adapter before initSensitivity requests data, because updateList casts
        // recyclerView.adapter.
        _binding = FragmentSensitivityListBinding.bind(view)

        setupToolbar()
        setupSearch()
        initListener()
        initObserver()
        initSensitivity()
        isNetworkAvailable()

        // interstitial
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    /**
     * Asks the view model for the list of the given option, 1 or 2, for the current model. The
     * result arrives through one of the observers registered in initObserver.
     */
    private fun getSensitivity(button: Int) {
        viewModel.setSelectedButton(button, args.model)
    }

    private fun handleButtonClick(button: Int) {
        // Tapping the option that is already saved returns at once, so repeated taps on the
        // checked button cause no reload.
        if (prefs.selectedButton == button) return

        hide(binding.recyclerView)
        show(binding.progressbar)

        // The list swap and the preference save both wait 300 ms, so the progress bar shows for at
        // least that long. The selected option is persisted only after this delay, even if the
        // view is gone by then.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.setSelectedButton(button, args.model)
            prefs.saveSelectedButton(button)
            _binding?.let {
                hide(it.progressbar)
                show(it.recyclerView)
            }
        }, 300) // Delay for 300ms
    }


    /**
     * Both option buttons call setupSubscription first, so an ad may show before the list switch
     * begins.
     */
    private fun initListener() = with(binding) {
        btnRequest.setOnClickListener {
            findNavController().navigate(R.id.action_sensitivityListFragment_to_requestFragment)
        }

        btnListOption1.setOnClickListener {
            setupSubscription()
            handleButtonClick(1)
        }

        btnListOption2.setOnClickListener {
            setupSubscription()
            handleButtonClick(2)
        }
    }

    private fun initObserver() = with(binding) {

        // restore the selected list option
        if (prefs.selectedButton == 1) {
            btnListOption1.isChecked = true
        } else {
            btnListOption2.isChecked = true
        }

        binding.recyclerView.adapter = sensitivityAdapter

        // Both list streams feed updateList, so whichever stream emitted last fills the adapter.
        viewModel.sensitivityList.observe(viewLifecycleOwner) { sensitivityList ->
            updateList(sensitivityList)
        }

        // Each state stream drives the progress bar only while its own option is selected: this
        // one for option 2, the one below for option 1. Success and Error hide the bar and then
        // reset the state in the view model. A null state does nothing.
        viewModel.uiStateList.observe(viewLifecycleOwner) { state ->
            if (prefs.selectedButton == 2) {
                when (state) {
                    null -> Unit
                    is UiState.Loading -> {
                        show(progressbar)
                    }

                    is UiState.Success -> {
                        hide(progressbar)
                        viewModel.resetUiStateList()
                    }

                    is UiState.Error -> {
                        hide(progressbar)
                        viewModel.resetUiStateList()
                        // The log tag is built at run time from the string table in the companion
                        // object.
                        Log.e(decodeString(57, 74, 11928), state.message)
                    }
                }
            }
        }

        viewModel.sensitivityDpiList.observe(viewLifecycleOwner) { sensitivityList ->
            updateList(sensitivityList)
        }

        viewModel.uiStateListDpi.observe(viewLifecycleOwner) { state ->
            if (prefs.selectedButton == 1) {
                when (state) {
                    null -> Unit
                    is UiState.Loading -> {
                        show(progressbar)
                    }

                    is UiState.Success -> {
                        hide(progressbar)
                        viewModel.resetUiStateDpiList()
                    }

                    is UiState.Error -> {
                        hide(progressbar)
                        viewModel.resetUiStateDpiList()
                        Log.e(decodeString(85, 90, 8704), state.message)
                    }
                }
            }
        }
    }

    /**
     * With a saved option, getSensitivity loads that option's list for args.model.
     */
    private fun initSensitivity() {
        if (prefs.selectedButton.toString().isEmpty()) {
            viewModel.getDataList(args.model)
        } else {
            getSensitivity(prefs.selectedButton)
        }
    }

    /**
     * Watches connectivity for the view's lifetime. Going offline hides the list content and shows
     * the included error layout, and coming back online reverses this.
     */
    private fun isNetworkAvailable() = with(binding) {
        NetworkConnection(requireContext()).observe(viewLifecycleOwner) { isOnline ->

            if (isOnline) {
                hide(includedNetworkError.contentNetwork)
                show(rlContentSensitivityList)
            } else {
                show(includedNetworkError.contentNetwork)
                hide(rlContentSensitivityList)
            }
        }
    }

    private fun setupSearch() = with(binding) {
        // Every text change sends the trimmed text to searchProduct, so filtering runs on each
        // keystroke. Clearing the field sends an empty string.
        etSearch.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                val searchText = text.toString().trim()

                viewModel.searchProduct(searchText)
            }
        })
    }

    private fun setupSubscription() {
        // Subscribers never reach the ad path.
        if (!prefs.subscription) {
            verifyTapCount()
        }
    }

    private fun setupToolbar() = with(binding.toolbar) {
        // The toolbar shows the model name as its title, and the back button pops this fragment
        // off the back stack.
        title.text = args.model
        ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
        invisible(imageToolbar)
    }

    /**
     * Keeps only entries whose version is 1. For example, entries with versions 1, 2 and 1 give a
     * two-item list. A null list stays null and is passed to submitList as null.
     */
    private fun updateList(dataList: List<Sensitivity>?) {

        val filteredList = dataList?.filter { sensitivity ->
            sensitivity.version == 1
        }

        (binding.recyclerView.adapter as SensitivityAdapter).submitList(filteredList)
    }


    /**
     * Without ad consent this returns at once. Otherwise verifyCount is given a callback that
     * shows the interstitial. When showInterstitialAd runs its own completion callback, a new
     * interstitial is loaded.
     */
    private fun verifyTapCount() {
        if (!adsConsentManager.canRequestAds()) {
            return
        }
        viewModel.verifyCount {
            viewModel.showInterstitialAd(requireActivity()) {
                viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
            }
        }
    }

    /**
     * Both directions are built with the tapped item, but only one is used for navigation. Saved
     * option 1 opens the DPI detail screen, and any other saved value opens the standard detail
     * screen.
     */
    override fun onClick(item: Sensitivity) {
        setupSubscription()

        val action = SensitivityListFragmentDirections.actionSensitivityListFragmentToDetailsSensibilidadeFragment(
            item
        )

        val actionDpi = SensitivityListFragmentDirections.actionSensitivityListFragmentToDetailsSensibilidadeDpiFragment(
            item
        )

        if (prefs.selectedButton == 1) findNavController().navigate(actionDpi) else findNavController().navigate(action)
    }

    /**
     * Setting _binding to null here makes the delayed callback in handleButtonClick skip its view
     * updates once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        // XOR-encoded string table
        private val ENCODED_STRINGS = shortArrayOf(
            -17704, -17713, -17719, -17709, -17719, -17722, -17713, -17704, -17668, -17725, -17713,
            -17699, -29191, -29189, -29210, -29202, -29189, -29204, -29190, -29190, -29205, -29208, -29189, -27416,
            -27414, -27401, -27393, -27414, -27395, -27413, -27413, -27398, -27399, -27414, -24461, -24476, -24478,
            -24456, -24478, -24467, -24476, -24461, -24489, -24472, -24476, -24458, 10226, 10224, 10221, 10213, 10224,
            10215, 10225, 10225, 10208, 10211, 10224, 11997, 12010, 12010, 12023, 12010, 11960, 11979, 12029, 12022,
            12011, 12017, 12012, 12017, 12014, 12017, 12012, 12001, 9699, 9697, 9724, 9716, 9697, 9718, 9696, 9696,
            9713, 9714, 9697, 8773, 8818, 8818, 8815, 8818, -17140, -17125, -17137, -17141, -17129, -17140, -17125,
            -17091, -17135, -17136, -17142, -17125, -17146, -17142, -17066, -17072, -17072, -17072, -17065, 16540,
            16514, 16557, 16513, 16512, 16538, 16523, 16512, 16538, 16573, 16523, 16512, 16541, 16519, 16538, 16519,
            16536, 16519, 16538, 16535, 16546, 16519, 16541, 16538, 32190, 32178, 32179, 32169, 32184, 32179, 32169,
            32147, 32184, 32169, 32170, 32178, 32175, 32182, -30004, -30008, -30012, -30014, -30016, -29967, -30006,
            -30006, -30007, -30009, -30012, -29993, -3497, -3508, -3499, -3499, -3559, -3494, -3496, -3497, -3497,
            -3498, -3507, -3559, -3493, -3492, -3559, -3494, -3496, -3510, -3507, -3559, -3507, -3498, -3559, -3497,
            -3498, -3497, -3564, -3497, -3508, -3499, -3499, -3559, -3507, -3520, -3511, -3492, -3559, -3494, -3498,
            -3500, -3561, -3496, -3511, -3511, -3510, -3561, -3510, -3492, -3497, -3510, -3504, -3493, -3504, -3499,
            -3504, -3491, -3496, -3491, -3492, -3573, -3575, -3561, -3511, -3509, -3492, -3510, -3492, -3497, -3507,
            -3496, -3507, -3504, -3498, -3497, -3561, -3508, -3504, -3561, -3510, -3492, -3497, -3510, -3504, -3507,
            -3504, -3505, -3504, -3507, -3520, -3561, -3478, -3492, -3497, -3510, -3504, -3507, -3504, -3505, -3504,
            -3507, -3520, -3464, -3491, -3496, -3511, -3507, -3492, -3509, 7007, 6984, 7004, 7000, 6980, 7007, 6984,
            7020, 6990, 7001, 6980, 7003, 6980, 7001, 6996, 6917, 6915, 6915, 6915, 6916, 3319, 3317, 3300, 3267, 3300,
            3298, 3321, 3326, 3319, 3256, 3262, 3262, 3262, 3257, 19352, 19357, 19338, 19386, 19350, 19351, 19338,
            19356, 19351, 19341, 19380, 19352, 19351, 19352, 19358, 19356, 19339, -16669, -16642, -16657, -16665, 2776,
            2778, 2763, 2796, 2763, 2765, 2774, 2769, 2776, 2711, 2705, 2705, 2705, 2710, 18217, 18278, 18288, 18273,
            18232, 18218, 18219
        )

        /**
         * Reads the shorts from index start up to, but not including, end, and XORs each one with
         * key to get one character. The result is end - start characters long, so start 57 and end
         * 74 give 17 characters.
         */
        private fun decodeString(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (ENCODED_STRINGS[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
