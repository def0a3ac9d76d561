/*
 * Receives Firebase Cloud Messaging pushes and turns those carrying a notification payload into
 * system notifications. onCreate registers the notification channel first, so that the channel id
 * used by the builder exists on Android 8 and later. For each message, a main-thread coroutine
 * builds a tap intent to ActivityHome with selected data fields, fetches the optional image on the
 * IO dispatcher, and then posts the notification.
 */
package documents.reader.documentmanager.free.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.activities.ActivityHome
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class NotificationReceiverService : FirebaseMessagingService() {

    private val TAG = "TESTIN_01: "

    override fun onCreate() {
        super.onCreate()
        makeNotificationChannel()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Data-only messages, with no notification part, are ignored here.
        if (remoteMessage.notification != null) {
            showNotification(remoteMessage)
            Log.d(TAG, "*onMessageReceived: Remote notification are not null")
        }
    }

    /**
     * Each call creates its own scope and returns the launched Job at once, so the log in
     * onMessageReceived runs before posting.
     */
    private fun showNotification(remoteMessage: RemoteMessage) = CoroutineScope(Dispatchers.Main).launch {
        // Create Intent and PendingIntent
        val intent = Intent(this@NotificationReceiverService, ActivityHome::class.java).apply {
            // A service has no task of its own, so the activity starts in a fresh task that
            // replaces any existing one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val data = remoteMessage.data
        // Only these five keys are copied. A key missing from the map becomes a null extra.
        if (data != null && data.isNotEmpty()) {
            val bundle = Bundle().apply {
                putString("action", data["action"])
                putString("title", data["title"])
                putString("message", data["message"])
                putString("appUrl", data["appUrl"])
                putString("feature_graphic", data["feature_graphic"])
            }
            intent.putExtras(bundle)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras with the newest ones.
        val pendingIntent = PendingIntent.getActivity(
            this@NotificationReceiverService,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val title = remoteMessage.notification?.title.toString()
        val message = remoteMessage.notification?.body.toString()


        // Create Notification
        val notification = NotificationCompat.Builder(this@NotificationReceiverService, getString(R.string.default_notification_channel_id))
            .setContentTitle(title)

            .setSmallIcon(R.drawable.ic_notification)
            .setContentText(message)
            .setVibrate(longArrayOf(300, 300))
            .setLights(Color.RED, 3000, 3000)
            .setContentIntent(pendingIntent)

        // The main-thread coroutine suspends while the download runs on IO. The result is null
        // when there is no image URL or when fetching or decoding fails.
        val bitmap = async(Dispatchers.IO) {
            remoteMessage.notification?.imageUrl?.let { URL(it.toString()) }?.toBitmap()
        }.await()

        bitmap?.let {
            // The picture fills the expanded view and acts as the collapsed large icon. The null
            // large icon hides it when expanded.
            notification.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it).bigLargeIcon(null as Bitmap?))
                .setLargeIcon(it)
        }

        // Show Notification
        NotificationManagerCompat.from(this@NotificationReceiverService).notify(System.currentTimeMillis().toInt(), notification.build())
    }

    /**
     * Any exception from opening or reading the stream is logged and yields null.
     */
    fun URL.toBitmap(): Bitmap? {
        return try {
            openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.e(TAG, "toBitmap: Exception $e")
            null
        }
    }

    /**
     * The channel id comes from the same string resource the builder uses. Below API 26 no channel
     * is needed.
     */
    private fun makeNotificationChannel() {
        Log.d(TAG, "makeNotificationChannel: Firebase service created")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = getString(R.string.default_notification_channel_id)
            val channel =
                NotificationChannel(id, "All_Doc_Manager", NotificationManager.IMPORTANCE_DEFAULT)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

}
