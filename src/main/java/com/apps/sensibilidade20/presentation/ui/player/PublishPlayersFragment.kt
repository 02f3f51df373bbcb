/*
 * Lets the user submit a sensitivity preset. The fragment checks the name, the device and eight
 * whole-number fields, turns them into a Players object and hands it to PublishPlayersViewModel.
 * It then follows the upload state that the view model publishes, which drives the progress bar,
 * the send button's enabled state, and whether the screen closes or an alert appears. The view
 * binding lives only between onViewCreated and onDestroyView.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.hideKeyboard
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.core.utils.UtilsMessage.toast
import com.apps.sensibilidade20.databinding.FragmentPublishPlayersBinding
import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.presentation.common.UiState
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PublishPlayersFragment : Hilt_PublishPlayersFragment(R.layout.fragment_publish_players) {

    private var _binding: FragmentPublishPlayersBinding? = null
    /**
     * Throws if read after onDestroyView, so only code running while the view exists may use it;
     * the observer is tied to viewLifecycleOwner for that reason.
     */
    private val binding get() = _binding!!

    private val viewModel: PublishPlayersViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPublishPlayersBinding.bind(view)

        setupToolbar()
        initListener()
        initObserver()
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.publish)
        binding.toolbar.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initListener() {
        binding.btnSend.setOnClickListener {
            hideKeyboard(requireContext(), it)
            // players() parses with toInt, so it must run only after validateInput has accepted
            // every number field; otherwise the parse would throw.
            if (validateInput()) {
                viewModel.uploadPlayers(players())
            }
        }
    }

    private fun initObserver() {
        // LiveData hands its latest state to a newly created view, so a view rebuilt mid-upload
        // shows the progress bar and the disabled button again.
        viewModel.uiStateUpload.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {
                    show(binding.progressBar)
                    binding.btnSend.isEnabled = false
                }
                is UiState.Success -> {
                    hide(binding.progressBar)
                    toast(requireContext(), getString(R.string.publish_success))
                    // The button is left disabled here because the screen is closed right away.
                    findNavController().popBackStack()
                }
                is UiState.Error -> {
                    hide(binding.progressBar)
                    binding.btnSend.isEnabled = true
                    UtilsMessage.showAlert(requireContext(), getString(R.string.publish), state.message)
                }
            }
        }
    }

    private fun numberFields() = with(binding) {
        listOf(etGeneral, etRedDot, etScopeX2, etScopeX4, etAwm, etCamera, etDpi, etShot)
    }

    /** Every field must be filled (the numbers with a whole number); each one that is not gets an error. */
    private fun validateInput(): Boolean {
        var valid = true
        for (field in listOf(binding.etUser, binding.etDevice)) {
            if (field.text.toString().trim().isEmpty()) valid = refuse(field)
        }
        for (field in numberFields()) {
            // The text is not trimmed, so " 5" is refused; toIntOrNull also refuses decimals and
            // values outside Int range such as 3000000000, while "-5" passes.
            if (field.text.toString().toIntOrNull() == null) valid = refuse(field)
        }
        return valid
    }

    /**
     * Sets the error on the field and returns false, so validateInput can write valid =
     * refuse(field) in one step.
     */
    private fun refuse(field: TextInputEditText): Boolean {
        field.error = getString(R.string.field_required)
        return false
    }

    private fun players(): Players = with(binding) {
        // A local helper, visible only inside players(); it trusts the text to be a valid Int.
        fun TextInputEditText.number() = text.toString().toInt()
        // The device text becomes title and the user text becomes player; the camera field feeds
        // lookFree and the shot field feeds btnShot.
        Players(
            title = etDevice.text.toString().trim(),
            player = etUser.text.toString().trim(),
            general = etGeneral.number(),
            redDot = etRedDot.number(),
            scope2 = etScopeX2.number(),
            scope4 = etScopeX4.number(),
            awm = etAwm.number(),
            lookFree = etCamera.number(),
            dpi = etDpi.number(),
            btnShot = etShot.number()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be freed while the fragment stays on the back stack.
        _binding = null
    }
}
