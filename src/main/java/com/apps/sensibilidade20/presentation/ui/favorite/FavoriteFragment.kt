/*
 * Shows the saved favorites in a list, deletes one or all of them after a confirmation, and opens
 * a detail screen when an item is tapped, where an interstitial ad may be shown first.
 * onViewCreated binds the view, sets up the toolbar and starts three collectors on the view
 * model's list, single-delete and delete-all state flows. onResume asks the view model to reload
 * the list. Each handler updates the progress bar, list, empty placeholder or delete-all icon,
 * shows a toast or alert, and then calls the matching reset method on the view model. Collectors
 * run only while the view is STARTED, which falls inside the window where the binding is set.
 */
package com.apps.sensibilidade20.presentation.ui.favorite

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.ads.AdsConsentManager
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsViews
import com.apps.sensibilidade20.databinding.FragmentFavoriteBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.experimental.xor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FavoriteFragment : Hilt_FavoriteFragment(R.layout.fragment_favorite), AdapterFavorite.Listener {

    // Encoded strings used by the delete-all observer.
    private object DeleteAllObserver {
        // Decodes a slice of the encoded table with an XOR key.
        fun decodeString(start: Int, end: Int, key: Int): String {
            // Takes the slice [start, end) of the table, so the result has end - start characters.
            // For example, start 44 and end 49 give a five-character string built from indices 44
            // to 48, which are the last five entries of this table. If end is less than start,
            // creating the array fails, and an index past the table's end throws.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // key.toShort() keeps only the low 16 bits of the Int key, and each table entry is
                // XORed with those bits. Each resulting 16-bit value becomes one UTF-16 char.
                chars[i] = (encodedStrings[start + i] xor key.toShort()).toInt().toChar()
            }
            return String(chars)
        }

        /**
         * This table belongs to this object only and is separate from the companion's table. A
         * given start, end and key only have meaning against the table they were chosen for.
         */
        private val encodedStrings: ShortArray =
            shortArrayOf(
                (-31981).toShort(),
                (-31983).toShort(),
                (-31988).toShort(),
                (-31996).toShort(),
                (-31983).toShort(),
                (-31994).toShort(),
                (-31984).toShort(),
                (-31984).toShort(),
                (-31967).toShort(),
                (-31998).toShort(),
                (-31983).toShort(),
                (-26577).toShort(),
                (-26568).toShort(),
                (-26580).toShort(),
                (-26584).toShort(),
                (-26572).toShort(),
                (-26577).toShort(),
                (-26568).toShort(),
                (-26594).toShort(),
                (-26574).toShort(),
                (-26573).toShort(),
                (-26583).toShort(),
                (-26568).toShort(),
                (-26587).toShort(),
                (-26583).toShort(),
                (-26507).toShort(),
                (-26509).toShort(),
                (-26509).toShort(),
                (-26509).toShort(),
                (-26508).toShort(),
                (-25555).toShort(),
                (-25553).toShort(),
                (-25538).toShort(),
                (-25575).toShort(),
                (-25538).toShort(),
                (-25544).toShort(),
                (-25565).toShort(),
                (-25564).toShort(),
                (-25555).toShort(),
                (-25502).toShort(),
                (-25500).toShort(),
                (-25500).toShort(),
                (-25500).toShort(),
                (-25501).toShort(),
                (-30049).toShort(),
                (-30072).toShort(),
                (-30072).toShort(),
                (-30059).toShort(),
                (-30072).toShort()
            )
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView. This lets the fragment drop its view
     * references while it lives on without a view, for example on the back stack.
     */
    private var _binding: FragmentFavoriteBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView. Code that can run outside that
     * window must not use it.
     */
    private val binding get() = _binding!!

    /**
     * Checked before any interstitial is shown, so no ad request happens when consent does not
     * allow it.
     */
    @Inject
    lateinit var adsConsentManager: AdsConsentManager
    /**
     * Scoped to this fragment, so the same view model and its state flows survive view recreation.
     * The new view's collectors then see whatever state is still pending.
     */
    private val viewModel: ViewModelFavorite by viewModels()
    /**
     * One adapter per fragment instance, created on first use. It outlives each view and is
     * attached again to every new RecyclerView in initObserver.
     */
    private val adapter: AdapterFavorite by lazy { AdapterFavorite(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentFavoriteBinding.bind(view)

        // The toolbar is wired before the collectors start, so a list result can already toggle
        // endIcon on the bound toolbar.
        setupToolbar()
        // This also attaches the adapter. handleUiStateList casts recyclerView.adapter to
        // AdapterFavorite, so the collectors must not start before that assignment.
        initObserver()

        // An ad is preloaded as soon as the screen is shown, so one may be ready by the time
        // verifyTapCount asks the view model to show it.
        viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, including a return from the detail screen, so changes
        // made elsewhere appear without a manual refresh.
        viewModel.getFavoriteList()
    }

    private fun initObserver() {
        binding.recyclerView.adapter = adapter

        // This scope belongs to the view, so a recreated view has the only collectors.
        // repeatOnLifecycle stops each collector when the view drops below STARTED and restarts it
        // on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow gets its own child coroutine because a collect call suspends until it is
            // cancelled. Collecting the flows one after another in a single coroutine would never
            // reach the second flow.
            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels a handler that is still running when a newer state
                    // arrives. Null values are skipped, since null means there is nothing to
                    // render.
                    viewModel.uiStateList.collectLatest { stateList ->
                        stateList?.let { handleUiStateList(it) }
                    }
                }
            }

            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Single-delete results use the same pattern as the list, with nulls skipped.
                    viewModel.uiStateDelete.collectLatest { stateDelete ->
                        stateDelete?.let { handleUiStateDelete(it) }
                    }
                }
            }

            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Here null is handled as its own branch of the when instead of being filtered
                    // out. Success and Error both end with resetUiStateAllDelete, just as the
                    // other handlers reset their own state.
                    viewModel.uiStateDeleteAll.collect { deleteAll ->
                        when (deleteAll) {
                            is UiState.Loading -> UtilsCommon.show(binding.progressBar)
                            is UiState.Success -> {
                                UtilsCommon.hide(binding.progressBar)
                                // On success only the progress bar and a toast are handled here.
                                // Unlike a single delete, this branch does not call
                                // getFavoriteList.
                                UtilsMessage.toast(
                                    requireContext(),
                                    getString(R.string.msg_sensitivity_deleted)
                                )
                                // This runs after the toast, once the outcome has been shown to
                                // the user.
                                viewModel.resetUiStateAllDelete()
                            }
                            is UiState.Error -> {
                                UtilsCommon.hide(binding.progressBar)
                                // The second argument comes from this object's own table, and the
                                // view model's error message is shown with it.
                                UtilsMessage.showAlert(
                                    requireContext(),
                                    DeleteAllObserver.decodeString(44, 49, -29990),
                                    deleteAll.message
                                )
                                viewModel.resetUiStateAllDelete()
                            }
                            // Null needs its own branch because the when must cover every case of
                            // the nullable sealed type. Nothing is shown for it.
                            null -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders one list result. Each terminal state is followed by resetUiStateList, so the handled
     * result is not acted on again.
     */
    private fun handleUiStateList(state: UiState<List<Favorite>>) {
        when (state) {
            is UiState.Loading -> {
                // Loading hides the progress bar instead of showing it, so a list reload shows no
                // spinner.
                UtilsCommon.hide(binding.progressBar)
            }

            is UiState.Success -> {
                // The adapter from the lazy field is cast back from the RecyclerView. This relies
                // on initObserver having assigned it first.
                UtilsCommon.hide(binding.progressBar)
                (binding.recyclerView.adapter as AdapterFavorite).submitList(state.data)
                // The empty placeholder and the delete-all icon always take opposite states. For
                // example, an empty list shows the placeholder and hides the icon, while a list of
                // three items hides the placeholder and shows the icon.
                binding.noFavorite.root.isVisible = state.data.isEmpty()
                binding.toolbar.endIcon.isVisible = state.data.isNotEmpty()
                viewModel.resetUiStateList()
            }

            is UiState.Error -> {
                UtilsCommon.hide(binding.progressBar)
                // The second argument is decoded from the companion table, slice [200, 205), so it
                // is five characters long.
                UtilsMessage.showAlert(
                    requireContext(),
                    decodeString(200, 205, -13607),
                    state.message
                )
                viewModel.resetUiStateList()
            }
        }
    }

    /**
     * The Int payload of a single delete is not read. Any Success counts as a completed delete.
     */
    private fun handleUiStateDelete(state: UiState<Int>) {
        when (state) {
            is UiState.Loading -> UtilsCommon.hide(binding.progressBar)
            is UiState.Success -> {
                UtilsCommon.hide(binding.progressBar)
                UtilsMessage.toast(requireContext(), getString(R.string.msg_sensitivity_deleted))
                // The list is reloaded before the state is reset, so the deleted row disappears
                // through a new list result rather than by editing the adapter here.
                viewModel.getFavoriteList()
                viewModel.resetUiStateDelete()
            }

            is UiState.Error -> {
                UtilsCommon.hide(binding.progressBar)
                // This uses the companion table's slice [44, 49) with a different key from the
                // delete-all observer. The index range is the same, but the two tables hold
                // different values.
                UtilsMessage.showAlert(
                    requireContext(),
                    decodeString(44, 49, 15343),
                    state.message
                )
                viewModel.resetUiStateDelete()
            }
        }
    }

    /**
     * Only users whose stored subscription flag is false go on to the ad path.
     */
    private fun setupSubscription() {
        if (!SensibilidadeApp.prefs.subscription) {
            verifyTapCount()
        }
    }

    private fun verifyTapCount() {
        // Returns early when consent does not permit ad requests, so neither the count check nor
        // an ad load happens.
        if (!adsConsentManager.canRequestAds()) return

        // The block is handed to verifyCount, and the view model decides whether to run it. When
        // it runs, the current ad is shown and the next one starts loading at once, so a later tap
        // can show one again.
        viewModel.verifyCount {
            viewModel.showInterstitialAd(requireActivity())
            viewModel.loadInterstitialAd(getString(R.string.admob_interstitial))
        }
    }

    /**
     * binding.toolbar is an included layout. Inside with, toolbar and endIcon refer to its views.
     */
    private fun setupToolbar() = with(binding.toolbar) {
        toolbar.title = getString(R.string.favorites)
        toolbar.subtitle = getString(R.string.favorites_subtitle)
        endIcon.setImageResource(R.drawable.ic_delete_all)
        // The tap first asks for confirmation through UtilsViews.delete. The block that calls
        // deleteAllFavorite is passed along for that helper to run.
        endIcon.setOnClickListener {
            UtilsViews.delete(requireContext(), getString(R.string.msg_confirm_delete_all_sensitivities)) {
                viewModel.deleteAllFavorite()
            }
        }
        // The navigation icon is cleared, so this screen shows no up or back button in its
        // toolbar.
        toolbar.navigationIcon = null
    }

    override fun clickDelete(item: Favorite) {
        // The confirmation text is the string resource formatted with the item's title. The actual
        // delete runs only inside the block handed to UtilsViews.delete.
        UtilsViews.delete(requireContext(), getString(R.string.msg_confirm_delete_sensitivity, item.title)) {
            viewModel.deleteFavorite(item)
        }
    }

    /**
     * The ad check runs before navigating, so an interstitial, if shown, is triggered as the
     * detail screen opens.
     */
    override fun onClick(item: Favorite) {
        setupSubscription()
        // The favorite is converted to a sensitivity for the Safe Args action, and the second
        // argument is passed as true.
        val action = FavoriteFragmentDirections
            .actionFavoriteFragmentToDetailsSensibilidadeFragment(
                item.toSensitivity(),
                true
            )
        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super. From here the binding getter throws until the next
        // onViewCreated.
        _binding = null
    }

    /**
     * The companion is static per class. Its table is built once and shared by every instance of
     * this fragment.
     */
    companion object {
        /**
         * This table is read only by the companion's decodeString, which this class reaches as a
         * plain call, as in handleUiStateList and handleUiStateDelete.
         */
        private val encodedStrings: ShortArray =
            shortArrayOf(
                (9750).toShort(),
                (9748).toShort(),
                (9737).toShort(),
                (9729).toShort(),
                (9748).toShort(),
                (9731).toShort(),
                (9749).toShort(),
                (9749).toShort(),
                (9764).toShort(),
                (9735).toShort(),
                (9748).toShort(),
                (14758).toShort(),
                (14769).toShort(),
                (14757).toShort(),
                (14753).toShort(),
                (14781).toShort(),
                (14758).toShort(),
                (14769).toShort(),
                (14743).toShort(),
                (14779).toShort(),
                (14778).toShort(),
                (14752).toShort(),
                (14769).toShort(),
                (14764).toShort(),
                (14752).toShort(),
                (14844).toShort(),
                (14842).toShort(),
                (14842).toShort(),
                (14842).toShort(),
                (14845).toShort(),
                (15182).toShort(),
                (15180).toShort(),
                (15197).toShort(),
                (15226).toShort(),
                (15197).toShort(),
                (15195).toShort(),
                (15168).toShort(),
                (15175).toShort(),
                (15182).toShort(),
                (15105).toShort(),
                (15111).toShort(),
                (15111).toShort(),
                (15111).toShort(),
                (15104).toShort(),
                (15274).toShort(),
                (15293).toShort(),
                (15293).toShort(),
                (15264).toShort(),
                (15293).toShort(),
                (-11372).toShort(),
                (-11370).toShort(),
                (-11381).toShort(),
                (-11389).toShort(),
                (-11370).toShort(),
                (-11391).toShort(),
                (-11369).toShort(),
                (-11369).toShort(),
                (-11354).toShort(),
                (-11387).toShort(),
                (-11370).toShort(),
                (-15320).toShort(),
                (-15309).toShort(),
                (-15318).toShort(),
                (-15318).toShort(),
                (-15258).toShort(),
                (-15323).toShort(),
                (-15321).toShort(),
                (-15320).toShort(),
                (-15320).toShort(),
                (-15319).toShort(),
                (-15310).toShort(),
                (-15258).toShort(),
                (-15324).toShort(),
                (-15325).toShort(),
                (-15258).toShort(),
                (-15323).toShort(),
                (-15321).toShort(),
                (-15307).toShort(),
                (-15310).toShort(),
                (-15258).toShort(),
                (-15310).toShort(),
                (-15319).toShort(),
                (-15258).toShort(),
                (-15320).toShort(),
                (-15319).toShort(),
                (-15320).toShort(),
                (-15253).toShort(),
                (-15320).toShort(),
                (-15309).toShort(),
                (-15318).toShort(),
                (-15318).toShort(),
                (-15258).toShort(),
                (-15310).toShort(),
                (-15297).toShort(),
                (-15306).toShort(),
                (-15325).toShort(),
                (-15258).toShort(),
                (-15323).toShort(),
                (-15319).toShort(),
                (-15317).toShort(),
                (-15256).toShort(),
                (-15321).toShort(),
                (-15306).toShort(),
                (-15306).toShort(),
                (-15307).toShort(),
                (-15256).toShort(),
                (-15307).toShort(),
                (-15325).toShort(),
                (-15320).toShort(),
                (-15307).toShort(),
                (-15313).toShort(),
                (-15324).toShort(),
                (-15313).toShort(),
                (-15318).toShort(),
                (-15313).toShort(),
                (-15326).toShort(),
                (-15321).toShort(),
                (-15326).toShort(),
                (-15325).toShort(),
                (-15244).toShort(),
                (-15242).toShort(),
                (-15256).toShort(),
                (-15306).toShort(),
                (-15308).toShort(),
                (-15325).toShort(),
                (-15307).toShort(),
                (-15325).toShort(),
                (-15320).toShort(),
                (-15310).toShort(),
                (-15321).toShort(),
                (-15310).toShort(),
                (-15313).toShort(),
                (-15319).toShort(),
                (-15320).toShort(),
                (-15256).toShort(),
                (-15309).toShort(),
                (-15313).toShort(),
                (-15256).toShort(),
                (-15328).toShort(),
                (-15321).toShort(),
                (-15312).toShort(),
                (-15319).toShort(),
                (-15308).toShort(),
                (-15313).toShort(),
                (-15310).toShort(),
                (-15325).toShort(),
                (-15256).toShort(),
                (-15353).toShort(),
                (-15326).toShort(),
                (-15321).toShort(),
                (-15306).toShort(),
                (-15310).toShort(),
                (-15325).toShort(),
                (-15308).toShort(),
                (-15360).toShort(),
                (-15321).toShort(),
                (-15312).toShort(),
                (-15319).toShort(),
                (-15308).toShort(),
                (-15313).toShort(),
                (-15310).toShort(),
                (-15325).toShort(),
                (-15396).toShort(),
                (-15394).toShort(),
                (-15409).toShort(),
                (-15383).toShort(),
                (-15404).toShort(),
                (-15404).toShort(),
                (-15409).toShort(),
                (-15469).toShort(),
                (-15467).toShort(),
                (-15467).toShort(),
                (-15467).toShort(),
                (-15470).toShort(),
                (-11990).toShort(),
                (-11999).toShort(),
                (-11989).toShort(),
                (-12026).toShort(),
                (-11988).toShort(),
                (-12000).toShort(),
                (-11999).toShort(),
                (-11362).toShort(),
                (-11383).toShort(),
                (-11363).toShort(),
                (-11367).toShort(),
                (-11387).toShort(),
                (-11362).toShort(),
                (-11383).toShort(),
                (-11345).toShort(),
                (-11389).toShort(),
                (-11390).toShort(),
                (-11368).toShort(),
                (-11383).toShort(),
                (-11372).toShort(),
                (-11368).toShort(),
                (-11324).toShort(),
                (-11326).toShort(),
                (-11326).toShort(),
                (-11326).toShort(),
                (-11323).toShort(),
                (-13668).toShort(),
                (-13685).toShort(),
                (-13685).toShort(),
                (-13674).toShort(),
                (-13685).toShort(),
                (9804).toShort(),
                (9819).toShort(),
                (9807).toShort(),
                (9803).toShort(),
                (9815).toShort(),
                (9804).toShort(),
                (9819).toShort(),
                (9853).toShort(),
                (9809).toShort(),
                (9808).toShort(),
                (9802).toShort(),
                (9819).toShort(),
                (9798).toShort(),
                (9802).toShort(),
                (9750).toShort(),
                (9744).toShort(),
                (9744).toShort(),
                (9744).toShort(),
                (9751).toShort(),
                (9200).toShort(),
                (9202).toShort(),
                (9187).toShort(),
                (9156).toShort(),
                (9187).toShort(),
                (9189).toShort(),
                (9214).toShort(),
                (9209).toShort(),
                (9200).toShort(),
                (9151).toShort(),
                (9145).toShort(),
                (9145).toShort(),
                (9145).toShort(),
                (9150).toShort(),
                (7330).toShort(),
                (7349).toShort(),
                (7329).toShort(),
                (7333).toShort(),
                (7353).toShort(),
                (7330).toShort(),
                (7349).toShort(),
                (7313).toShort(),
                (7347).toShort(),
                (7332).toShort(),
                (7353).toShort(),
                (7334).toShort(),
                (7353).toShort(),
                (7332).toShort(),
                (7337).toShort(),
                (7416).toShort(),
                (7422).toShort(),
                (7422).toShort(),
                (7422).toShort(),
                (7417).toShort(),
                (7281).toShort(),
                (7283).toShort(),
                (7266).toShort(),
                (7237).toShort(),
                (7266).toShort(),
                (7268).toShort(),
                (7295).toShort(),
                (7288).toShort(),
                (7281).toShort(),
                (7230).toShort(),
                (7224).toShort(),
                (7224).toShort(),
                (7224).toShort(),
                (7231).toShort(),
                (-2278).toShort(),
                (-2297).toShort(),
                (-2282).toShort(),
                (-2274).toShort(),
                (-3245).toShort(),
                (-3260).toShort(),
                (-3248).toShort(),
                (-3244).toShort(),
                (-3256).toShort(),
                (-3245).toShort(),
                (-3260).toShort(),
                (-3230).toShort(),
                (-3250).toShort(),
                (-3249).toShort(),
                (-3243).toShort(),
                (-3260).toShort(),
                (-3239).toShort(),
                (-3243).toShort(),
                (-3319).toShort(),
                (-3313).toShort(),
                (-3313).toShort(),
                (-3313).toShort(),
                (-3320).toShort(),
                (-2982).toShort(),
                (-2984).toShort(),
                (-2999).toShort(),
                (-2962).toShort(),
                (-2999).toShort(),
                (-2993).toShort(),
                (-2988).toShort(),
                (-2989).toShort(),
                (-2982).toShort(),
                (-3051).toShort(),
                (-3053).toShort(),
                (-3053).toShort(),
                (-3053).toShort(),
                (-3052).toShort(),
                (20149).toShort(),
                (20144).toShort(),
                (20135).toShort(),
                (20119).toShort(),
                (20155).toShort(),
                (20154).toShort(),
                (20135).toShort(),
                (20145).toShort(),
                (20154).toShort(),
                (20128).toShort(),
                (20121).toShort(),
                (20149).toShort(),
                (20154).toShort(),
                (20149).toShort(),
                (20147).toShort(),
                (20145).toShort(),
                (20134).toShort(),
                (-26414).toShort(),
                (-26417).toShort(),
                (-26402).toShort(),
                (-26410).toShort(),
                (5310).toShort(),
                (5308).toShort(),
                (5293).toShort(),
                (5258).toShort(),
                (5293).toShort(),
                (5291).toShort(),
                (5296).toShort(),
                (5303).toShort(),
                (5310).toShort(),
                (5361).toShort(),
                (5367).toShort(),
                (5367).toShort(),
                (5367).toShort(),
                (5360).toShort(),
                (17555).toShort(),
                (17628).toShort(),
                (17610).toShort(),
                (17627).toShort(),
                (17538).toShort(),
                (17552).toShort(),
                (17553).toShort()
            )

        // Decodes a slice of the encoded table with an XOR key.
        private fun decodeString(start: Int, end: Int, key: Int): String {
            // end - start sets the length of the result. Equal bounds give an empty string, and a
            // negative length fails here before any lookup.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // Each entry is XORed with the key truncated to 16 bits and then widened back to a
                // char, as in DeleteAllObserver.decodeString, but against this table.
                chars[i] = (encodedStrings[start + i] xor key.toShort()).toInt().toChar()
            }
            return String(chars)
        }
    }
}
