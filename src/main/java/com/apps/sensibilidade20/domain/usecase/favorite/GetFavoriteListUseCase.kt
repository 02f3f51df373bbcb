/*
 * Returns the repository's getFavoriteList result unchanged; invoke is not suspend, so it can be
 * called outside a coroutine.
 */
package com.apps.sensibilidade20.domain.usecase.favorite

import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository

import javax.inject.Inject

class GetFavoriteListUseCase @Inject constructor(
    private val repository: FavoriteRepository
) {
    operator fun invoke() = repository.getFavoriteList()
}
