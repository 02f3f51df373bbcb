/* Stand-in for Firebase's Kotlin entry object (com.google.firebase.ktx.Firebase): the receiver of the
 * database and remoteConfig extension properties, as the app calls them. */
package com.google.firebase.ktx

object Firebase
