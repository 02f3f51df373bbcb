/*
 * Passes the given Request unchanged to the repository's requestPremium and returns its result;
 * invoke is suspend, so callers need a coroutine.
 */
package com.apps.sensibilidade20.domain.usecase.premium

import com.apps.sensibilidade20.domain.model.Request
import com.apps.sensibilidade20.domain.repository.premium.RepositoryPremium

import javax.inject.Inject

class RequestPremiumUseCase @Inject constructor(
    private val repository: RepositoryPremium
) {
    suspend operator fun invoke(request: Request) = repository.requestPremium(request)
}
