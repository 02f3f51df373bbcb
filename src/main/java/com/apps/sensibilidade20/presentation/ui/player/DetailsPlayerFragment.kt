package com.apps.sensibilidade20.presentation.ui.player

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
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
import com.apps.sensibilidade20.databinding.FragmentDetailsPlayerBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DetailsPlayerFragment : Hilt_DetailsPlayerFragment(R.layout.fragment_details_player) {

    private var _binding: FragmentDetailsPlayerBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: DetailsPlayerViewModel by viewModels()
    private val args: DetailsPlayerFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before the init calls below, since every one of them reads views
        // through it.
        _binding = FragmentDetailsPlayerBinding.bind(view)

        initObserver()
        initListener()
        getDetailsPlayerArgs()
        setupToolbar()
        setupAds()
    }

    /**
     * Carrega os dados do argumento `player` e configura a UI de detalhes.
     * - Atualiza os campos de texto e barras de progresso (General, DotRed, ScopeX2, ScopeX4, Awm, Camera)
     * - Exibe ou oculta a seção de DPI conforme `player.dpi != 0`
     */
    private fun getDetailsPlayerArgs() = with(binding) {
        val player = args.player
        // A dpi of 0 hides the label, the value and the divider together, so the section never
        // shows half-visible.
        setVisibility(tvDpi, player.dpi != 0)
        setVisibility(quantityDpi, player.dpi != 0)
        setVisibility(divide, player.dpi != 0)
        toolbar.toolbar.title = player.title
        // The subtitle is set to an empty string so the toolbar shows only the player title.
        toolbar.toolbar.subtitle = ""
        fireButtonQuantity.text = player.btnShot.toString()
        quantityDpi.text = player.dpi.toString()
        updateProgress(quantityGeneral, progressGeneral, player.general)
        updateProgress(quantityDotRed, progressDotRed, player.redDot)
        updateProgress(quantityScopeX2, progressScopeX2, player.scope2)
        updateProgress(quantityScopeX4, progressScopeX4, player.scope4)
        updateProgress(quantityAwm, progressAwm, player.awm)
        updateProgress(quantityCamera, progressCamera, player.lookFree)
    }

    /**
     * Registra listener no ícone final da toolbar. Ao acionar, exibe o dialog
     * para solicitar o nome e chama `saveFavorite` com o título informado.
     */
    private fun initListener() {
        binding.toolbar.endIcon.setOnClickListener {
            UtilsViews.dialogNameFavorite(requireContext()) { name ->
                saveFavorite(name)
            }
        }
    }

    /**
     * Observa o estado de salvamento do favorito e exibe mensagens/alerts
     * de sucesso ou erro conforme o resultado do ViewModel.
     */
    private fun initObserver() {
        // viewLifecycleOwner stops delivery at onDestroyView, so this callback never touches
        // binding after it has been cleared.
        viewModel.uiStateSave.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {}
                is UiState.Success -> UtilsMessage.toast(requireContext(), getString(R.string.sensitivity_save_success_message))
                is UiState.Error -> {
                    // On error the loader is hidden here as well as at the end of the launch block
                    // in saveFavorite.
                    UtilsCommon.hide(binding.progressbar)
                    // The alert title comes from the encoded slice [252, 257), which gives a
                    // string of 5 chars.
                    UtilsMessage.showAlert(requireContext(), decode(252, 257, 11605), state.message)
                }
            }
        }
    }

    /**
     * Constrói um objeto `Favorite` a partir dos dados do argumento `player`
     * e do título informado pelo usuário, e inicia a gravação via ViewModel.
     * Exibe um loading temporário durante a operação.
     */
    private fun saveFavorite(titleFavorite: String) {
        fun dataFavorite(titleFavorite: String) = Favorite(
            title = titleFavorite,
            general = args.player.general,
            redDot = args.player.redDot,
            scope2 = args.player.scope2,
            scope4 = args.player.scope4,
            awm = args.player.awm,
            lookFree = args.player.lookFree,
            dpi = args.player.dpi,
            btnShot = args.player.btnShot
        )

        // The delay keeps the loader on screen for at least one second before the save request is
        // made.
        lifecycleScope.launch {
            UtilsCommon.show(binding.progressbar)
            delay(1000)
            viewModel.saveFavorite(dataFavorite(titleFavorite))
            // The view may be gone after the delay, since lifecycleScope outlives it.
            _binding?.let { UtilsCommon.hide(it.progressbar) }
        }
    }

    private fun setVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Atualiza o texto e o valor de progresso da barra correspondente.
     */
    private fun updateProgress(textView: TextView, progressBar: ProgressBar, value: Int) {
        textView.text = value.toString()
        // ProgressBar clamps the value to its own range, but the text above shows the raw number.
        progressBar.progress = value
    }


    /**
     * Configura ação do botão "voltar" na toolbar para retornar à navegação anterior.
     */
    private fun setupToolbar() = with(binding) {
        toolbar.toolbar.apply {
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Carrega o banner apenas quando o usuário não possui assinatura.
     */
    private fun setupAds() {
        // Subscribers never load a banner. The resume, pause and destroy calls below still run for
        // them.
        if (!SensibilidadeApp.prefs.subscription) {
            viewModel.loadBanner(binding.adViewContainer)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeBanner()
    }

    override fun onPause() {
        // The banner is paused before super.onPause, mirroring onResume, where it resumes after
        // super.
        viewModel.pauseBanner()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner lives inside adViewContainer, so it is destroyed before the binding reference
        // is dropped.
        viewModel.destroyBanner()
        _binding = null
    }

    companion object {
        private val encoded = shortArrayOf(20966, 20962, 20982, 20985, 20963, 20990, 20963, 20974, 20947, 20967, 20990, 21578,
            21575, 21592, 21575, 21578, 21579, 20536, 20540, 20520, 20519, 20541, 20512, 20541, 20528, 20494, 20524,
            20519, 20524, 20539, 20520, 20517, 26875, 26873, 26852, 26860, 26873, 26862, 26872, 26872, 26828, 26862,
            26853, 26862, 26873, 26858, 26855, 31390, 31386, 31374, 31361, 31387, 31366, 31387, 31382, 31403, 31360,
            31387, 31421, 31370, 31371, 28562, 28560, 28557, 28549, 28560, 28551, 28561, 28561, 28582, 28557, 28566,
            28592, 28551, 28550, 29590, 29586, 29574, 29577, 29587, 29582, 29587, 29598, 29620, 29572, 29576, 29591,
            29570, 29631, 29653, 22302, 22300, 22273, 22281, 22300, 22283, 22301, 22301, 22333, 22285, 22273, 22302,
            22283, 22326, 22364, 31552, 31556, 31568, 31583, 31557, 31576, 31557, 31560, 31586, 31570, 31582, 31553,
            31572, 31593, 31493, 28613, 28615, 28634, 28626, 28615, 28624, 28614, 28614, 28646, 28630, 28634, 28613,
            28624, 28653, 28545, 27619, 27623, 27635, 27644, 27622, 27643, 27622, 27627, 27603, 27621, 27647, 27362,
            27360, 27389, 27381, 27360, 27383, 27361, 27361, 27347, 27365, 27391, 27583, 27579, 27567, 27552, 27578,
            27559, 27578, 27575, 27533, 27567, 27555, 27563, 27580, 27567, 25576, 25578, 25591, 25599, 25578, 25597,
            25579, 25579, 25563, 25593, 25589, 25597, 25578, 25593, 9294, 9305, 9293, 9289, 9301, 9294, 9305, 9343,
            9299, 9298, 9288, 9305, 9284, 9288, 9236, 9234, 9234, 9234, 9237, -7226, -7223, -7227, -7219, 15968, 15991,
            15971, 15975, 15995, 15968, 15991, 15953, 15997, 15996, 15974, 15991, 15978, 15974, 15930, 15932, 15932,
            15932, 15931, 8226, 8224, 8241, 8214, 8241, 8247, 8236, 8235, 8226, 8301, 8299, 8299, 8299, 8300, 14776,
            14778, 14759, 14767, 14778, 14765, 14779, 14779, 14762, 14761, 14778, 11536, 11527, 11527, 11546, 11527,
            22048, 22053, 22039, 22056, 22052, 22070, 22018, 22062, 22063, 22069, 22048, 22056, 22063, 22052, 22067)

        // Decodifica o trecho [start, end) do array aplicando XOR com a chave
        private fun decode(start: Int, end: Int, key: Int): String {
            // The start index is inclusive and the end index exclusive. If end is past the array
            // size, indexing throws. If end is less than start, creating the array throws.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // Each short is XORed with the key and its low 16 bits become one char. Negative
                // shorts sign-extend in toInt, but toChar keeps only the low 16 bits.
                chars[i] = (encoded[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
