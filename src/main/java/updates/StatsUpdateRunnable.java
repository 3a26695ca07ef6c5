package updates;

import android.app.Activity;

import com.quavivia.activities.MainActivity;

import com.free.indeed.vpn.databinding.ActivityMainBinding;

/**
 * One tick of the connection timer, run on the UI thread: writes the elapsed time ("HH:MM:SS") and
 * the download and upload rates into the main screen. kind is the call site's tag (1 = main screen).
 */
public final class StatsUpdateRunnable implements Runnable {
    public final Activity target;
    public final String elapsed;
    public final String download;
    public final String upload;
    public final int kind;

    public StatsUpdateRunnable(Activity target, String elapsed, String download, String upload, int kind) {
        this.target = target;
        this.elapsed = elapsed;
        this.download = download;
        this.upload = upload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ActivityMainBinding binding = ((MainActivity) target).binding;
        binding.timerText.setText(elapsed);
        binding.download.setText(download);
        binding.upload.setText(upload);
    }
}
