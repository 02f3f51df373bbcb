/*
 * Returns the subscription flag held in Prefs synchronously, with no suspension or repository
 * call.
 */
package com.apps.sensibilidade20.domain.usecase.subscritions

import com.apps.sensibilidade20.data.local.Prefs
import javax.inject.Inject

class VerifySubscriptionUseCase @Inject constructor(private val prefs: Prefs){
    operator fun invoke(): Boolean = prefs.subscription
}
