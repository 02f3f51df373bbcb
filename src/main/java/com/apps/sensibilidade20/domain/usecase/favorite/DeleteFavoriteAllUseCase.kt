/*
 * Calls the injected FavoriteRepository's deleteFavoriteAll and returns its result; invoke is
 * suspend, so callers need a coroutine.
 */
package com.apps.sensibilidade20.domain.usecase.favorite

import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository

import javax.inject.Inject

class DeleteFavoriteAllUseCase @Inject constructor(
    private val repository: FavoriteRepository
) {
    suspend operator fun invoke() = repository.deleteFavoriteAll()
}
