/*
 * Premium contract: a Flow streams lists of Premium, and a suspend call sends a Request for
 * premium access.
 */
package com.apps.sensibilidade20.domain.repository.premium

import com.apps.sensibilidade20.domain.model.Premium
import com.apps.sensibilidade20.domain.model.Request
import kotlinx.coroutines.flow.Flow

interface RepositoryPremium {
    fun getSensitivityPremium(): Flow<List<Premium>>

    suspend fun requestPremium(request: Request)
}
