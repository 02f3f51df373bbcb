/*
 * Players contract: a Flow streams the player list, and a suspend call uploads one player.
 */
package com.apps.sensibilidade20.domain.repository.player

import com.apps.sensibilidade20.domain.model.Players
import kotlinx.coroutines.flow.Flow

interface RepositoryPlayers {
    fun getSensitivityPlayers(): Flow<List<Players>>

    suspend fun uploadPlayers(players: Players)
}
