/*
 * View and keyboard helpers, each offered as an extension function and as a plain function that
 * takes the receiver as an argument.
 */
package com.apps.sensibilidade20.core.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UtilsCommon {

    @JvmName("showView")
    fun View.show() {
        visibility = View.VISIBLE
    }

    @JvmName("hideView")
    fun View.hide() {
        visibility = View.GONE
    }

    @JvmName("invisibleView")
    fun View.invisible() {
        visibility = View.INVISIBLE
    }

    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun invisible(view: View) = view.invisible()

    @JvmName("hideKeyboardContext")
    fun Context.hideKeyboard(view: View) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)

    /** Empties every text field under the given view. */
    fun clearEditText(view: View) {
        // Recurses depth-first through every child; views that are neither EditText nor ViewGroup
        // are ignored.
        when (view) {
            is EditText -> view.text?.clear()
            is ViewGroup -> for (i in 0 until view.childCount) clearEditText(view.getChildAt(i))
        }
    }

    /**
     * Empty text stays empty; uppercase() may turn one character into several.
     */
    fun capitalizeFirstChar(text: String): String = text.replaceFirstChar { it.uppercase() }

    fun generateTitleWithDate(): String =
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date())
}
