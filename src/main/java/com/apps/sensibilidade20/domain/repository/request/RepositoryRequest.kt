/*
 * Suspend contract that submits a Request asking for a sensitivity.
 */
package com.apps.sensibilidade20.domain.repository.request

import com.apps.sensibilidade20.domain.model.Request

interface RepositoryRequest {
    suspend fun requestSensitivity(request: Request)
}
