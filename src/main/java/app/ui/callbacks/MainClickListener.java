/*
 * One click handler for the main screen; kind chooses the action. Kinds 0 and 2 toggle the sliding
 * panel, and 2 also hides the drag view. Kind 1 sets the anchor point and collapses the panel.
 * Kinds 3 and 4 ask to disconnect when the tunnel is up, or connect otherwise. Kind 5 opens the
 * drawer, 6 opens the remove-ads screen and 7 dismisses the disconnect dialog. Any other value
 * stops the tunnel on a background coroutine. If binding or dialogDisconnect is unset, its branch
 * throws; a null backend makes 3 and 4 do nothing.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.free.indeed.vpn.R;
import com.quavivia.activities.MainActivity;
import com.quavivia.activities.RemoveAdsInAppActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;

import com.free.indeed.vpn.databinding.ActivityMainBinding;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import tunnel.TunnelManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainClickListener implements android.view.View.OnClickListener {

    /**
     * 0 to 7 have their own branches; every other value, negative ones included, reaches the
     * default branch and stops the tunnel.
     */
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        PanelState expanded = PanelState.EXPANDED;
        PanelState collapsed = PanelState.COLLAPSED;
        int kind = this.kind;
        // Both fields are final, so a given listener always performs the same action on the same
        // activity.
        MainActivity activity = this.activity;
        switch(kind) {
            case 0:
                {
                    int selection = MainActivity.defaultSelection;
                    // Kotlin's null check on the held activity: a null activity throws here before
                    // any view work.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityMainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SlidingUpPanelLayout slidingLayout = binding.slidingLayout;
                    // Any state other than COLLAPSED (expanded, anchored, hidden or dragging) goes
                    // to COLLAPSED; only COLLAPSED goes to EXPANDED.
                    slidingLayout.setPanelState(slidingLayout.getPanelState() != collapsed ? collapsed : expanded);
                    return;
                }
            case 1:
                {
                    int selection = MainActivity.defaultSelection;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityMainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The anchor point is a fraction of the slide range, so 0.7 makes an anchored
                    // panel stop at 70% open. It is set before the collapse so that later
                    // anchoring uses it.
                    binding.slidingLayout.setAnchorPoint(0.7F);
                    ActivityMainBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // binding is read a second time, so an unset binding here throws after the
                    // anchor point has already changed.
                    binding1.slidingLayout.setPanelState(collapsed);
                    return;
                }
            case 2:
                {
                    int selection = MainActivity.defaultSelection;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityMainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SlidingUpPanelLayout slidingLayout = binding.slidingLayout;
                    slidingLayout.setPanelState(slidingLayout.getPanelState() != collapsed ? collapsed : expanded);
                    // The drag view is hidden after the toggle whichever way the panel moved, even
                    // when the panel has just collapsed.
                    activity.setDragViewVisible(false);
                    return;
                }
            case 3:
                {
                    int selection = MainActivity.defaultSelection;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    GoBackend backend = activity.backend;
                    // With no backend, the click neither prompts nor connects.
                    if (backend != null) {
                        // State 3 means the tunnel is up
                        if ((backend.getState(TunnelManager.getInstance().getTunnel()) == Tunnel.State.UP ? 1 : 0) != 0) {
                            // Each getString result is null-checked before use, so
                            // showDisconnectDialog receives four non-null strings in the order
                            // disconnect, question, no, yes.
                            String string = activity.getString(R.string.disconnect);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.disconnect)");
                            String string1 = activity.getString(R.string.would_you_like_to_disconnect_vpn);
                            Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.would\u2026u_like_to_disconnect_vpn)");
                            String string2 = activity.getString(R.string.no);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.no)");
                            String string3 = activity.getString(R.string.yes);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.yes)");
                            activity.showDisconnectDialog(string, string1, string2, string3);
                        } else {
                            // Any state other than UP starts a connection, without asking first.
                            activity.connect();
                        }
                    }
                    return;
                }
            case 4:
                {
                    // This branch repeats kind 3 step for step, so a change to one must be made in
                    // both.
                    int selection = MainActivity.defaultSelection;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    GoBackend backend = activity.backend;
                    if (backend != null) {
                        if ((backend.getState(TunnelManager.getInstance().getTunnel()) == Tunnel.State.UP ? 1 : 0) != 0) {
                            String string = activity.getString(R.string.disconnect);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.disconnect)");
                            String string1 = activity.getString(R.string.would_you_like_to_disconnect_vpn);
                            Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.would\u2026u_like_to_disconnect_vpn)");
                            String string2 = activity.getString(R.string.no);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.no)");
                            String string3 = activity.getString(R.string.yes);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.yes)");
                            activity.showDisconnectDialog(string, string1, string2, string3);
                        } else {
                            activity.connect();
                        }
                    }
                    return;
                }
            case 5:
                {
                    int selection = MainActivity.defaultSelection;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityMainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The drawer opens from the start edge, which is the left in left-to-right
                    // layouts and the right in right-to-left ones.
                    DrawerLayout drawerLayout = binding.drawerLayout;
                    // 8388611 is Gravity.START
                    drawerLayout.openDrawer(GravityCompat.START);
                    return;
                }
            case 6:
                {
                    int selection = MainActivity.defaultSelection;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Starts the remove-ads activity with this activity as context and no extras;
                    // the main screen stays on the back stack.
                    activity.startActivity(new Intent(activity, RemoveAdsInAppActivity.class));
                    return;
                }
            case 7:
                {
                    int selection = MainActivity.defaultSelection;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // If dialogDisconnect was never assigned, this throws rather than ignoring the
                    // click.
                    Dialog dialog = activity.dialogDisconnect;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogDisconnect");
                        throw null;
                    }
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    int selection = MainActivity.defaultSelection;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // VpnStopper invokes this callback after its stop loop, both when the loop
                    // ends normally and when it ends after an exception.
                    ActivityStopTask onStopped = new ActivityStopTask(activity, 1);
                    // VpnStopper sleeps and calls the backend in a loop, so it runs on the IO
                    // dispatcher to keep the UI thread free. The scope is created fresh here and
                    // is not tied to the activity's lifecycle.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new VpnStopper(activity, onStopped, null));
                    return;
                }
        }
    }

    /**
     * The caller picks kind; the same activity serves every branch.
     */
    public MainClickListener(MainActivity activity, int i) {
        super();
        kind = i;
        this.activity = activity;
    }
}
