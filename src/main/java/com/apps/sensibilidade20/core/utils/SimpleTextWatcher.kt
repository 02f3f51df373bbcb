package com.apps.sensibilidade20.core.utils

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose methods do nothing, so a caller overrides only the one it needs. */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {}
}
