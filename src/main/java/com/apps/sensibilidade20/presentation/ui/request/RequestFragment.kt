/*
 * Lets a user send a device request from a form, spending tickets unless they hold a subscription,
 * and shows a rewarded ad offer when no tickets are left. onViewCreated binds the view and wires
 * the toolbar, the listeners, the ticket observer, the connectivity observer and the rewarded ads
 * in that order; onDestroyView drops the binding. A send goes through validateInput, then a ticket
 * or subscription check in verifyAdsManager, then a coroutine in sendRequest that fetches a token,
 * hands a Request to the view model and finishes in showSuccess. The ticket observer and the
 * connectivity observer share the visibility of the card and the no-ticket panel.
 */
package com.apps.sensibilidade20.presentation.ui.request

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.hideKeyboard
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage.alertDialog
import com.apps.sensibilidade20.core.utils.UtilsMessage.toast
import com.apps.sensibilidade20.databinding.FragmentRequestBinding
import com.apps.sensibilidade20.domain.model.Request
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class RequestFragment : Hilt_RequestFragment(R.layout.fragment_request) {

    private var _binding: FragmentRequestBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the ticket and ad state live as long as the fragment, not only
     * as long as its view.
     */
    private val viewModel: RequestViewModel by viewModels()

    private fun setupToolbar() {
        binding.toolbar.apply {
            title.text = getString(R.string.request)
            ibBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun setupListeners() {
        binding.btnSend.setOnClickListener {
            hideKeyboard(requireContext(), it)
            verifyAdsManager()
        }

        binding.commentDevice.setOnClickListener {
            // Each click reads the link the view model holds once.
            viewModel.commentDevice.value.let { url ->
                if (!url.isNullOrEmpty()) {
                    val uri = Uri.parse(url)
                    // The action string is rebuilt by decode, and the parsed link becomes the
                    // intent's data.
                    val link = Intent(decode(125, 151, 22786), uri)

                    // Starting the intent only when an activity resolves it avoids an
                    // ActivityNotFoundException; otherwise a message is shown.
                    if (link.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(link)
                    } else {
                        toast(
                            requireContext(),
                            decode(170, 199, 18854)
                        )
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        decode(199, 210, 23182),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Subscribers always send; others send only with a nonzero ticket count, so a count of 0 stops
     * here with a long toast.
     */
    private fun verifyAdsManager() {
        if (!validateInput()) return

        if (SensibilidadeApp.prefs.subscription) {
            sendRequest()
        } else {
            if (SensibilidadeApp.prefs.getTicket() == 0) {
                toast(
                    requireContext(),
                    getString(R.string.no_tickets_available),
                    Toast.LENGTH_LONG
                )
            } else {
                sendRequest()
            }
        }
    }

    private fun sendRequest() {

        lifecycleScope.launch {
            val token = viewModel.getToken()
            // Validation runs again after the suspending getToken call, because the field may have
            // changed while the coroutine was suspended; an empty field sends nothing.
            if (!validateInput()) return@launch
            val device = binding.etDevice.text.toString().trim()
            // Build.DEVICE is the hardware device name reported by the system, sent next to the
            // name the user typed.
            val model = Build.DEVICE
            val language = getLanguageAndCountry()

            // Fields go in this order: the trimmed user text, the system device name, the locale
            // string, the token and false.
            viewModel.sentRequest(Request(
                device,
                model,
                language,
                token,
                false
            ))

            show(binding.progressbar)
            binding.btnSend.isEnabled = false

            showSuccess()

        }

    }

    private fun showSuccess() {

        binding.etDevice.setText(R.string.empty_text)
        hide(binding.progressbar)
        binding.btnSend.isEnabled = true

        // The ticket count is set to 0 rather than lowered by one, so a user holding 3 tickets is
        // left with 0 after one send.
        SensibilidadeApp.prefs.saveTicket(0)

        toast(requireContext(), getString(R.string.request_send_successfully), Toast.LENGTH_LONG)

        // Leaves the screen once the request has been handed to the view model.
        findNavController().popBackStack()
    }

    /**
     * Only a completely empty field is rejected. Whitespace-only text passes here and becomes
     * empty after the trim in sendRequest.
     */
    private fun validateInput(): Boolean = with(binding) {
        val device = etDevice.text.toString()

        if (device.isEmpty()) {
            etDevice.error = getString(R.string.enterAnDevice)
            return false
        }
        return true
    }

    /**
     * Observes connectivity for the life of the view; when offline it shows the network panel and
     * hides the card, whatever the ticket state.
     */
    private fun isNetworkAvailable() {
        val connection = NetworkConnection(requireContext())
        connection.observe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) {
                hide(binding.includeNetwork.contentNetwork)
                // The card shows only where the ticket observer left the no-ticket panel hidden.
                if (!binding.includedNoTicket.root.isVisible) show(binding.relativeLayoutCardView)
            } else {
                show(binding.includeNetwork.contentNetwork)
                hide(binding.relativeLayoutCardView)
            }
        }
    }

    private fun initObserver() {
        // Each new count rewrites the counter text and chooses which of the card and the no-ticket
        // panel is visible.
        viewModel.ticketValue.observe(viewLifecycleOwner) {
            binding.ticketCounter.text = getString(R.string.ticket, it.toString())

            // The panel appears only for a count of 0 without a subscription; a subscriber at 0
            // still gets the card.
            if (it == 0 && !SensibilidadeApp.prefs.subscription) {
                hide(binding.relativeLayoutCardView)
                show(binding.includedNoTicket.root)
            } else {
                hide(binding.includedNoTicket.root)
                show(binding.relativeLayoutCardView)
            }
        }
    }

    private fun loadRewarded() {
        // Subscribers skip the first ad load, since they never spend tickets.
        if (!SensibilidadeApp.prefs.subscription) {
            viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
        }
    }

    private fun setupRewardedAds() {
        val title = getString(R.string.title_get_more_ticket)
        val msg = getString(R.string.msg_out_of_tickets)

        binding.includedNoTicket.btnTicket.setOnClickListener {
            // The ad dialog is offered only at 0 tickets; with any tickets left the user is only
            // told they already have some.
            if (viewModel.getTicket() == 0) {
                alertDialog(context = requireContext(), title = title, message = msg) {
                    // Once the reward arrives, the callback rereads the count from the view model
                    // and writes it into the counter text.
                    viewModel.showRewardedAd(requireActivity()) {
                        binding.ticketCounter.text =
                            getString(R.string.ticket, viewModel.getTicket().toString())
                    }
                }
            } else {
                val message = getString(R.string.got_coins)
                toast(context = requireContext(), message = message)
            }

        }

        // Whenever the loaded flag reads false, another load is requested, so a new ad is fetched
        // after one is used or fails to load.
        viewModel.rewardedAdLoaded.observe(viewLifecycleOwner) { isAdLoaded ->
            if (!isAdLoaded) {
                viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
            }
        }

    }

    private fun getLanguageAndCountry(): String {
        val locale = Locale.getDefault()
        // Joins one decoded character, the language code, two decoded characters, the country code
        // and a closing parenthesis; with language "pt" and country "BR" the middle reads "pt",
        // then the two characters, then "BR)".
        return "${decode(0, 1, -22383)}${locale.language}${decode(1, 3, -31651)}${locale.country})"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated through the constructor's layout id, so the binding
        // attaches to the existing view instead of inflating a new one.
        _binding = FragmentRequestBinding.bind(view)

        setupToolbar()
        setupListeners()
        initObserver()
        isNetworkAvailable()
        loadRewarded()
        setupRewardedAds()
    }

    private companion object {
        // XOR-encoded string table, read through decode()
        private val ENCODED_STRINGS = shortArrayOf(
            -22343, -31631, -31619, 12573, 12554, 12547, 12558, 12571, 12550, 12569, 12554, 12579,
            12558, 12566, 12544, 12570, 12571, 12588, 12558, 12573, 12555, 12601, 12550, 12554, 12568, 11762, 11760,
            11745, 11719, 11770, 11770, 11745, 11709, 11707, 11707, 11707, 11708, -20726, -20707, -20727, -20723,
            -20719, -20726, -20707, -20677, -20713, -20714, -20724, -20707, -20736, -20724, -20656, -20650, -20650,
            -20650, -20655, 30629, 30642, 30651, 30646, 30627, 30654, 30625, 30642, 30619, 30646, 30638, 30648, 30626,
            30627, 30612, 30646, 30629, 30643, 30593, 30654, 30642, 30624, 28458, 28454, 28455, 28477, 28460, 28455,
            28477, 28423, 28460, 28477, 28478, 28454, 28475, 28450, 9669, 9671, 9686, 9713, 9686, 9680, 9675, 9676,
            9669, 9610, 9612, 9612, 9612, 9611, -29513, -29536, -29516, -29520, -29524, -29513, -29536, -29562, -29526,
            -29525, -29519, -29536, -29507, -29519, -29459, -29461, -29461, -29461, -29460, 22883, 22892, 22886, 22896,
            22893, 22891, 22886, 22828, 22891, 22892, 22902, 22887, 22892, 22902, 22828, 22883, 22881, 22902, 22891,
            22893, 22892, 22828, 22868, 22859, 22855, 22869, 19513, 19502, 19514, 19518, 19490, 19513, 19502, 19464,
            19492, 19493, 19519, 19502, 19507, 19519, 19555, 19557, 19557, 19557, 19554, 18920, 18889, 18822, 18887,
            18902, 18902, 18822, 18880, 18889, 18899, 18888, 18882, 18822, 18898, 18889, 18822, 18889, 18902, 18883,
            18888, 18822, 18898, 18894, 18895, 18901, 18822, 18931, 18932, 18922, 23239, 23264, 23288, 23279, 23266,
            23271, 23274, 23214, 23259, 23260, 23234, 28784, 28786, 28771, 28740, 28771, 28773, 28798, 28793, 28784,
            28735, 28729, 28729, 28729, 28734, -19389, -19372, -19392, -19388, -19368, -19389, -19372, -19342, -19362,
            -19361, -19387, -19372, -19383, -19387, -19431, -19425, -19425, -19425, -19432, -26841, -26843, -26828,
            -26861, -26828, -26830, -26839, -26834, -26841, -26776, -26770, -26770, -26770, -26775, -30304, -30281,
            -30301, -30297, -30277, -30304, -30281, -30317, -30287, -30298, -30277, -30300, -30277, -30298, -30293,
            -30214, -30212, -30212, -30212, -30213, -19040, -19038, -19021, -19052, -19021, -19019, -19026, -19031,
            -19040, -18961, -18967, -18967, -18967, -18962, 6506, 6504, 6517, 6525, 6504, 6527, 6505, 6505, 6520, 6523,
            6504, 2451, 2436, 2448, 2452, 2440, 2451, 2436, 2466, 2446, 2447, 2453, 2436, 2457, 2453, 2505, 2511, 2511,
            2511, 2504, 7565, 7567, 7582, 7609, 7582, 7576, 7555, 7556, 7565, 7618, 7620, 7620, 7620, 7619, -5612,
            -5629, -5609, -5613, -5617, -5612, -5629, -5595, -5623, -5624, -5614, -5629, -5602, -5614, -5554, -5560,
            -5560, -5560, -5553, -569, -571, -556, -525, -556, -558, -567, -562, -569, -632, -626, -626, -626, -631
        )

        /**
         * Each output character is the table entry at start plus its offset, XORed with key, with
         * only the low 16 bits kept by toChar. decode(1, 3, key) reads indices 1 and 2 and returns
         * two characters. end below start gives a negative array size, and an end past the table
         * throws an index error.
         */
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (ENCODED_STRINGS[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
