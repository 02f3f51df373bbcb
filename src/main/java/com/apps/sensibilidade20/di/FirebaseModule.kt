/*
 * Hilt module for the app-wide component that provides the root Firebase Realtime Database
 * reference and the Remote Config instance. It also binds four repository interfaces to their
 * implementations. Each repository method only returns the injected impl, so Hilt builds that impl
 * through its own injectable constructor.
 */
package com.apps.sensibilidade20.di

import com.apps.sensibilidade20.data.repository.player.RepositoryPlayersImpl
import com.apps.sensibilidade20.data.repository.premium.RepositoryPremiumImpl
import com.apps.sensibilidade20.data.repository.raffles.RepositoryRafflesImpl
import com.apps.sensibilidade20.data.repository.request.RepositoryRequestImpl
import com.apps.sensibilidade20.domain.repository.RepositoryRaffles
import com.apps.sensibilidade20.domain.repository.player.RepositoryPlayers
import com.apps.sensibilidade20.domain.repository.premium.RepositoryPremium
import com.apps.sensibilidade20.domain.repository.request.RepositoryRequest
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {

    /**
     * Root reference of the default database, shared by every caller.
     */
    @Provides
    @Singleton
    fun providesDatabaseReference(): DatabaseReference = Firebase.database.reference

    @Provides
    @Singleton
    fun providesRemoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig

    /**
     * This binding has no scope, so Hilt runs it on every injection. Whether callers share one
     * RepositoryRequestImpl depends on that class's own scope, unlike the premium and players
     * bindings below.
     */
    @Provides
    fun providesRequest(impl: RepositoryRequestImpl): RepositoryRequest = impl

    @Provides
    fun providesRepoRafflesImpl(impl: RepositoryRafflesImpl): RepositoryRaffles = impl

    @Provides
    @Singleton
    fun providesPremium(impl: RepositoryPremiumImpl): RepositoryPremium = impl

    @Provides
    @Singleton
    fun providesPlayers(impl: RepositoryPlayersImpl): RepositoryPlayers = impl

}
