package thumbnail

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

/**
 * Downloads a notification's image off the main thread, puts it on the builder and posts the
 * notification again under the same id. A failed download leaves the notification as it is.
 */
class ThumbnailLoader(
    private val imgUrl: String,
    private val builder: NotificationCompat.Builder,
    private val notificationManager: NotificationManager,
    private val notificationId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            try {
                URL(imgUrl).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                Log.w("ThumbnailLoader", "Cannot load $imgUrl", e)
                null
            }
        }
        if (bitmap == null) return
        builder.setLargeIcon(bitmap)
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        notificationManager.notify(notificationId, builder.build())
    }
}
