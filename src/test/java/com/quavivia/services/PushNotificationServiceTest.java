/*
 * Tests the push-message service under Robolectric. A message with title, body and img_url posts
 * one notification at once, and the image downloaded from img_url is attached to that same
 * notification later. A message without a body posts nothing. The first test serves a 6×4 PNG from
 * a local HTTP server and polls the main looper until the picture appears.
 */
package com.quavivia.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import com.quavivia.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {
  /**
   * JUnit builds a new test instance for each test, so each test gets its own service and
   * notification manager.
   */
  private final PushNotificationService service =
      Robolectric.setupService(PushNotificationService.class);
  private final NotificationManager nm =
      (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

  /**
   * Arguments are read as key, value, key, value into the data Bundle; an odd count makes pairs[i
   * + 1] index past the end and throw.
   */
  private static RemoteMessage message(String... pairs) {
    Bundle b = new Bundle();
    for (int i = 0; i < pairs.length; i += 2) b.putString(pairs[i], pairs[i + 1]);
    return new RemoteMessage(b);
  }

  @Test
  public void postsNotificationThenAddsImage() throws Exception {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
    // Port 0 lets the OS choose a free port, which is read back when the URL is built.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/t.png", ex -> {
      ex.sendResponseHeaders(200, png.size());
      ex.getResponseBody().write(png.toByteArray());
      ex.close();
    });
    server.start();
    try {
      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/t.png";
      service.onMessageReceived(message("title", "T", "body", "B", "img_url", url,
          "google.message_id", "1", "from", "sender"));

      ShadowNotificationManager snm = shadowOf(nm);
      // Exactly one notification right after onMessageReceived shows that posting does not wait
      // for the image download.
      assertEquals(1, snm.size());
      Notification n = snm.getAllNotifications().get(0);
      assertEquals("New update in vpn", n.getChannelId());
      assertNotNull(nm.getNotificationChannel("New update in vpn"));
      assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
      assertEquals("B", n.extras.getString(Notification.EXTRA_TEXT));
      assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
      assertEquals(MainActivity.class.getName(),
          shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

      Bitmap picture = null;
      // Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper so that
      // work posted back to it runs. The notification is re-read on each pass so the updated one
      // is seen.
      for (int i = 0; i < 100 && picture == null; i++) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        n = snm.getAllNotifications().get(0);
        picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
      }
      assertNotNull(picture);
      // A width of 6 confirms the bitmap came from the served 6×4 PNG.
      assertEquals(6, picture.getWidth());
      // Still one notification, with the same title: the picture update replaces the first post
      // rather than adding a second.
      assertEquals(1, snm.size());
      assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
    } finally {
      // stop(0) shuts down without a grace period and runs even when an assertion fails.
      server.stop(0);
    }
  }

  @Test
  public void messageMissingAFieldPostsNothing() {
    // There is no body, so nothing may be posted even though an img_url is given. Idling the
    // looper lets any posted work run before counting.
    service.onMessageReceived(message("title", "T", "img_url", "http://127.0.0.1:9/x.png"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, shadowOf(nm).size());
  }
}
