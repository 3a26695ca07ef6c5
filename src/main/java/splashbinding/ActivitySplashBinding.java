package splashbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.indeed.vpn.R;

/** View binding of layout activity_splash. */
public final class ActivitySplashBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;

    private ActivitySplashBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        rootLayout = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivitySplashBinding((ConstraintLayout) root);
    }
}
