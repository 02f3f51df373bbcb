/*
 * Runs the raffle screen. The user enters a player id, and if they subscribe or hold a ticket, the
 * id goes to ViewModelRaffles and the local ticket count is reset to zero. A rewarded ad is
 * offered only when the count is zero, and the counter text follows the view model's ticketValue.
 * A network observer swaps the content for an offline panel, and the instructions button opens the
 * view model's link in an outside app.
 */
package com.apps.sensibilidade20.presentation.ui.raffles

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.NetworkConnection
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.hideKeyboard
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage.alertDialog
import com.apps.sensibilidade20.core.utils.UtilsMessage.toast
import com.apps.sensibilidade20.databinding.FragmentRafflesBinding
import com.apps.sensibilidade20.domain.model.ID
import dagger.hilt.android.AndroidEntryPoint

/** Raffles: a ticket from a rewarded ad, the player id sent to the database, the instructions link. */
@AndroidEntryPoint(Fragment::class)
class RafflesFragment : Hilt_RafflesFragment(R.layout.fragment_raffles) {

    private var _binding: FragmentRafflesBinding? = null
    /**
     * Throws once onDestroyView has cleared it; the listeners and observers use it only while the
     * view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: ViewModelRaffles by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRafflesBinding.bind(view)

        setupToolbar()
        setupListeners()
        initObserver()
        isNetworkAvailable()
        // Ads are loaded only for non-subscribers.
        loadRewarded()
        setupRewardedAds()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title.text = getString(R.string.raffles)
            ibBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun setupListeners() {
        binding.btnParticipate.setOnClickListener {
            hideKeyboard(requireContext(), it)
            verifyTicket()
        }
        binding.btnInstructions.setOnClickListener {
            // The URL is read at click time, so a link not yet loaded arrives as null and gets the
            // unavailable toast.
            openInstructions(viewModel.youtubeUrl.value)
        }
    }

    private fun openInstructions(url: String?) {
        if (url.isNullOrEmpty()) {
            toast(requireContext(), getString(R.string.link_unavailable))
            return
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Checking resolveActivity first avoids an ActivityNotFoundException when no installed app
        // handles the link.
        if (link.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(link)
        } else {
            toast(requireContext(), getString(R.string.link_cannot_open))
        }
    }

    /** As on the request screens: the field first, then a ticket unless the user subscribes. */
    private fun verifyTicket() {
        if (!validateInput()) return
        // Any count other than 0 lets the entry through.
        if (SensibilidadeApp.prefs.subscription || viewModel.getTicket() != 0) {
            sentId()
        } else {
            toast(requireContext(), getString(R.string.no_tickets_available), Toast.LENGTH_LONG)
        }
    }

    private fun validateInput(): Boolean {
        // Only a fully empty field is refused; spaces pass here and are trimmed away in sentId.
        if (binding.etEnterId.text.toString().isEmpty()) {
            binding.etEnterId.error = getString(R.string.enter_id)
            return false
        }
        return true
    }

    private fun sentId() {
        viewModel.uploadId(ID(binding.etEnterId.text.toString().trim()))
        // The field is cleared right after the id is read, so a second entry needs the id typed
        // again.
        binding.etEnterId.setText(R.string.empty_text)
        // The raffle ticket is spent by the entry.
        SensibilidadeApp.prefs.saveTicketRaffles(0)
        binding.ticketCounter.text = getString(R.string.ticket, viewModel.getTicket().toString())
        // This toast is shown as soon as uploadId is called; it does not wait for the upload's
        // result.
        toast(requireContext(), getString(R.string.id_send_successfully), Toast.LENGTH_LONG)
    }

    private fun initObserver() {
        viewModel.ticketValue.observe(viewLifecycleOwner) {
            binding.ticketCounter.text = getString(R.string.ticket, it.toString())
        }
    }

    private fun isNetworkAvailable() {
        val connection = NetworkConnection(requireContext())
        // The observer is tied to the view lifecycle, so the panel switching stops when the view
        // is destroyed.
        connection.observe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) {
                hide(binding.includeNetwork.contentNetwork)
                show(binding.svContent)
            } else {
                show(binding.includeNetwork.contentNetwork)
                hide(binding.svContent)
            }
        }
    }

    private fun loadRewarded() {
        if (!SensibilidadeApp.prefs.subscription) {
            viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
        }
    }

    private fun setupRewardedAds() {
        binding.btnViewAds.setOnClickListener {
            // A user who already holds a ticket is told so instead of being offered another ad.
            if (viewModel.getTicket() == 0) {
                alertDialog(
                    requireContext(),
                    getString(R.string.title_get_more_ticket),
                    getString(R.string.msg_out_of_tickets)
                ) {
                    // The counter follows ticketValue, which the view model updates on reward.
                    viewModel.showRewardedAd(requireActivity()) { }
                }
            } else {
                toast(requireContext(), getString(R.string.already_have_ticket))
            }
        }
        // Whenever the view model reports that no rewarded ad is loaded, another load is
        // requested; this path does not check the subscription the way loadRewarded does.
        viewModel.rewardedAdLoaded.observe(viewLifecycleOwner) { isAdLoaded ->
            if (!isAdLoaded) viewModel.loadRewardedAd(getString(R.string.admob_rewarded_request))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be freed while the fragment stays on the back stack.
        _binding = null
    }
}
