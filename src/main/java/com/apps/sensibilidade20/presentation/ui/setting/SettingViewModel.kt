/*
 * Keeps the dark theme choice. The LiveData starts from the stored preference, and setDarkTheme
 * saves a new choice, publishes it and switches the app-wide night mode through applyTheme.
 * Because applyTheme sits in the companion, it can be called without an instance.
 */
package com.apps.sensibilidade20.presentation.ui.setting

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apps.sensibilidade20.data.local.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val prefs: Prefs
) : ViewModel() {

    private val _isDarkTheme = MutableLiveData(prefs.darkTheme)
    val isDarkTheme: LiveData<Boolean> = _isDarkTheme

    /** Remembers the choice and applies it to the whole app; the same choice does nothing. */
    fun setDarkTheme(dark: Boolean) {
        // Comparing with the current value skips a save and a night-mode change when nothing
        // changed; a night-mode change can recreate activities.
        if (_isDarkTheme.value == dark) return
        prefs.saveDarkTheme(dark)
        _isDarkTheme.value = dark
        applyTheme(dark)
    }

    companion object {
        fun applyTheme(dark: Boolean) = AppCompatDelegate.setDefaultNightMode(
            if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
