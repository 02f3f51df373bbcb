/*
 * Lets the user pick a device brand and model and send it as a premium request. The device list
 * comes from the view model's state flow and fills the brand dropdown, and picking a brand fills
 * the model dropdown. Send checks that a model is entered and that the user has a subscription or
 * a ticket, then disables the controls and hands a Request with a fetched token to the view model.
 * The request state shows either success, which clears the form, zeroes the ticket and leaves the
 * screen, or an error, which enables the controls again. The ticket and network observers both
 * decide whether the request card is visible, and banner and rewarded ads load only for users
 * without a subscription.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.hideKeyboard
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsMessage.toast
import com.apps.sensibilidade20.databinding.FragmentRequestPremiumBinding
import com.apps.sensibilidade20.domain.model.Device
import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class RequestPremiumFragment : Hilt_RequestPremiumFragment(R.layout.fragment_request_premium) {

    /**
     * Set in onViewCreated and set back to null in onDestroyView, so it refers to the current view
     * only.
     */
    private var _binding: FragmentRequestPremiumBinding? = null
    /**
     * Throws if read while no view exists, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the fragment rather than its view, so its state outlives a re-created view.
     */
    private val viewModel: RequestPremiumViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRequestPremiumBinding.bind(view)

        // Listeners and observers are set up before any ad work starts; every step uses the
        // binding bound just above.
        setupToolbar()
        initListener()
        initObserver()
        setupAds()
        isNetworkAvailable()
        loadRewarded()
        setupRewardedAds()
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.request)
        binding.toolbar.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initListener() {
        binding.btnSend.setOnClickListener { v ->
            requireContext().hideKeyboard(v)
            // Validation, the subscription check and the ticket check all happen in
            // verifyAdsManager before anything is sent.
            verifyAdsManager()
        }
        binding.commentDevice.setOnClickListener {
            // The value is read at tap time, so a null or empty value falls through to the toast
            // branch below.
            viewModel.commentDevice.value.let { url ->
                if (!url.isNullOrEmpty()) {
                    val webpage = Uri.parse(url)
                    // The action comes from the shared table through decodeString, and the parsed
                    // URL is the intent's data.
                    val intent = Intent(decodeString(22, 48, 2404), webpage)
                    // When no installed activity resolves the intent, a toast is shown instead of
                    // calling startActivity.
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    } else {
                        requireContext().toast(decodeString(67, 96, 3619))
                    }
                } else {
                    Toast.makeText(requireContext(),
                        decodeString(96, 107, 5538),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it restarts from the
            // flow's current value each time the view is started again; it ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every non-null state is handled once and then reset to null, so a restarted
                // collection does not show the list or the alert a second time.
                viewModel.uiStateDeviceList.collect { uiState ->
                    when (uiState) {
                        is UiState.Loading -> {
                            binding.progressbar.show()
                        }

                        is UiState.Success -> {
                            // Replaces the brand adapter and listener with ones built from this
                            // list.
                            setupBrandAndModel(uiState.data)
                            viewModel.resetUiStateDeviceList()
                            binding.progressbar.hide()
                        }

                        is UiState.Error -> {
                            binding.progressbar.hide()
                            UtilsMessage.showAlert(requireContext(),
                                decodeString(0, 5, -29956, alertTitleChars),
                                uiState.message)
                            viewModel.resetUiStateDeviceList()
                        }

                        // No state: nothing yet, or a result already handled.
                        null -> {}
                    }
                }
            }
        }
        // LiveData passes its latest value to each new view's observer, so a state that was
        // already shown is seen again by a re-created view.
        viewModel.uiStateRequest.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiState.Loading -> {
                    binding.progressbar.show()
                }

                is UiState.Success -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The progress bar stays up for one second before the success handling
                        // clears the form and leaves the screen. A view left meanwhile ends the
                        // wait, and its next view gets the same result again.
                        delay(1000)
                        binding.progressbar.hide()
                        showSuccess()
                    }
                }

                is UiState.Error -> {
                    binding.progressbar.hide()
                    // The error is logged as well as shown to the user.
                    Log.e(decodeString(118, 123, 13327), uiState.message)
                    // The controls come back so the user can send again, and is told why it failed.
                    buttonEnable(true)
                    UtilsMessage.showAlert(requireContext(),
                        decodeString(0, 5, -29956, alertTitleChars),
                        uiState.message)
                }
            }
        }
        // The no-ticket panel shows only when the ticket count is zero and the user has no
        // subscription; in every other case the request card shows.
        viewModel.ticketValue.observe(viewLifecycleOwner) { ticket ->
            if (ticket == 0 && !SensibilidadeApp.prefs.subscription) {
                binding.relativeLayoutCardView.hide()
                binding.includedNoTicket.root.show()
            } else {
                binding.includedNoTicket.root.hide()
                binding.relativeLayoutCardView.show()
            }
        }
    }

    /**
     * Registers an observer and returns nothing; it does not answer whether the network is up.
     */
    private fun isNetworkAvailable() {
        val connection = NetworkConnection(requireContext())
        // This observer also toggles relativeLayoutCardView, as the ticket observer does. Back
        // online, the card shows only where the ticket observer left the no-ticket panel hidden.
        connection.observe(viewLifecycleOwner) { isInternetAvailable ->
            if (isInternetAvailable) {
                binding.includeNetwork.contentNetwork.hide()
                if (!binding.includedNoTicket.root.isVisible) binding.relativeLayoutCardView.show()
            } else {
                binding.includeNetwork.contentNetwork.show()
                binding.relativeLayoutCardView.hide()
            }
        }
    }

    private fun setupBrandAndModel(devices: List<Device>) {
        // Brands are de-duplicated, keeping first occurrence, then reversed. For example, devices
        // with brands A, B, A give the list [B, A]. A position from the dropdown indexes into the
        // adapter's list, which typing filters.
        val brands = devices.map { it.brand }.distinct().reversed()
        val adapterBrand = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            brands
        )
        binding.acBrand.setAdapter(adapterBrand)
        // Configurar el listener para cuando se seleccione una marca
        binding.acBrand.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                // Obtener la marca seleccionada (the position is in the list the typed text filtered)
                val selectedBrand = adapterBrand.getItem(position)
                // Filtrar y obtener todos los modelos correspondientes a la marca seleccionada
                val models = devices.filter { it.brand == selectedBrand }
                    .map { "${it.brand} ${it.model}" }.distinct().reversed()
                // For example, brand A with models X, Y, X gives ["A X", "A Y"], which reverses to
                // ["A Y", "A X"].
                val adapterModel = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    models
                )
                // The model dropdown is rebuilt each time a brand is picked.
                binding.acModel.setAdapter(adapterModel)
                // Clears the model text, so a model from the brand picked before does not stay in
                // the field.
                binding.acModel.setText(requireContext().getString(R.string.empty_text))
            }
    }

    /**
     * Subscribers never request a rewarded ad here.
     */
    private fun loadRewarded() {
        if (!SensibilidadeApp.prefs.subscription) {
            viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
        }
    }

    private fun setupRewardedAds() {
        //rewarded video
        val titleDialog = getString(R.string.title_get_more_ticket)
        val msgDialog = getString(R.string.msg_out_of_tickets)
        // The ticket count is read from the view model at click time; with zero tickets the user
        // confirms a dialog before the rewarded ad is shown.
        binding.includedNoTicket.btnTicket.setOnClickListener {
            val ticket = viewModel.ticket
            if (ticket == 0) {
                UtilsMessage.alertDialog(requireContext(), titleDialog, msgDialog) {
                    // The callback passed to showRewardedAd is empty, so this screen reacts to a
                    // reward only through the ticketValue observer.
                    viewModel.showRewardedAd(requireActivity()) { }
                }
            } else
                requireContext().toast(getString(R.string.got_coins))
        }
        //load rewarded
        viewModel.rewardedAdLoaded.observe(viewLifecycleOwner) { loaded ->
            if (!loaded) {
                viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
            }
        }
    }

    private fun buttonEnable(enable: Boolean = false) {
        // By default this disables the inputs, Send and back, so a second request cannot be
        // submitted while one is pending; a failed request enables them again.
        binding.acBrand.isEnabled = enable
        binding.acModel.isEnabled = enable
        binding.btnSend.isEnabled = enable
        binding.switchDpi.isEnabled = enable
        binding.toolbar.ibBack.isEnabled = enable
    }

    /**
     * Only the model field is checked; a model entry already contains its brand.
     */
    private fun validateInput(): Boolean {
        return if (binding.acModel.text.isEmpty()) {
            // Puts the error on the model field and blocks sending.
            binding.acModel.error = getString(R.string.enterAnDevice)
            false
        } else true
    }

    /**
     * Validation runs first, so an empty model never reaches the ticket check.
     */
    private fun verifyAdsManager() {
        if (!validateInput()) return
        if (SensibilidadeApp.prefs.subscription) {
            sentRequest()
        } else {
            // This check reads the ticket count from prefs, not from the view model.
            if (SensibilidadeApp.prefs.ticket == 0)
                requireContext().toast(getString(R.string.no_tickets_available),
                    Toast.LENGTH_LONG)
            else sentRequest()
        }
    }

    private fun sentRequest() {
        // Controls are disabled before the token is fetched, so a second tap cannot send twice.
        buttonEnable()
        // The token is awaited inside the coroutine, so the Request is built only after getToken
        // returns.
        lifecycleScope.launch {
            val token = viewModel.getToken()
            // The fields are, in order: the model text, Build.DEVICE, the locale string, the token
            // and the switch state.
            val request = Request(
                binding.acModel.text.toString(),
                Build.DEVICE,
                getLanguageAndCountry(),
                token,
                binding.switchDpi.isChecked
            )
            viewModel.requestPremium(request)
        }
    }

    /**
     * Reached one second after a successful request.
     */
    private fun showSuccess() {
        // Clears the edit texts found under the root view, not just this form's fields.
        UtilsCommon.clearEditText(binding.root.rootView)
        binding.acModel.clearFocus()
        binding.acModel.error = null
        // Setting the ticket to zero means a user without a subscription is stopped by
        // verifyAdsManager until a new ticket is saved.
        SensibilidadeApp.prefs.saveTicket(0)
        requireContext().toast(getString(R.string.request_send_successfully))
        // Leaves the screen, so the controls disabled by sentRequest are not enabled again here.
        findNavController().popBackStack()
    }

    // Decodes an XOR-masked string from the given range of a char table.
    private fun decodeString(start: Int, end: Int, key: Int, chars: ShortArray = encodedChars): String {
        return buildString {
            for (i in start until end) {
                append((chars[i].toInt() xor key).toChar())
            }
        }
    }

    /**
     * One table serves most strings on this screen, and each call site picks its own range and
     * key.
     */
    private val encodedChars = shortArrayOf(-31934,-22461,-22449,7099,7084,7096,7100,7072,7099,7084,7050,7078,7079,7101,7084,7089,7101,7137,7143,7143,7143,7136,2309,2314,2304,2326,2315,2317,2304,2378,2317,2314,2320,2305,2314,2320,2378,2309,2311,2320,2317,2315,2314,2378,2354,2349,2337,2355,7999,7976,7996,7992,7972,7999,7976,7950,7970,7971,7993,7976,7989,7993,8037,8035,8035,8035,8036,3693,3660,3587,3650,3667,3667,3587,3653,3660,3670,3661,3655,3587,3671,3660,3587,3660,3667,3654,3661,3587,3671,3659,3658,3664,3587,3702,3697,3695,5611,5580,5588,5571,5582,5579,5574,5506,5623,5616,5614,6668,6670,6675,6683,6670,6681,6671,6671,6686,6685,6670,13386,13437,13437,13408,13437,10807,10784,10793,10788,10801,10796,10803,10784,10761,10788,10812,10794,10800,10801,10758,10788,10807,10785,10771,10796,10784,10802,9481,9483,9498,9532,9473,9473,9498,9542,9536,9536,9536,9543,-23506,-23495,-23507,-23511,-23499,-23506,-23495,-23521,-23501,-23502,-23512,-23495,-23516,-23512,-23436,-23438,-23438,-23438,-23435,31426,31445,31452,31441,31428,31449,31430,31445,31484,31441,31433,31455,31429,31428,31475,31441,31426,31444,31462,31449,31445,31431,28306,28318,28319,28293,28308,28319,28293,28351,28308,28293,28294,28318,28291,28314,15064,15066,15051,15084,15051,15053,15062,15057,15064,14999,14993,14993,14993,14998,19964,19961,19915,19956,19960,19946,19934,19954,19955,19945,19964,19956,19955,19960,19951,32028,32030,32015,32040,32015,32009,32018,32021,32028,32083,32085,32085,32085,32082,-22855,-22866,-22854,-22850,-22878,-22855,-22866,-22904,-22876,-22875,-22849,-22866,-22861,-22849,-22813,-22811,-22811,-22811,-22814,-18646,-18648,-18631,-18658,-18631,-18625,-18652,-18653,-18646,-18587,-18589,-18589,-18589,-18588,-18200,-18177,-18197,-18193,-18189,-18200,-18177,-18213,-18183,-18194,-18189,-18196,-18189,-18194,-18205,-18254,-18252,-18252,-18252,-18253,-20346,-20348,-20331,-20302,-20331,-20333,-20344,-20337,-20346,-20279,-20273,-20273,-20273,-20280,7893,7895,7878,7904,7901,7901,7878,7908,7899,7895,7877,7834,7836,7836,7836,7835,5973,5954,5974,5970,5966,5973,5954,5988,5960,5961,5971,5954,5983,5971,5903,5897,5897,5897,5902,3786,3784,3801,3838,3801,3807,3780,3779,3786,3717,3715,3715,3715,3716,-29475,-29473,-29490,-29458,-29473,-29502,-29490,-29550,-29548,-29548,-29548,-29549,-4880,-4889,-4877,-4873,-4885,-4880,-4889,-4927,-4883,-4884,-4874,-4889,-4870,-4874,-4950,-4948,-4948,-4948,-4949,-3124,-3122,-3105,-3080,-3105,-3111,-3134,-3131,-3124,-3197,-3195,-3195,-3195,-3198)

    /**
     * Passed to decodeString as the table for the alert title, read over its five entries.
     */
    private val alertTitleChars = shortArrayOf(-30023,-30034,-30034,-30029,-30034)

    /**
     * The banner's pause, resume and destroy are forwarded from this fragment's lifecycle methods
     * below.
     */
    private fun setupAds() {
        if (!SensibilidadeApp.prefs.subscription)
            viewModel.loadBanner(binding.adViewContainer)
    }

    /**
     * The result is one decoded char, the language, two more decoded chars, the country and a
     * closing parenthesis; an empty country leaves nothing between the two decoded chars and the
     * parenthesis.
     */
    private fun getLanguageAndCountry(): String {
        val locale = Locale.getDefault()
        return StringBuilder(decodeString(0, 1, -31894)).append(locale.language)
            .append(decodeString(1, 3, -22417))
            .append(locale.country).append(')').toString()
    }

    /**
     * The banner is destroyed before the binding that holds its container is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.destroyBanner()
        _binding = null
    }

    /**
     * The banner is paused before the fragment's own pause runs.
     */
    override fun onPause() {
        viewModel.pauseBanner()
        super.onPause()
    }

    /**
     * The banner resumes only after the fragment's own resume has run.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resumeBanner()
    }

}
