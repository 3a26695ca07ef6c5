/*
 * Click handler for dialog buttons that holds a dialog, a title and the main activity; kind
 * chooses between two actions. The first constructor sets kind 0, which passes all three values to
 * MainActivity.dismissRateDialog. The second sets kind 1, which does one of two things and then
 * dismisses the dialog. If the title is exactly "Alert", it hides the status, info, details,
 * timer, speed and connection-info layouts. Otherwise it opens the store listing. Only the
 * constructors' parameter order decides which kind an instance gets.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.quavivia.activities.MainActivity;

import com.free.indeed.vpn.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {

    /**
     * Always 0 or 1, fixed by the constructor that ran; any value other than 0 takes the default
     * branch.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        String title = this.title;
        switch(kind) {
            case 0:
                MainActivity.dismissRateDialog(dialog, mainActivity, title);
                return;
            default:
                {
                    int selection = MainActivity.defaultSelection;
                    // These throw if the title, activity or dialog is null, before any view is
                    // touched or the dialog is dismissed.
                    Intrinsics.checkNotNullParameter(title, "$title");
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // The match is exact and case-sensitive: "alert" or a translated title takes
                    // the store-listing branch instead.
                    if (Intrinsics.areEqual(title, "Alert")) {
                        ActivityMainBinding binding = mainActivity.binding;
                        // binding is re-read before each layout. If it was never set, the first
                        // check throws, so no layout is hidden and the dialog is not dismissed.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.statusLayout.setVisibility(View.GONE);
                        ActivityMainBinding binding1 = mainActivity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.infoLayout.setVisibility(View.GONE);
                        ActivityMainBinding binding2 = mainActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.detailsLayout.setVisibility(View.GONE);
                        ActivityMainBinding binding3 = mainActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.timmerLayout.setVisibility(View.GONE);
                        ActivityMainBinding binding4 = mainActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.speedLayout.setVisibility(View.GONE);
                        ActivityMainBinding binding5 = mainActivity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.connectionInfoLayout.setVisibility(View.GONE);
                    } else {
                        mainActivity.openStoreListing();
                    }
                    // Runs after either branch, so the dialog closes whether layouts were hidden
                    // or the store was opened; it is skipped only when a check above throws.
                    dialog.dismiss();
                    return;
                }
        }
    }

    /**
     * The parameter order (dialog, title, activity) selects kind 0.
     */
    public ConfirmClickListener(Dialog dialog, String title, MainActivity mainActivity) {
        super();
        this.kind = 0;
        this.dialog = dialog;
        this.title = title;
        this.activity = mainActivity;
    }

    /**
     * The parameter order (title, activity, dialog) selects kind 1.
     */
    public ConfirmClickListener(String title, MainActivity mainActivity, Dialog dialog) {
        super();
        this.kind = 1;
        this.title = title;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    public final Dialog dialog;
    public final MainActivity activity;
    public final String title;
}
