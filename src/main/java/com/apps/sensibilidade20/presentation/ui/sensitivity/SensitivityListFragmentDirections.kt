/*
 * Builds the navigation actions from the sensitivity list to the normal and DPI details screens.
 * Each companion function wraps a preset and a favorite flag in one private NavDirections type,
 * whose action id picks the screen while its bundle is delegated elsewhere.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.os.Bundle
import androidx.navigation.NavDirections
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.ui.favorite.FavoriteFragmentDirections

class SensitivityListFragmentDirections private constructor() {
    /**
     * Both details screens read the same arguments as the favorites screen sends to the details
     * screen, so the bundle is the one FavoriteFragmentDirections builds.
     */
    private data class ActionSensitivityListFragmentToDetails(
        override val actionId: Int,
        val data: Sensitivity,
        val favorite: Boolean = false,
    ) : NavDirections {
        /**
         * Only the keys and values are taken from the favorites screen's action; its own id is
         * dropped, and actionId decides where navigation goes.
         */
        override val arguments: Bundle
            get() = FavoriteFragmentDirections.actionFavoriteFragmentToDetailsSensibilidadeFragment(data, favorite).arguments
    }

    companion object {
        fun actionSensitivityListFragmentToDetailsSensibilidadeFragment(data: Sensitivity, favorite: Boolean = false): NavDirections =
            ActionSensitivityListFragmentToDetails(R.id.action_sensitivityListFragment_to_detailsSensibilidadeFragment, data, favorite)

        /**
         * Differs from the function above only in its action id, so the DPI details screen gets an
         * identical bundle.
         */
        fun actionSensitivityListFragmentToDetailsSensibilidadeDpiFragment(data: Sensitivity, favorite: Boolean = false): NavDirections =
            ActionSensitivityListFragmentToDetails(R.id.action_sensitivityListFragment_to_detailsSensibilidadeDpiFragment, data, favorite)
    }
}
