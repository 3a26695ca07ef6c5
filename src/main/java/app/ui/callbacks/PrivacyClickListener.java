/*
 * Click handling for the privacy-policy screen, with one instance per mode. Mode 0 sets the accept
 * button's background to the blue drawable when the privacy check box is ticked and to the
 * disabled drawable otherwise. Any other mode saves that the first launch is done and opens
 * MainActivity when the box is ticked. Otherwise it counts a rejection and shows a toast asking
 * for acceptance.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.free.indeed.vpn.R;
import com.quavivia.activities.MainActivity;
import com.quavivia.activities.PrivacyActivity;
import com.free.indeed.vpn.databinding.ActivityPrivacyBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyActivity activity;

    public PrivacyClickListener(PrivacyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PrivacyActivity privacyActivity = this.activity;
        switch (mode) {
            case 0:
                int requestCode = PrivacyActivity.requestCode;
                Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
                ActivityPrivacyBinding activityPrivacyBinding = privacyActivity.binding;
                if (activityPrivacyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the background changes, and the button's enabled state is left as it is.
                activityPrivacyBinding.acceptButton.setBackgroundResource(activityPrivacyBinding.privacyCheckBox.isChecked() ? R.drawable.rounded_bg_blue : R.drawable.button_disable_bg);
                return;
            default:
                int requestCode2 = PrivacyActivity.requestCode;
                Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
                ActivityPrivacyBinding activityPrivacyBinding2 = privacyActivity.binding;
                if (activityPrivacyBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (activityPrivacyBinding2.privacyCheckBox.isChecked()) {
                    // Writes false under is_app_launch_first_time in the preferences file named
                    // after app_name. SplashRunnable reads the same key, defaulting to true, to
                    // choose between this screen and MainActivity on the next start.
                    SharedPreferences sharedPreferences = privacyActivity.getSharedPreferences(privacyActivity.getString(R.string.app_name), 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(privacyActivity.getString(R.string.is_app_launch_first_time), false);
                    // commit writes the change synchronously before the screen switches.
                    editor.commit();
                    editor.apply();
                    // Finishing this screen keeps it from being returned to with the back button.
                    privacyActivity.finish();
                    privacyActivity.startActivity(new Intent(privacyActivity, MainActivity.class));
                    return;
                }
                // rejectCount lives on the activity, so it grows across clicks while the screen is
                // open. On the third unticked click the count reaches 3, which is more than 2, so
                // the box is ticked and the button turns blue, and the next click accepts.
                int rejectCount = privacyActivity.rejectCount + 1;
                privacyActivity.rejectCount = rejectCount;
                if (rejectCount > 2) {
                    ActivityPrivacyBinding activityPrivacyBinding3 = privacyActivity.binding;
                    if (activityPrivacyBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPrivacyBinding3.privacyCheckBox.setChecked(true);
                    ActivityPrivacyBinding activityPrivacyBinding4 = privacyActivity.binding;
                    if (activityPrivacyBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPrivacyBinding4.acceptButton.setBackgroundResource(R.drawable.rounded_bg_blue);
                }
                // The toast appears on every unticked click, including the one that ticks the box.
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(privacyActivity, "Please accept the privacy policy first.", 0).show();
                return;
        }
    }
}
