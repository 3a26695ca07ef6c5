package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * The push notifications' channel (id "New update in vpn") and its group, for API 26 and later.
 */
public final class ChannelHelper {
  public static final String CHANNEL_ID = "New update in vpn";
  public static final String GROUP_ID = "vpn_updates";

  private static NotificationChannelGroup group;

  /** Builds the channel group once; later calls keep it. */
  public static void prepare() {
    if (group == null) {
      group = new NotificationChannelGroup(GROUP_ID, "VPN updates");
    }
  }

  public static NotificationChannelGroup group() {
    prepare();
    return group;
  }

  public static NotificationChannel create(String description) {
    NotificationChannel channel =
        new NotificationChannel(CHANNEL_ID, "New updates", NotificationManager.IMPORTANCE_DEFAULT);
    channel.setDescription(description);
    return channel;
  }

  /** Lights and vibration on, in the group built by prepare(). */
  public static void applyDefaults(NotificationChannel channel) {
    channel.setGroup(GROUP_ID);
    channel.enableLights(true);
    channel.setLightColor(Color.BLUE);
    channel.enableVibration(true);
  }

  /** A badge on the launcher icon, and the whole notification on the lock screen. */
  public static void applyOptions(NotificationChannel channel) {
    channel.setShowBadge(true);
    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
  }
}
