package com.apps.sensibilidade20.presentation.ui.premium

import android.os.Bundle
import androidx.navigation.NavArgs
import com.apps.sensibilidade20.domain.model.Premium

/** The arguments of DetailsPremiumFragment, as PremiumFragmentDirections puts them in the bundle. */
data class DetailsPremiumFragmentArgs(val premium: Premium) : NavArgs {
    companion object {
        // The key is the one under which PremiumFragmentDirections stores the preset.
        private val KEY: String by lazy {
            PremiumFragmentDirections.actionPremiumFragmentToDetailsPremiumFragment(Premium())
                .arguments.keySet().single()
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsPremiumFragmentArgs {
            bundle.classLoader = Premium::class.java.classLoader
            @Suppress("DEPRECATION")
            return DetailsPremiumFragmentArgs(bundle.getParcelable<Premium>(KEY)!!)
        }
    }
}
