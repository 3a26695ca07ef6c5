/*
 * Walks the app's start-up path one screen at a time. Each loop step builds the activity named by
 * the previous intent, drains the main looper, dumps its visible texts and a bitmap, and then
 * waits in one-second steps for the next started activity. The test asserts nothing, so it passes
 * unless a step throws.
 */
package com.free.indeed.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): Robolectric plays the device. It boots the application, starts the
 * manifest's launcher activity, lets the splash time pass and follows the app to the screen it opens,
 * printing each screen's texts and writing a PNG of it under target/screens/.
 * -Dvpn.returning=true starts it as a user who has accepted the privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Creates the androidx startup provider under the package's ".androidx-startup" authority
        // so that its initializers run before the first screen is built.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        if (Boolean.getBoolean("vpn.returning")) {
            // commit() writes synchronously, so the first-launch flag is false before any activity
            // reads the preferences file named after app_name.
            app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
                    .putBoolean(app.getString(R.string.is_app_launch_first_time), false).commit();
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity from the manifest instead of naming a class, so the walk
        // begins where the app really starts.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        // Visits at most four screens and stops early once a screen starts nothing within ten
        // seconds.
        for (int screen = 0; intent != null && screen < 4; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(activity);
            // getNextStartedActivity removes the intent it returns, so each start is seen once;
            // null means nothing was started yet.
            intent = shadowOf(activity).getNextStartedActivity();
            for (int second = 0; intent == null && second < 10; second++) {
                // Moving the clock one second at a time lets delayed work such as the splash timer
                // run, with a check after each step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + ":" + texts);
        // The window is 360 by 640 dp at xhdpi, that is 720 by 1280 pixels; native graphics mode
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens if needed; a later screen of the same class overwrites the
        // earlier PNG.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG " + file.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; buttons are included, since they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
