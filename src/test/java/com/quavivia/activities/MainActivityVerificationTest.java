/*
 * Checks getFingerprint and onVPNVerificationFailed on a MainActivity that is built but never set
 * up. getFingerprint should turn the app's signing certificate into a colon-separated hex digest,
 * or return an empty string. onVPNVerificationFailed should show the not-verified toast.
 */
package com.quavivia.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import com.free.indeed.vpn.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityVerificationTest {
  /**
   * Only built, not set up, so no lifecycle callbacks run before the fingerprint and toast calls.
   */
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();

  @Test
  public void fingerprintIsColonSeparatedHexDigestOfSigningCertificate() {
    PackageInfo info =
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.free.indeed.vpn");
    // The package record can be changed, so each assignment below alters what getFingerprint
    // reads. The expected value is the MD5 digest of these three bytes as lowercase hex pairs
    // joined by colons. An unknown algorithm, an empty array and null all give an empty string.
    info.signatures = new Signature[] {new Signature("abc".getBytes())};
    assertEquals("90:01:50:98:3c:d2:4f:b0:d6:96:3f:7d:28:e1:7f:72", activity.getFingerprint("MD5"));
    assertEquals("", activity.getFingerprint("NO-SUCH-DIGEST"));
    info.signatures = new Signature[0];
    assertEquals("", activity.getFingerprint("MD5"));
    info.signatures = null;
    assertEquals("", activity.getFingerprint("MD5"));
  }

  @Test
  public void verificationFailureShowsNotVerifiedToast() {
    activity.onVPNVerificationFailed();
    assertEquals(activity.getString(R.string.app_not_verified_msg), ShadowToast.getTextOfLatestToast());
  }
}
