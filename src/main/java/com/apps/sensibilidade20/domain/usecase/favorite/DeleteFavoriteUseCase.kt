/*
 * Passes the given Favorite unchanged to the repository's deleteFavorite and returns its result;
 * invoke is suspend, so callers need a coroutine.
 */
package com.apps.sensibilidade20.domain.usecase.favorite

import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository

import javax.inject.Inject

class DeleteFavoriteUseCase @Inject constructor(
    private val repository: FavoriteRepository
) {
    suspend operator fun invoke(model: Favorite) = repository.deleteFavorite(model)
}
