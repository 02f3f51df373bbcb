/*
 * Turns incoming push messages into tappable system notifications that open MainActivity, and logs
 * message contents and new registration tokens. onMessageReceived is the entry point: a
 * notification payload goes through sendNotification, a non-empty data map goes through
 * sendNotificationPersonalize, and one message carrying both produces two notifications. Both
 * paths read the same channel id from resources, register that channel on Android O and later
 * before posting, and pick a random notification id. Log tags, the service name and channel names
 * are rebuilt at run time by decode from the companion's STRING_DATA.
 */
package com.apps.sensibilidade20.core.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random

/**
 * The messaging library creates this service and calls its two overrides; nothing in this class
 * calls them directly.
 */
class MyFirebaseService : FirebaseMessagingService() {

    /**
     * The shared default Random. nextInt spans the whole Int range, so two notifications rarely
     * get the same id. If they do, the later one replaces the earlier on screen.
     */
    private val random = Random

    /**
     * Title and body come straight from the notification payload; either may be null and is passed
     * to the builder as is.
     */
    private fun sendNotification(notification: RemoteMessage.Notification) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with an equal intent gives both notification paths an equal
        // PendingIntent. FLAG_IMMUTABLE stops the receiver from changing it, and CLEAR_TOP removes
        // any activities above an existing MainActivity when the notification is tapped.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.notification_id_default)
        val title = notification.title
        val detail = notification.body
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId )
                .setContentTitle(title)
                .setContentText(detail)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        // The cast fails at run time unless the decoded name selects the notification manager.
        val notificationManager =
            getSystemService(decode(35, 47, -16931)) as NotificationManager

        // Channels exist only from API 26; on older versions the builder's channel id is ignored.
        // Creating a channel that already exists does not reset its importance, so repeating this
        // on every message leaves a user's channel settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    decode(115, 135, -18258),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        notificationManager.notify(random.nextInt(), notificationBuilder.build())


    }

    /**
     * Same steps as sendNotification, but title and detail come from the data map, where absent
     * keys arrive as null.
     */
    private fun sendNotificationPersonalize(title: String?, detail: String?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.notification_id_default)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId )
                .setContentTitle(title)
                .setContentText(detail)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(decode(170, 182, -4978)) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    decode(250, 270, -11225),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        notificationManager.notify(random.nextInt(), notificationBuilder.build())




    }

    /**
     * Only logs the token; this class neither sends nor stores it.
     */
    private fun sendRegistrationToken(token: String) {
        Log.i(decode(270, 281, -11676), token)
    }

    /**
     * The notification branch runs before the super call and the data branch runs after it.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        remoteMessage.notification?.let {
            Log.i(decode(288, 297, -19840), it.title.toString() )
            Log.i(decode(297, 305, -23250), it.body.toString() )
            sendNotification(it)
        }

        super.onMessageReceived(remoteMessage)
        // Keys are looked up by the text of R.string.title and R.string.detail, so the sender must
        // use those same strings. toString turns a missing value into the text "null" only in the
        // log, while the notification itself receives null.
        if (remoteMessage.data.isNotEmpty()) {
            val logTag = decode(317, 322, -20538)
            Log.i(logTag, remoteMessage.data[getString(R.string.title)].toString())
            Log.i(logTag, remoteMessage.data[getString(R.string.detail)].toString())
            sendNotificationPersonalize(remoteMessage.data[getString(R.string.title)],
            remoteMessage.data[getString(R.string.detail)])
        }
    }

    /**
     * Runs whenever the library issues a new token; the token only reaches the log.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToken(token)
    }

    companion object {
        /**
         * Holds the XOR-masked characters. Each decode call reads its own index range with its own
         * key, so ranges and keys must stay paired if entries are changed.
         */
        private val STRING_DATA = shortArrayOf(
            -24455, -24453, -24470, -24499, -24470, -24468, -24457, -24464, -24455, -24522, -24528,
            -24528, -24528, -24521, -16491, -16509, -16494, -16475, -16503, -16504, -16494, -16509, -16504, -16494,
            -16465, -16504, -16494, -16509, -16504, -16494, -16434, -16440, -16440, -16440, -16433, -16973, -16974,
            -16983, -16972, -16965, -16972, -16962, -16964, -16983, -16972, -16974, -16973, -19524, -19545, -19522,
            -19522, -19470, -19535, -19533, -19524, -19524, -19523, -19546, -19470, -19536, -19529, -19470, -19535,
            -19533, -19551, -19546, -19470, -19546, -19523, -19470, -19524, -19523, -19524, -19457, -19524, -19545,
            -19522, -19522, -19470, -19546, -19541, -19550, -19529, -19470, -19533, -19524, -19530, -19552, -19523,
            -19525, -19530, -19460, -19533, -19550, -19550, -19460, -19556, -19523, -19546, -19525, -19532, -19525,
            -19535, -19533, -19546, -19525, -19523, -19524, -19553, -19533, -19524, -19533, -19531, -19529, -19552,
            -18208, -18239, -18214, -18233, -18232, -18233, -18227, -18225, -18214, -18233, -18239, -18240, -18290,
            -18199, -18229, -18240, -18229, -18212, -18225, -18238, -5681, -5683, -5668, -5637, -5668, -5670, -5695,
            -5690, -5681, -5760, -5754, -5754, -5754, -5759, -8488, -8498, -8481, -8472, -8508, -8507, -8481, -8498,
            -8507, -8481, -8478, -8507, -8481, -8498, -8507, -8481, -8573, -8571, -8571, -8571, -8574, -4896, -4895,
            -4870, -4889, -4888, -4889, -4883, -4881, -4870, -4889, -4895, -4896, -16011, -16018, -16009, -16009,
            -16069, -16008, -16006, -16011, -16011, -16012, -16017, -16069, -16007, -16002, -16069, -16008, -16006,
            -16024, -16017, -16069, -16017, -16012, -16069, -16011, -16012, -16011, -16074, -16011, -16018, -16009,
            -16009, -16069, -16017, -16030, -16021, -16002, -16069, -16006, -16011, -16001, -16023, -16012, -16014,
            -16001, -16075, -16006, -16021, -16021, -16075, -16043, -16012, -16017, -16014, -16003, -16014, -16008,
            -16006, -16017, -16014, -16012, -16011, -16042, -16006, -16011, -16006, -16004, -16002, -16023, -11159,
            -11192, -11181, -11186, -11199, -11186, -11196, -11194, -11181, -11186, -11192, -11191, -11257, -11168,
            -11198, -11191, -11198, -11179, -11194, -11189, -11744, -11775, -11758, -11763, -11769, -11775, -11728,
            -11765, -11761, -11775, -11766, -17295, -17287, -17297, -17297, -17283, -17285, -17287, -19770, -19773,
            -19763, -19808, -19756, -19735, -19724, -19732, -19739, -23192, -23187, -23197, -23282, -23188, -23231,
            -23222, -23209, -30878, -30880, -30863, -30911, -30876, -30863, -30876, -30931, -30933, -30933, -30933,
            -30932, -20608, -20603, -20597, -20506, -20558, 13580, 13613, 13622, 13611, 13604, 13611, 13601, 13603,
            13622, 13611, 13613, 13612, 13666, 13573, 13607, 13612, 13607, 13616, 13603, 13614
        )
        /**
         * Filled once when the companion loads and publicly reassignable. The channels created
         * above take their names from separate decode calls, not from this field.
         */
        var CHANNEL_NAME = decode(322, 342, 13634)

        // Rebuilds a string from the XOR-masked characters stored in STRING_DATA.
        private fun decode(start: Int, end: Int, key: Int): String {
            // Requires start <= end and end within STRING_DATA, or array creation or indexing
            // throws; equal bounds give an empty string.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                // Each Short is sign-extended to Int before the XOR and masked back to 16 bits.
                // For example, entry -2 with key -3 gives 0xFFFE xor 0xFFFD = 3.
                chars[i] = Char((STRING_DATA[start + i].toInt() xor key) and 0xFFFF)
            }
            return String(chars)
        }
    }
}
