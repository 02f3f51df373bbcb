/*
 * Drives a screen that generates random in-game sensitivity values based on the device's hardware,
 * shows them with progress bars, saves them as named favorites, and spends or earns coins.
 * onViewCreated binds the view, restores the last generated set from SensibilidadeApp.prefs, then
 * wires the generate, save, coin and back buttons and the ViewModel observers. Generation reads
 * RAM, storage, resolution and SDK level to pick a category, draws values from that category's
 * ranges, writes them into the views through getDataList and stores them in prefs. Saving reads
 * the values back out of the views, hands them to the ViewModel, then clears both the form and the
 * stored set.
 */
package com.apps.sensibilidade20.presentation.ui.generator

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.utils.DisplayMetricsHelper
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsViews
import com.apps.sensibilidade20.data.mapper.FavoriteMapper
import com.apps.sensibilidade20.databinding.FragmentSensitivityGeneratorBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Hilt supplies the Hilt_SensitivityGeneratorFragment base class, and the layout id passed to it
 * is inflated as the view that onViewCreated binds.
 */
@AndroidEntryPoint(Fragment::class)
class SensitivityGeneratorFragment : Hilt_SensitivityGeneratorFragment(R.layout.fragment_sensitivity_generator) {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView; the binding getter
     * throws outside that window, so any delayed work that touches the views must be tied to the
     * view lifecycle.
     */
    private var _binding: FragmentSensitivityGeneratorBinding? = null
    private val binding get() = _binding!!

    /**
     * Read in getDeviceCategory, where the top tier needs an SDK level of at least O.
     */
    private val androidVersion: Int
        get() = Build.VERSION.SDK_INT

    /**
     * viewModels() scopes the ViewModel to this fragment, so it and its save-state and rewarded-ad
     * LiveData survive recreation of the view.
     */
    private val viewModel: GenerateViewModel by viewModels()

    companion object {
        // Each label this class uses is a slice read by decodeString with its own key, so the
        // slice bounds and keys at the call sites must stay in step with this array.
        private val encodedStrings = shortArrayOf(
            -18239, -18237, -18210, -18218, -18237, -18220, -18238, -18238, -18221, -18224, -18237, -21119, -21117,
            -21102, -21072, -21105, -21117, -21103, -21078, -21105, -21120, -21117, -21115, -21089, -21115, -21110,
            -21117, -21079, -21103, -21112, -21117, -21100, -21042, -21048, -21048, -21048, -21041, 25878, 25883,
            25860, 25883, 25878, 25879, 30713, 30717, 30697, 30694, 30716, 30689, 30716, 30705, 30668, 30712, 30689,
            29999, 29998, 29984, 29999, 24103, 24099, 24110, 30600, 30603, 30611, -5359, -5366, -5357, -5357, -5281,
            -5348, -5346, -5359, -5359, -5360, -5365, -5281, -5347, -5350, -5281, -5348, -5346, -5364, -5365, -5281,
            -5365, -5360, -5281, -5359, -5360, -5359, -5294, -5359, -5366, -5357, -5357, -5281, -5365, -5370, -5361,
            -5350, -5281, -5346, -5359, -5349, -5363, -5360, -5354, -5349, -5295, -5367, -5354, -5350, -5368, -5295,
            -5336, -5354, -5359, -5349, -5360, -5368, -5326, -5346, -5359, -5346, -5352, -5350, -5363, -23786, -23788,
            -23805, -23778, -23807, -23778, -23805, -23794, -18900, -18889, -18898, -18898, -18846, -18911, -18909,
            -18900, -18900, -18899, -18890, -18846, -18912, -18905, -18846, -18911, -18909, -18895, -18890, -18846,
            -18890, -18899, -18846, -18900, -18899, -18900, -18833, -18900, -18889, -18898, -18898, -18846, -18890,
            -18885, -18894, -18905, -18846, -18909, -18900, -18906, -18896, -18899, -18901, -18906, -18836, -18909,
            -18894, -18894, -18836, -18941, -18911, -18890, -18901, -18892, -18901, -18890, -18885, -18929, -18909,
            -18900, -18909, -18907, -18905, -18896, 2705, 2717, 2715, 2716, 2737, 2717, 2695, 2716, 2694, 2711, 2688,
            22707, 22705, 22700, 22692, 22705, 22694, 22704, 22704, 22689, 22690, 22705, 16408, 16399, 16411, 16415,
            16387, 16408, 16399, 16425, 16389, 16388, 16414, 16399, 16402, 16414, 16450, 16452, 16452, 16452, 16451,
            30678, 30657, 30657, 30684, 30657, 13184, 13186, 13203, 13236, 13203, 13205, 13198, 13193, 13184, 13263,
            13257, 13257, 13257, 13262, 17786, 17773, 17785, 17789, 17761, 17786, 17773, 17739, 17767, 17766, 17788,
            17773, 17776, 17788, 17696, 17702, 17702, 17702, 17697, 23729, 23731, 23714, 23685, 23714, 23716, 23743,
            23736, 23729, 23806, 23800, 23800, 23800, 23807, -12513, -6828, -6845, -6825, -6829, -6833, -6828, -6845,
            -6811, -6839, -6840, -6830, -6845, -6818, -6830, -6898, -6904, -6904, -6904, -6897, -2833, -2835, -2820,
            -2853, -2820, -2822, -2847, -2842, -2833, -2912, -2906, -2906, -2906, -2911, -25483, -25478, -25482, -25474,
            -30537, -30539, -30552, -30560, -30539, -30558, -30540, -30540, -30555, -30554, -30539, -26593, -26595,
            -26612, -26578, -26607, -26595, -26609, -26572, -26607, -26594, -26595, -26597, -26623, -26597, -26604,
            -26595, -26569, -26609, -26602, -26595, -26614, -26544, -26538, -26538, -26538, -26543, 12664, 12655,
            12667, 12671, 12643, 12664, 12655, 12617, 12645, 12644, 12670, 12655, 12658, 12670, 12578, 12580, 12580,
            12580, 12579, 10601, 10600, 10598, 10601, 7478, 7474, 7487, 7746, 7745, 7769, 25849, 25851, 25834, 25805,
            25834, 25836, 25847, 25840, 25849, 25782, 25776, 25776, 25776, 25783, -17662, -17643, -17663, -17659,
            -17639, -17662, -17643, -17613, -17633, -17634, -17660, -17643, -17656, -17660, -17576, -17570, -17570,
            -17570, -17575, -18827, -18825, -18842, -18879, -18842, -18848, -18821, -18820, -18827, -18886, -18884,
            -18884, -18884, -18885, -18016, -17993, -18013, -18009, -17989, -18016, -17993, -18029, -17999, -18010,
            -17989, -18012, -17989, -18010, -18005, -17926, -17924, -17924, -17924, -17925, -20387, -20385, -20402,
            -20375, -20402, -20408, -20397, -20396, -20387, -20462, -20460, -20460, -20460, -20461
        )

        // Rebuilds a string by XOR-ing a slice of encodedStrings with the given key
        private fun decodeString(start: Int, end: Int, key: Int): String {
            // end is exclusive: decodeString(54, 58, key) reads indices 54 to 57 and yields a
            // 4-character string; start + it stays in bounds only while end does not exceed the
            // array size.
            val length = end - start
            return CharArray(length) { (encodedStrings[start + it].toInt() xor key).toChar() }.concatToString()
        }
    }

    /**
     * Toggles the action buttons together so a tap cannot start a second generate or save while a
     * delayed coroutine is running. The coin button is touched only without a subscription,
     * because initUiSate hides it for subscribers.
     */
    private fun buttonEnable(status: Boolean) {
        with(binding) {
            tvGenerateSensitivity.isEnabled = status
            tvSaveSensitivity.isEnabled = status
            toolbar.ibBack.isEnabled = status

            if (!SensibilidadeApp.prefs.subscription) {
                tvCoinSensitivity.isEnabled = status
            }
        }
    }

    /**
     * Builds the favorite from the displayed texts rather than from prefs, so it saves what the
     * user sees; text that is empty or not a number becomes 0, id is 0, and the trailing empty
     * string fills the last constructor parameter.
     */
    private fun dataFavorite(name: String): Favorite {
        with(binding) {
            return Favorite(
                id = 0,
                title = name,
                general = quantityGeneral.text.toString().toIntOrNull() ?: 0,
                redDot = quantityDotRed.text.toString().toIntOrNull() ?: 0,
                scope2 = quantityScopeX2.text.toString().toIntOrNull() ?: 0,
                scope4 = quantityScopeX4.text.toString().toIntOrNull() ?: 0,
                awm = quantityAwm.text.toString().toIntOrNull() ?: 0,
                lookFree = quantityCamera.text.toString().toIntOrNull() ?: 0,
                dpi = quantityDpi.text.toString().toIntOrNull() ?: 0,
                btnShot = fireButtonQuantity.text.toString().toIntOrNull() ?: 0,
                ""
            )
        }
    }

    /**
     * Puts manufacturer and model in the toolbar and the screen values from DisplayMetricsHelper
     * in the info lines, computed once per view creation.
     */
    private fun displayScreenInfo() {
        val screenWidth = DisplayMetricsHelper.getScreenWidth(requireActivity()).toString()
        val screenHeight = DisplayMetricsHelper.getScreenHeight(requireActivity()).toString()
        val screenSize = DisplayMetricsHelper.getScreenSize(requireActivity()).toString()

        val textDevice = "${Build.MANUFACTURER} ${Build.MODEL}"
        binding.toolbar.title.text = textDevice
        // getDpiDevice returns a length in dp, not a density; see its comment below.
        binding.tvInfoDpi.text = getString(R.string.use_dpi, "${getDpiDevice()}")
        binding.tvInfoDevice.text = getString(R.string.use_screen_size, screenSize, screenWidth, screenHeight)
    }

    /**
     * Runs one generation: buttons are disabled and the progress bar shown, then after 600 ms the
     * coin is charged and the values are drawn, displayed and stored before the buttons are
     * re-enabled. Launching in viewLifecycleOwner's scope cancels the work if the view is
     * destroyed during the pause, so binding is not read after it is cleared.
     */
    private fun generateSuccess() {
        buttonEnable(false)
        UtilsCommon.run { binding.progressbar.show() }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(600)

            UtilsCommon.run { binding.progressbar.hide() }
            // Subscribers are never charged. The click handler only gets here with coin above 0,
            // so for example 1 coin becomes 0 and the next tap shows the insufficient-coins toast.
            if (!SensibilidadeApp.prefs.subscription) {
                SensibilidadeApp.prefs.saveCoin(SensibilidadeApp.prefs.coin - 1)
                binding.coinCounter.text = getString(R.string.coin, SensibilidadeApp.prefs.coin.toString())
            }

            val sensitivity = sensitivityRandom()
            val favorite = FavoriteMapper.fromSensitivityToFavorite(sensitivity)

            // Shows the values first and then stores them, so the set restored on the next
            // onViewCreated matches what was displayed.
            getDataList(favorite)
            SensibilidadeApp.prefs.saveGeneratedSensitivity(sensitivity)

            buttonEnable(true)
        }
    }

    /**
     * Copies one set of values into the views. A dpi of 0, which sensitivityRandom returns when
     * the switch is off, hides the DPI value, label and divider instead of showing 0. The fire
     * button value gets text only, with no progress bar.
     */
    private fun getDataList(sensitivityData: Favorite) {
        if (sensitivityData.dpi == 0) {
            UtilsCommon.run { binding.quantityDpi.hide() }
            UtilsCommon.run { binding.tvDpi.hide() }
            UtilsCommon.run { binding.divide.hide() }
        } else {
            UtilsCommon.run { binding.quantityDpi.show() }
            UtilsCommon.run { binding.divide.show() }
            UtilsCommon.run { binding.tvDpi.show() }
            binding.quantityDpi.text = sensitivityData.dpi.toString()
        }

        with(binding) {
            progressGeneral.progress = sensitivityData.general
            quantityGeneral.text = sensitivityData.general.toString()
            progressDotRed.progress = sensitivityData.redDot
            quantityDotRed.text = sensitivityData.redDot.toString()
            progressScopeX2.progress = sensitivityData.scope2
            quantityScopeX2.text = sensitivityData.scope2.toString()
            progressScopeX4.progress = sensitivityData.scope4
            quantityScopeX4.text = sensitivityData.scope4.toString()
            progressAwm.progress = sensitivityData.awm
            quantityAwm.text = sensitivityData.awm.toString()
            progressCamera.progress = sensitivityData.lookFree
            quantityCamera.text = sensitivityData.lookFree.toString()
            fireButtonQuantity.text = sensitivityData.btnShot.toString()
        }
    }

    /**
     * Picks one of three labels from measured hardware. The top tier needs all of 6000 MiB RAM,
     * 128 GiB storage, 1080 px width and SDK O; the middle tier needs only 4000 MiB and 64 GiB.
     * For example, 8192 MiB RAM with 64 GiB storage misses the top tier on storage and lands in
     * the middle one.
     */
    private fun getDeviceCategory(context: Context): String {
        val ram = getTotalRAM(context)
        val storage = getTotalStorage()
        val screenResolution = getScreenResolution(context)

        // Width is the first value of the pair and follows the current orientation: a 1080x2400
        // screen passes in portrait, and in landscape its width reads as 2400.
        return if (ram >= 6000 && storage >= 128 && screenResolution.first >= 1080 && androidVersion >= Build.VERSION_CODES.O) {
            decodeString(54, 58, 30023)
        } else if (ram >= 4000 && storage >= 64) {
            decodeString(58, 61, 24138)
        } else {
            decodeString(61, 64, 30692)
        }
    }

    /**
     * Returns the shorter screen side in dp, as pixels divided by density and then truncated. For
     * example, 1080x2400 px at density 2.75 gives min(392.7, 872.7), so 392.
     */
    private fun getDpiDevice(): Int {
        val displayMetrics = requireContext().resources.displayMetrics
        return min(
            displayMetrics.widthPixels / displayMetrics.density,
            displayMetrics.heightPixels / displayMetrics.density).toInt()
    }

    /**
     * Restores the last generated set from prefs into the views, copying the Sensitivity fields
     * into a Favorite because getDataList takes a Favorite.
     */
    private fun getGenerateSharePreference() {
        val generateSensitivity = SensibilidadeApp.prefs.generatedSensitivity
        val favorite = Favorite(
            id = generateSensitivity.id,
            title = generateSensitivity.title,
            general = generateSensitivity.general,
            redDot = generateSensitivity.redDot,
            scope2 = generateSensitivity.scope2,
            scope4 = generateSensitivity.scope4,
            awm = generateSensitivity.awm,
            lookFree = generateSensitivity.lookFree,
            dpi = generateSensitivity.dpi,
            btnShot = generateSensitivity.btnShot
        )
        getDataList(favorite)
    }

    /**
     * Reads the raw pixel size of the window manager's default display.
     */
    private fun getScreenResolution(context: Context): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    /**
     * Looks up a system service whose name comes from decodeString and casts it to
     * ActivityManager. Total RAM is returned in MiB by integer division: 8,589,934,592 bytes gives
     * 8192, which clears the 6000 threshold.
     */
    private fun getTotalRAM(context: Context): Long {
        val activityManager = context.getSystemService(decodeString(127, 135, -23689)) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem / (1024 * 1024)
    }

    /**
     * Returns the total size of the data partition in whole GiB, truncated: 137,438,953,471 bytes
     * gives 127 and misses the 128 threshold by one byte.
     */
    private fun getTotalStorage(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        return stat.totalBytes / (1024 * 1024 * 1024)
    }

    /**
     * Clears the displayed values and bars after a save, then stores a default Sensitivity so the
     * next onViewCreated does not restore the set just saved.
     */
    private fun resetForm() {
        with(binding) {
            listOf(
                binding.quantityGeneral, binding.quantityDotRed,
                binding.quantityScopeX2, binding.quantityScopeX4,
                binding.quantityAwm, binding.quantityCamera, binding.quantityDpi, binding.fireButtonQuantity
            ).forEach { it.text = getString(R.string.zero) }

            resetFormProgress()
            SensibilidadeApp.prefs.saveGeneratedSensitivity(Sensitivity())
        }
    }

    /**
     * Covers only the six values that have progress bars; DPI and the fire button are text only.
     */
    private fun resetFormProgress() {
        with(binding) {
            listOf(
                progressGeneral, progressDotRed,
                progressScopeX2, progressScopeX4,
                progressAwm, progressCamera
            ).forEach { it.progress = 0 }
        }
    }

    /**
     * Draws a new set. The category chooses the fire button, DPI and general ranges, and the other
     * fields use fixed ranges. IntRange.random() includes both ends, so 45..50 has six possible
     * values.
     */
    private fun sensitivityRandom(): Sensitivity {
        val category = getDeviceCategory(requireContext())

        // These three labels come from other slices and keys than those in getDeviceCategory. A
        // category that matches none of them falls to else, which uses the same ranges as the
        // first branch.
        val (btnShotRange, dpiRange, generalRange) = when (category) {
            decodeString(386, 390, 10497) -> Triple(45..50, 500..600, 140..180)
            decodeString(390, 393, 7515) -> Triple(40..48, 500..680, 140..185)
            decodeString(393, 396, 7726) -> Triple(35..42, 480..580, 150..200)
            else -> Triple(45..50, 500..600, 140..180)
        }

        // DPI is drawn only while the switch is checked; otherwise it is 0, which getDataList
        // treats as a signal to hide the DPI views.
        return Sensitivity(
            id = 0,
            title = UtilsCommon.generateTitleWithDate(),
            general = generalRange.random(),
            redDot = (160..186).random(),
            scope2 = (140..186).random(),
            scope4 = (170..186).random(),
            awm = (40..110).random(),
            lookFree = (24..110).random(),
            dpi = if (binding.switchGenerate.isChecked) dpiRange.random() else 0,
            btnShot = btnShotRange.random()
        )
    }

    /**
     * Subscribers get no ad. For everyone else, loading of the rewarded ad starts here, using the
     * unit id from resources, so it can be ready when the coin button is tapped.
     */
    private fun loadRewarded() {
        if (!SensibilidadeApp.prefs.subscription) {
            viewModel.loadRewardedAd(getString(R.string.admob_rewarded))
        }
    }

    /**
     * Hides the coin counter and coin button for subscribers and reacts to save results coming
     * from the ViewModel.
     */
    private fun initUiSate() {
        if (SensibilidadeApp.prefs.subscription) {
            UtilsCommon.run { binding.coinCounter.hide() }
            UtilsCommon.run { binding.tvCoinSensitivity.hide() }
        }

        viewModel.uiStateSave.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {
                    UtilsCommon.run { binding.progressbar.show() }
                }

                is UiState.Success -> {
                    UtilsCommon.run { binding.progressbar.hide() }
                    // The state is reset after each outcome so it is handled once; the observer
                    // then receives null, the idle state.
                    viewModel.resetUiStateSaveFavorite()
                }

                is UiState.Error -> {
                    UtilsCommon.run { binding.progressbar.hide() }
                    viewModel.resetUiStateSaveFavorite()
                    // The alert title comes from decodeString and the message from the error
                    // state.
                    UtilsMessage.showAlert(requireContext(), decodeString(240, 245, 30611), state.message)
                }

                // Null is the idle state after a reset.
                null -> {}
            }
        }

        // Sets the counter from prefs here; generateSuccess and the reward callback refresh it
        // later.
        binding.coinCounter.text = getString(R.string.coin, SensibilidadeApp.prefs.coin.toString())
    }

    /**
     * Wires the generate button so that generation runs only for subscribers or when coin is above
     * 0.
     */
    private fun saveGeneratePreference() {
        binding.tvGenerateSensitivity.setOnClickListener {

            // Clears the checked state on every tap so the button does not stay toggled.
            binding.tvGenerateSensitivity.isChecked = false
            if (!SensibilidadeApp.prefs.subscription && SensibilidadeApp.prefs.coin <= 0) {

                UtilsMessage.toast(requireContext(), getString(R.string.msg_insufficient_coins))

            } else {

                generateSuccess()

            }
        }
    }

    private fun saveGenerateSensitivity() {
        binding.tvSaveSensitivity.setOnClickListener {

            binding.tvSaveSensitivity.isChecked = false
            // Saving goes on only when the general field's text differs from the one-character
            // string from decodeString; otherwise a toast asks the user to generate first.
            if (binding.quantityGeneral.text.toString() != decodeString(292, 293, -12497)) {

                // Buttons are disabled only once the callback returns a name, not while the dialog
                // is open.
                UtilsViews.dialogNameFavorite(requireContext()) { nameFavorite ->

                    buttonEnable(false)
                    UtilsCommon.run { binding.progressbar.show() }

                    // The dialog callback may run later, so work goes through viewLifecycleOwner's
                    // scope. resetForm runs after saveFavorite is called, and dataFavorite
                    // reads the fields before they are cleared.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(1_000)

                        viewModel.saveFavorite(dataFavorite(nameFavorite))
                        // The success toast appears right after the call, before any Success state
                        // arrives from the ViewModel.
                        UtilsMessage.toast(requireContext(), getString(R.string.sensitivity_save_success_message))

                        resetForm()
                        buttonEnable(true)
                    }
                }

            } else {

                UtilsMessage.toast(requireContext(), getString(R.string.msg_generate_sensitivity))

            }
        }
    }

    /**
     * Wires the coin button. With 0 coins, an alert offers a rewarded ad, and its reward callback
     * has the ViewModel update the coins and then refreshes the counter. With any other count, a
     * toast is shown instead.
     */
    private fun setupRewardedAds() {

        val alertTitle = getString(R.string.title_get_more_coins)
        val alertMessage = getString(R.string.msg_out_of_coins)

        binding.tvCoinSensitivity.setOnClickListener {
            val coins = viewModel.getCoins()
            if (coins == 0) {

                UtilsMessage.alertDialog(requireContext(), alertTitle, alertMessage) {
                    viewModel.showRewardedAd(requireActivity()) {
                        viewModel.updateCoins()
                        binding.coinCounter.text =getString(R.string.coin, "${viewModel.getCoins()}")
                    }
                }

            } else {
                UtilsMessage.toast(requireContext(), getString(R.string.got_coins))
            }
        }

        // Whenever the loaded flag is false, another load starts, so an ad can be ready for the
        // next tap on the coin button.
        viewModel.rewardedAdLoaded.observe(viewLifecycleOwner) {
            if (!it) {
                viewModel.loadRewardedAd(getString(R.string.admob_rewarded))
            }
        }
    }

    /**
     * Sends the toolbar's back button through the activity's back dispatcher, so registered
     * callbacks handle it like a system back press.
     */
    private fun setupToolbar() = with(binding) {
        toolbar.ibBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Clears the binding so the fragment holds no views once its view is destroyed, even though
     * the fragment itself may stay alive in the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Binds first, because every setup step reads binding; the restored values are shown before
     * the listeners and observers are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSensitivityGeneratorBinding.bind(view)

        setupToolbar()
        displayScreenInfo()
        getGenerateSharePreference()
        saveGeneratePreference()
        saveGenerateSensitivity()
        initUiSate()
        loadRewarded()
        setupRewardedAds()
    }
}
