package com.apps.sensibilidade20.presentation.ui.player

import android.os.Bundle
import androidx.navigation.NavArgs
import com.apps.sensibilidade20.domain.model.Players

/** The arguments of DetailsPlayerFragment, as PlayersFragmentDirections puts them in the bundle. */
data class DetailsPlayerFragmentArgs(val player: Players) : NavArgs {
    companion object {
        // The key is the one under which PlayersFragmentDirections stores the player.
        private val KEY: String by lazy {
            PlayersFragmentDirections.actionPlayersFragmentToDetailsPlayerFragment(Players())
                .arguments.keySet().single()
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsPlayerFragmentArgs {
            bundle.classLoader = Players::class.java.classLoader
            @Suppress("DEPRECATION")
            return DetailsPlayerFragmentArgs(bundle.getParcelable<Players>(KEY)!!)
        }
    }
}
