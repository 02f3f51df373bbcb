/*
 * Returns the RepositoryPremium getSensitivityPremium result unchanged, its type inferred from
 * that call; invoke is not suspend.
 */
package com.apps.sensibilidade20.domain.usecase.premium

import com.apps.sensibilidade20.domain.repository.premium.RepositoryPremium

import javax.inject.Inject

class GetPremiumUseCase @Inject constructor(
    private val repository: RepositoryPremium
) {
    operator fun invoke() = repository.getSensitivityPremium()
}
