/*
 * Returns the remote config repository's getUpdateSensitivityData value as a String, asking the
 * repository again on every invoke, with no caching here.
 */
package com.apps.sensibilidade20.domain.usecase.remoteconfig

import com.apps.sensibilidade20.data.repository.remote.RepositoryRemoteConfig

import javax.inject.Inject

class UpdateSensitivityUseCase @Inject constructor(
    private val repository: RepositoryRemoteConfig
) {
    operator fun invoke():String{
        return repository.getUpdateSensitivityData()
    }
}
