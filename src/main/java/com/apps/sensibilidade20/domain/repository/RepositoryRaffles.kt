/*
 * Suspend contract that uploads one ID model and returns nothing to the caller.
 */
package com.apps.sensibilidade20.domain.repository

import com.apps.sensibilidade20.domain.model.ID

interface RepositoryRaffles {
    suspend fun uploadId(id: ID)
}
