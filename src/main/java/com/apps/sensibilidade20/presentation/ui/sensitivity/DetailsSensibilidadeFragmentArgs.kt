package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.os.Bundle
import androidx.navigation.NavArgs
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.ui.favorite.FavoriteFragmentDirections

data class DetailsSensibilidadeFragmentArgs(
    val data: Sensitivity,
    val favorite: Boolean = false
) : NavArgs {
    companion object {
        // The argument keys are the ones FavoriteFragmentDirections writes: the key holding the
        // Sensitivity and the key holding the flag.
        private val keys: Bundle by lazy {
            FavoriteFragmentDirections.actionFavoriteFragmentToDetailsSensibilidadeFragment(Sensitivity()).arguments
        }
        private val dataKey by lazy { keys.keySet().first { @Suppress("DEPRECATION") (keys.get(it) is Sensitivity) } }
        private val favoriteKey by lazy { keys.keySet().first { @Suppress("DEPRECATION") (keys.get(it) is Boolean) } }

        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsSensibilidadeFragmentArgs {
            bundle.classLoader = DetailsSensibilidadeFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val __data = bundle.getParcelable<Sensitivity>(dataKey)
                ?: throw IllegalArgumentException(dataKey)
            // Same default as the directions when the flag is absent.
            val __favorite = bundle.getBoolean(favoriteKey, false)
            return DetailsSensibilidadeFragmentArgs(__data, __favorite)
        }
    }
}
