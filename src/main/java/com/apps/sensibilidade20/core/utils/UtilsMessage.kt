/*
 * Toast and alert helpers, each a Context extension plus a plain function with the context as
 * first argument that delegates to it.
 */
package com.apps.sensibilidade20.core.utils

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.apps.sensibilidade20.R

object UtilsMessage {

    /**
     * Renamed on the JVM because the extension and the plain toast(context, message, duration)
     * would otherwise share one signature.
     */
    @JvmName("toastContext")
    fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, message, duration).show()
    }

    fun toast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) =
        context.toast(message, duration)

    @JvmName("showAlertContext")
    fun Context.showAlert(title: String, message: String) {
        // The OK button has a null listener, so pressing it only closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    fun showAlert(context: Context, title: String, message: String) = context.showAlert(title, message)

    /** A dialog whose OK button runs onConfirm; cancelling it does nothing. */
    fun alertDialog(context: Context, title: String, message: String, onConfirm: () -> Unit) {
        // Uses the given context, so it must be one that can host a dialog, such as an activity.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
