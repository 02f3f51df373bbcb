/*
 * Runs the settings screen: it binds the fragment view, shows the view model's dark-theme flag in
 * a switch and sends switch changes back to the view model. Each other row opens a screen, a
 * dialog or an external intent. onViewCreated creates the binding and then sets up the toolbar,
 * the observer and the listeners, in that order. onDestroyView clears the binding, so binding may
 * only be read between those two calls. Intent actions, extra keys and URIs are built when a row
 * is tapped by decode, which XORs a slice of the companion's ENCODED table with a key given at
 * each call.
 */
package com.apps.sensibilidade20.presentation.ui.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.utils.UtilsViews
import com.apps.sensibilidade20.databinding.FragmentSettingBinding
import com.apps.sensibilidade20.presentation.ui.subscriptions.SubscriptionsActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment through the Hilt_SettingFragment base class, which receives the
 * layout id so the view is inflated before onViewCreated.
 */
@AndroidEntryPoint(Fragment::class)
class SettingFragment : Hilt_SettingFragment(R.layout.fragment_setting) {

    private var _binding: FragmentSettingBinding? = null
    /**
     * The !! makes any read before onViewCreated or after onDestroyView throw a
     * NullPointerException, including from a click or an observer that fires late.
     */
    private val binding get() = _binding!!

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    private val viewModel: SettingViewModel by viewModels()

    /**
     * The listeners read binding when they run, not only when they are registered, so they rely on
     * the view still being attached.
     */
    private fun initListener() {


        binding.switchTheme.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setDarkTheme(isChecked)
        }

        // Também permitir clicar na linha inteira para alternar
        binding.btnSwitchTheme.setOnClickListener {
            // Reads the current switch state and flips it, so a tap anywhere on the row acts like
            // a tap on the switch itself.
            val newValue = !binding.switchTheme.isChecked
            binding.switchTheme.isChecked = newValue
            viewModel.setDarkTheme(newValue)
        }

        // Notificações
        binding.btnNotification.setOnClickListener {
            openNotificationSettings()
        }

        // Sobre
        binding.btnAbout.setOnClickListener {
            showAboutDialog()
        }

        // Premium
        binding.btnPremium.setOnClickListener {
            // Opens the subscriptions screen as a new activity on top of the current one, with no
            // extras.
            startActivity(Intent(requireContext(), SubscriptionsActivity::class.java))
        }

        // Compartilhar
        binding.btnShare.setOnClickListener {
            shareApp()
        }

        // Avaliar
        binding.btnRate.setOnClickListener {
            openAppInStore()
        }

        // Mais aplicativos
        binding.btnMoreApps.setOnClickListener {
            openDeveloperPage()
        }

        // Política de privacidade
        binding.btnPrivacyPolicy.setOnClickListener {
            showPrivacyPolicy()
        }
    }


    private fun openAppInStore() {
        // The action is decoded once and used for both the first intent and the fallback intent;
        // only the URI differs between them.
        val action = decode(0, 26, 11485)
        try {
            val intent = Intent(
                action,
                Uri.parse(decode(26, 70, 13460))
            )
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(
                action,
                Uri.parse(decode(70, 140, 9086))
            )
            startActivity(intent)
        }
    }

    private fun openDeveloperPage() {
        // The URI and the action are decoded from separate ranges of the table, each with its own
        // key. No fallback is tried if no activity can handle the intent.
        val developer = Uri.parse(decode(140, 203, -9351))
        startActivity(Intent(decode(203, 229, -1618), developer))
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        val action = decode(229, 271, -9177)
        // The action is the same on every API level. From API 26 one extra carries the package
        // name; below 26 two other extras carry the package name and the app's uid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = action
            intent.putExtra(decode(271, 305, -14774), requireContext().packageName)
        } else {
            intent.action = action
            intent.putExtra(decode(305, 316, -12059), requireContext().packageName)
            intent.putExtra(decode(316, 323, -8498), requireContext().applicationInfo.uid)
        }
        startActivity(intent)
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // observer never runs after binding has been cleared.
        viewModel.isDarkTheme.observe(viewLifecycleOwner) { isDark ->
            binding.switchTheme.isChecked = isDark
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.setting)
        // INVISIBLE rather than GONE hides the back button but keeps its space, so the title does
        // not shift.
        binding.toolbar.ibBack.visibility = View.INVISIBLE
    }

    private fun shareApp() {
        val shareIntent = Intent(decode(323, 349, -24548))
        // The shared text comes from a string resource with one format argument, which is filled
        // with a decoded value.
        val shareText = getString(
            R.string.share_app,
            decode(349, 419, -18424)
        )

        shareIntent.putExtra(decode(419, 444, -18843), shareText)
        shareIntent.type = "text/plain"
        // A null chooser title makes the system show its default title.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    private fun showAboutDialog() {
        // The view is inflated with no parent because the dialog attaches it through setView.
        val viewAbout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_about, null)

        val tvVersion = viewAbout.findViewById<TextView>(R.id.txt_app_version)
        // On API 33 and above the PackageInfoFlags overload is used; below that the int-flags
        // overload is used. Both ask for no extra flags.
        val appVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().packageManager.getPackageInfo(
                requireContext().packageName, PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        }

        tvVersion.text = getString(R.string.msg_about_version, appVersion.versionName)

        val dialog =
            AlertDialog.Builder(requireContext()).setView(viewAbout).setPositiveButton(decode(444, 446, 28191)) { dialog, _ ->
                    dialog.dismiss()
                }.create()

        dialog.show()

        // Define a cor do botão com base no tema
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton?.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.black_to_white
            )
        )
    }

    private fun showPrivacyPolicy() {
        val viewPoliticaPrivacidade =
            LayoutInflater.from(requireContext()).inflate(R.layout.item_politica, null)
        val webView = viewPoliticaPrivacidade.findViewById<WebView>(R.id.webView)

        // The WebView is set up before the dialog is built and shown, using the activity rather
        // than the fragment context.
        UtilsViews.configureWebView(
            requireActivity(), webView, decode(466, 499, -10598)
        )

        val dialog = AlertDialog.Builder(requireContext()).setView(viewPoliticaPrivacidade)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            // The WebView is destroyed however the dialog is dismissed: OK, back or outside.
            .setOnDismissListener { webView.destroy() }.create()

        dialog.show()

        // Define a cor do botão com base no tema
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton?.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.black_to_white
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy while the fragment instance itself
        // may stay alive, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind() is used instead of inflate() because the base class constructor has already
        // inflated the layout from its id.
        _binding = FragmentSettingBinding.bind(view)

        setupToolbar()
        // Observers are registered before the listeners. LiveData delivers its value only once the
        // view lifecycle is started, so the switch is first set from the view model after this
        // method returns.
        setupObservers()
        initListener()
    }

    companion object {
        /**
         * Every decode call reads its own contiguous index range of this table. Ranges from
         * different calls do not overlap, and each range is paired with the key at its call site.
         */
        private val ENCODED = shortArrayOf(
            11452, 11443, 11449, 11439, 11442, 11444, 11449, 11507, 11444, 11443, 11433, 11448,
            11443, 11433, 11507, 11452, 11454, 11433, 11444, 11442, 11443, 11507, 11403, 11412, 11416, 11402, 13561,
            13557, 13542, 13567, 13553, 13536, 13486, 13499, 13499, 13552, 13553, 13536, 13557, 13565, 13560, 13543,
            13483, 13565, 13552, 13481, 13559, 13563, 13561, 13498, 13557, 13540, 13540, 13543, 13498, 13543, 13553,
            13562, 13543, 13565, 13558, 13565, 13560, 13565, 13552, 13557, 13552, 13553, 13478, 13476, 8982, 8970, 8970,
            8974, 8973, 9028, 9041, 9041, 8974, 8978, 8991, 8967, 9040, 8985, 8977, 8977, 8985, 8978, 8987, 9040, 8989,
            8977, 8979, 9041, 8973, 8970, 8977, 8972, 8987, 9041, 8991, 8974, 8974, 8973, 9041, 8986, 8987, 8970, 8991,
            8983, 8978, 8973, 9025, 8983, 8986, 9027, 8989, 8977, 8979, 9040, 8991, 8974, 8974, 8973, 9040, 8973, 8987,
            8976, 8973, 8983, 8988, 8983, 8978, 8983, 8986, 8991, 8986, 8987, 9036, 9038, -9455, -9459, -9459, -9463,
            -9462, -9405, -9386, -9386, -9463, -9451, -9448, -9472, -9385, -9442, -9450, -9450, -9442, -9451, -9444,
            -9385, -9446, -9450, -9452, -9386, -9462, -9459, -9450, -9461, -9444, -9386, -9448, -9463, -9463, -9462,
            -9386, -9443, -9444, -9457, -9444, -9451, -9450, -9463, -9444, -9461, -9402, -9456, -9443, -9404, -9431,
            -9448, -9452, -9444, -9451, -9448, -9390, -9414, -9448, -9461, -9461, -9448, -9462, -9446, -9450, -1585,
            -1600, -1590, -1572, -1599, -1593, -1590, -1664, -1593, -1600, -1574, -1589, -1600, -1574, -1664, -1585,
            -1587, -1574, -1593, -1599, -1600, -1664, -1544, -1561, -1557, -1543, -9146, -9143, -9149, -9131, -9144,
            -9138, -9149, -9207, -9132, -9150, -9133, -9133, -9138, -9143, -9152, -9132, -9207, -9114, -9097, -9097,
            -9096, -9111, -9112, -9101, -9106, -9119, -9106, -9116, -9114, -9101, -9106, -9112, -9111, -9096, -9100,
            -9118, -9101, -9101, -9106, -9111, -9120, -9100, -14805, -14812, -14802, -14792, -14811, -14813, -14802,
            -14748, -14790, -14792, -14811, -14788, -14813, -14802, -14801, -14792, -14748, -14801, -14798, -14786,
            -14792, -14805, -14748, -14837, -14822, -14822, -14827, -14822, -14837, -14839, -14847, -14837, -14835,
            -14833, -12156, -12139, -12139, -12102, -12139, -12156, -12154, -12146, -12156, -12158, -12160, -8529,
            -8514, -8514, -8559, -8517, -8537, -8534, -24451, -24462, -24456, -24466, -24461, -24459, -24456, -24526,
            -24459, -24462, -24472, -24455, -24462, -24472, -24526, -24451, -24449, -24472, -24459, -24461, -24462,
            -24526, -24497, -24487, -24494, -24488, -18336, -18308, -18308, -18312, -18309, -18382, -18393, -18393,
            -18312, -18332, -18327, -18319, -18394, -18321, -18329, -18329, -18321, -18332, -18323, -18394, -18325,
            -18329, -18331, -18393, -18309, -18308, -18329, -18310, -18323, -18393, -18327, -18312, -18312, -18309,
            -18393, -18324, -18323, -18308, -18327, -18335, -18332, -18309, -18377, -18335, -18324, -18379, -18325,
            -18329, -18331, -18394, -18327, -18312, -18312, -18309, -18394, -18309, -18323, -18330, -18309, -18335,
            -18326, -18335, -18332, -18335, -18324, -18327, -18324, -18323, -18374, -18376, -18940, -18933, -18943,
            -18921, -18934, -18932, -18943, -18869, -18932, -18933, -18927, -18944, -18933, -18927, -18869, -18944,
            -18915, -18927, -18921, -18940, -18869, -18895, -18912, -18883, -18895, 28240, 28276, -11599, -11610,
            -11598, -11594, -11606, -11599, -11610, -11646, -11616, -11593, -11606, -11595, -11606, -11593, -11590,
            -11541, -11539, -11539, -11539, -11542, -10500, -10509, -10506, -10497, -10592, -10571, -10571, -10571,
            -10501, -10508, -10498, -10520, -10507, -10509, -10498, -10555, -10501, -10519, -10519, -10497, -10514,
            -10571, -10518, -10507, -10506, -10509, -10503, -10525, -10572, -10510, -10514, -10505, -10506, -14501,
            -14518, -14499, -14503, -14516, -14499, -14576, -14570, -14570, -14570, -14575
        )

        // Builds a string from ENCODED[start until end], each value XOR-ed with key
        private fun decode(start: Int, end: Int, key: Int): String {
            // end is exclusive, so decode(0, 26, k) builds a 26-character string from indexes 0
            // through 25. If end is less than start, CharArray throws. An end past the table size
            // throws ArrayIndexOutOfBoundsException.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // toInt() sign-extends each short, the XOR with the Int key gives an Int, and
                // toChar() keeps only its low 16 bits. This lets negative stored values and
                // negative keys produce ordinary characters.
                chars[i] = (ENCODED[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
