/*
 * Use case that forwards one Players upload to the injected RepositoryPlayers; it suspends until
 * that call finishes and is invoked like a function.
 */
package com.apps.sensibilidade20.domain.usecase.players

import com.apps.sensibilidade20.domain.model.Players
import com.apps.sensibilidade20.domain.repository.player.RepositoryPlayers
import javax.inject.Inject

class UploadPlayersUseCase @Inject constructor(
    private val repository: RepositoryPlayers
) {
    suspend operator fun invoke(players: Players) = repository.uploadPlayers(players)
}
