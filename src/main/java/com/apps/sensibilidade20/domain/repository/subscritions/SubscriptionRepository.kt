/*
 * Suspend contract answering whether the current user holds a subscription.
 */
package com.apps.sensibilidade20.domain.repository.subscritions

interface SubscriptionRepository {
    suspend fun isUserSubscribed(): Boolean
}
