/*
 * Suspends while SubscriptionRepository reports whether the user is subscribed, and returns its
 * Boolean answer unchanged to the caller.
 */
package com.apps.sensibilidade20.domain.usecase.subscritions

import com.apps.sensibilidade20.domain.repository.subscritions.SubscriptionRepository
import javax.inject.Inject

class IsUserSubscribedUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(): Boolean {
        return subscriptionRepository.isUserSubscribed()
    }
}
