/*
 * Robolectric tests of the app's messaging service. Each test builds a fresh service, hands it a
 * RemoteMessage made from a Bundle, and reads back the notifications posted through the shadow
 * NotificationManager. One covers a notification message and the activity its tap opens; the other
 * covers a data message whose keys are the app's own string resources.
 */
package com.apps.sensibilidade20

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.apps.sensibilidade20.core.services.MyFirebaseService
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /** Hands the message to the service as the system does, and returns what got posted. */
    private fun receive(bundle: Bundle): List<Notification> {
        // Robolectric creates the service, and onMessageReceived is called directly in place of
        // the system's delivery.
        val service = Robolectric.buildService(MyFirebaseService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundle))
        // Returns every notification the manager has posted; the tests' single() asserts there is
        // exactly one.
        return shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    }

    private fun Notification.texts() = extras.getString(Notification.EXTRA_TITLE) to extras.getString(Notification.EXTRA_TEXT)

    @Test
    fun pushNotificationIsPostedAndOpensTheApp() {
        val posted = receive(Bundle().apply {
            // The gcm.n keys fill RemoteMessage's notification part, so it carries this title and
            // body.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Nova sensibilidade")
            putString("gcm.n.body", "Confira no app")
        })
        val notification = posted.single()
        assertEquals("Nova sensibilidade" to "Confira no app", notification.texts())
        // The saved intent behind the PendingIntent shows which component a tap opens.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun dataMessageTakesTitleAndTextFromItsKeys() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val posted = receive(Bundle().apply {
            // The key names are read from the app's string resources, so they match whatever names
            // the service looks up.
            putString(context.getString(R.string.title), "Sorteio")
            putString(context.getString(R.string.detail), "Participe hoje")
        })
        assertEquals("Sorteio" to "Participe hoje", posted.single().texts())
    }
}
