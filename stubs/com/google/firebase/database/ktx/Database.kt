/* Replacement for the Firebase Realtime Database (com.google.firebase.database), whose server can't be had here:
 * its Kotlin extensions (com.google.firebase.database.ktx), as the app calls them. */
package com.google.firebase.database.ktx

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.Flow
import com.google.firebase.database.snapshots as databaseSnapshots

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()

val Query.snapshots: Flow<DataSnapshot>
    get() = databaseSnapshots
