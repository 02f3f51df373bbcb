package com.apps.sensibilidade20.di

import com.apps.sensibilidade20.data.local.Prefs
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase
import com.apps.sensibilidade20.domain.usecase.subscritions.VerifySubscriptionUseCase
import dagger.Module
import dagger.Provides

@Module
object PrefsModule {

    @Provides
    fun provideVerifyCountUseCase(prefs: Prefs): VerifyCountUseCase =
        VerifyCountUseCase(prefs)


    @Provides
    fun providesVerifySubscription(prefs: Prefs): VerifySubscriptionUseCase =
        VerifySubscriptionUseCase(prefs)

}
