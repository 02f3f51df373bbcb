package com.apps.sensibilidade20.core.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.databinding.NameDialogFavoriteBinding

object UtilsViews {

    /** Asks for the favorite's name; a blank name is refused in the field and the dialog stays. */
    fun dialogNameFavorite(context: Context, onName: (String) -> Unit) {
        val binding = NameDialogFavoriteBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.btnProcess.setOnClickListener {
            val name = binding.etNameDialog.text.toString().trim()
            if (name.isEmpty()) {
                binding.tilName.error = context.getString(R.string.msg_enter_name)
            } else {
                dialog.dismiss()
                onName(name)
            }
        }
        dialog.show()
    }

    /** Asks to confirm a deletion; onConfirm runs only when the user agrees. */
    fun delete(context: Context, message: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.delete) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Shows the page (a URL, such as an asset's file:///android_asset/ address) inside the web view. */
    fun configureWebView(activity: Activity, webView: WebView, url: String) {
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }
}
