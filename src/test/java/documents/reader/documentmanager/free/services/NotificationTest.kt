package documents.reader.documentmanager.free.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.sun.net.httpserver.HttpServer
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.activities.ActivityHome
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)
    private val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/p.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { b -> b.write(png) } }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private fun <T> waitFor(get: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Delivers as the messaging receiver does: the message queued, the declared service started, then run. */
    private fun deliver(data: Map<String, String>, image: String?) {
        val bundle = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }
        image?.let {
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.notification.title", "Sale")
            bundle.putString("gcm.notification.body", "Half price")
            bundle.putString("gcm.notification.image", it)
        }
        FcmBroadcastProcessor(app).process(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundle).addFlags(Intent.FLAG_RECEIVER_FOREGROUND))
        val started = waitFor { shadowOf(app).nextStartedService }!!
        assertEquals(NotificationReceiverService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(NotificationReceiverService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(waitFor { shadowOf(service).isStoppedBySelf.takeIf { it } })
    }

    private fun posted() = waitFor { shadowOf(manager).allNotifications.takeIf { it.isNotEmpty() } }

    @Test
    fun messagePostsNotificationThatOpensHomeWithTheData() {
        val extras = mapOf("action" to "promotion", "title" to "Other app", "message" to "Try it",
            "appUrl" to "market://details?id=x", "feature_graphic" to "$url/f.png")
        deliver(extras, "$url/p.png")
        val n = posted()!!.single()
        assertEquals("Sale", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Half price", n.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(R.drawable.ic_notification, n.smallIcon.resId)
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE))
        assertNotNull(manager.getNotificationChannel(n.channelId))
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(ActivityHome::class.java.name, intent.component?.className)
        extras.forEach { (k, v) -> assertEquals(k, v, intent.getStringExtra(k)) }
    }

    @Test
    fun dataOnlyPostsNothingAndAFailedImageStillPosts() {
        deliver(mapOf("action" to "promotion"), null)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        deliver(emptyMap(), "$url/missing.png")
        val n = posted()!!.single()
        assertEquals("Sale", n.extras.getString(Notification.EXTRA_TITLE))
        assertNull(n.extras.get(Notification.EXTRA_PICTURE))
    }
}
