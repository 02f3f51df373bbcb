/*
 * Returns the RepositoryPlayers getSensitivityPlayers result unchanged, its type inferred from
 * that call; invoke is not suspend.
 */
package com.apps.sensibilidade20.domain.usecase.players

import com.apps.sensibilidade20.domain.repository.player.RepositoryPlayers

import javax.inject.Inject

class GetPlayersUseCase @Inject constructor(
    private val repository: RepositoryPlayers
) {
    operator fun invoke() = repository.getSensitivityPlayers()
}
