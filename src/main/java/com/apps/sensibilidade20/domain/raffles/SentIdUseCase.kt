/*
 * Forwards an ID to RepositoryRaffles.uploadId as a suspend call, so callers must run it inside a
 * coroutine.
 */
package com.apps.sensibilidade20.domain.raffles

import com.apps.sensibilidade20.domain.model.ID
import com.apps.sensibilidade20.domain.repository.RepositoryRaffles

import javax.inject.Inject

class SentIdUseCase @Inject constructor(
    private val repository: RepositoryRaffles
) {
    suspend operator fun invoke(id: ID) {
        repository.uploadId(id)
    }
}
