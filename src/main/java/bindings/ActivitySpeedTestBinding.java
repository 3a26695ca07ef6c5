package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.indeed.vpn.R;

/** View binding of layout activity_speed_test. */
public final class ActivitySpeedTestBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;

    private ActivitySpeedTestBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        rootLayout = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySpeedTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySpeedTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivitySpeedTestBinding((ConstraintLayout) root);
    }
}
