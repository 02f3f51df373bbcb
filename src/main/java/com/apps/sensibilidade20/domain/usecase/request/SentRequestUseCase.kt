/*
 * Passes the given Request unchanged to RepositoryRequest's requestSensitivity and returns its
 * result; invoke is suspend, so callers need a coroutine.
 */
package com.apps.sensibilidade20.domain.usecase.request

import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.repository.request.RepositoryRequest

import javax.inject.Inject

class SentRequestUseCase @Inject constructor(
    private val repository: RepositoryRequest
) {
    suspend operator fun invoke(request: Request) = repository.requestSensitivity(request)
}
