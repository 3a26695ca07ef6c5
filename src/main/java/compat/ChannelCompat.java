package compat;

import android.os.Build;

/** Guards the channel calls that exist only from API 26. */
public final class ChannelCompat {
  public static void prepareChannel() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      throw new UnsupportedOperationException("Notification channels need API 26");
    }
  }
}
