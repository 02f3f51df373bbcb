/*
 * Returns the remote config repository's getUrlYoutube value as a String, asking the repository
 * again on every invoke with nothing cached here.
 */
package com.apps.sensibilidade20.domain.usecase.remoteconfig

import com.apps.sensibilidade20.data.repository.remote.RepositoryRemoteConfig

import javax.inject.Inject

class YoutubeUrlUseCase @Inject constructor(
    private val repository: RepositoryRemoteConfig
) {
    operator fun invoke():String{
        return repository.getUrlYoutube()
    }
}
