/* Replacement for the Firebase Realtime Database (com.google.firebase.database), whose server can't be had here:
 * the Kotlin flow of a location's snapshots, as the app collects it. */
package com.google.firebase.database

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

/** Emits the current snapshot, then a new one after every write that changes this location, until cancelled. */
val Query.snapshots: Flow<DataSnapshot>
    get() = callbackFlow {
        // The listener is called under the database lock; trySend into the unlimited buffer never blocks.
        val listener = database.addListener(path) { trySend(it) }
        awaitClose { database.removeListener(listener) }
    }.buffer(Channel.UNLIMITED)
