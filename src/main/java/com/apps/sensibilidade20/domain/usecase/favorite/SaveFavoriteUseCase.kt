/*
 * Use case that saves a Favorite through the injected FavoriteRepository and returns the
 * repository's Int result unchanged; callers invoke it like a function from a coroutine.
 */
package com.apps.sensibilidade20.domain.usecase.favorite

import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository
import javax.inject.Inject

class SaveFavoriteUseCase @Inject constructor(
    private val repository: FavoriteRepository
) {
    suspend operator fun invoke(model: Favorite) = repository.saveFavorite(model)
}
