/*
 * Shows a system notification for each Firebase data message that carries a title, a body and an
 * img_url, after dropping the keys Firebase reserves. On Android O and later it first registers a
 * channel group and a channel through ChannelHelper. The builder, the manager and the notification
 * id are also handed to a ThumbnailLoader coroutine, so the loader works on the same notification
 * that is posted at the end. Messages that lack any of the three fields are only logged.
 */
package com.quavivia.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.free.indeed.vpn.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quavivia.activities.MainActivity
import compat.ChannelCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notification.ChannelHelper
import thumbnail.ThumbnailLoader
import kotlin.random.Random

/**
 * The lint suppression is for onNewToken, which does nothing with a refreshed token.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class PushNotificationService : FirebaseMessagingService() {
    private val TAG: String = PushNotificationService::class.java.name

    override fun onNewToken(token: String) {

    }

    override fun onMessageReceived(mess: RemoteMessage) {
        // Keeps only the pairs the app sent, so a payload of title, body, img_url and
        // google.sent_time leaves just the first three.
        val message = mess.data.filter {
            !it.key.startsWith("google.")
                    && !it.key.startsWith("gcm.")
                    && it.key != "from"
                    && it.key != "message_type"
                    && it.key != "collapse_key"
        }

        val title = message["title"]
        val body = message["body"]
        val thumb = message["img_url"]

        Log.d(TAG, "Title $title")
        Log.d(TAG, "body $body")
        Log.d(TAG, "thumb $thumb")
        // All three fields are required, so a message without img_url posts nothing.
        if (title != null && body != null && thumb != null) {
            // Two messages in the same millisecond seed Random alike and get the same id, so the
            // second replaces the first.
            val notifyTimeMillis = System.currentTimeMillis()
            // Random id seeded with the current time
            val notificationId = Random(notifyTimeMillis).nextInt()
            val notifyIntent = Intent(this, MainActivity::class.java)
            // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
            // PendingIntent to MainActivity.
            val notifyPendingIntent = PendingIntent.getActivity(
                this, 0, notifyIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notificationManager: NotificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channel groups and channels exist only from API 26, and creating ones that already
            // exist again does not duplicate them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelHelper.prepare()
                notificationManager.createNotificationChannelGroup(ChannelHelper.group())

                val notificationDescription = this.getString(R.string.channel_description)
                ChannelCompat.prepareChannel()
                val channel = ChannelHelper.create(notificationDescription)
                ChannelHelper.applyDefaults(channel)
                ChannelHelper.applyOptions(channel)

                notificationManager.createNotificationChannel(channel)
            }

            // Before O the builder takes no channel id.
            val builder =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationCompat.Builder(
                    this,
                    "New update in vpn"
                )
                else NotificationCompat.Builder(this)

            // Loads the thumbnail in the background and updates the notification
            CoroutineScope(Dispatchers.Main).launch(
                block = ThumbnailLoader(
                    thumb,
                    builder,
                    notificationManager,
                    notificationId
                )
            )

            builder.setContentTitle(
                title
            )
            builder.setContentText(body)

            builder.setSmallIcon(R.drawable.app_icon)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            builder.setAutoCancel(true)
            builder.setContentIntent(notifyPendingIntent)
            val notification = builder.build()

            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            // Posting under notificationId ties this notification to the id the thumbnail loader
            // holds.
            notificationManager.notify(notificationId, notification)
        }

    }
}
