/*
 * Hilt module that exposes the app's Prefs and builds the two verification use cases on top of it.
 */
package com.apps.sensibilidade20.di

import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.subscritions.VerifySubscriptionUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object PrefsModule {

    /** The one Prefs that SensibilidadeApp creates at start. */
    @Provides
    fun providesPrefs(): Prefs = SensibilidadeApp.prefs

    /**
     * This binding has no scope, so each injection constructs a new use case over the same Prefs.
     */
    @Provides
    fun provideVerifyCountUseCase(prefs: Prefs): VerifyCountUseCase =
        VerifyCountUseCase(prefs)


    @Provides
    fun providesVerifySubscription(prefs: Prefs): VerifySubscriptionUseCase =
        VerifySubscriptionUseCase(prefs)

}
