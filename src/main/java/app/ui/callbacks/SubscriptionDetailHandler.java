/*
 * The row-selection callback handed to the subscription adapter built in RemoveAdsFunction mode 0.
 * Each call replaces the earlier choice, so only the latest selection is kept.
 */
package app.ui.callbacks;

import com.free.indeed.vpn.databinding.ActivityRemoveAdsInAppBinding;
import com.quavivia.activities.RemoveAdsInAppActivity;
import billing.SubscriptionDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Called with a position and the chosen subscription. It records the choice and enables the button
 * subscribeBtn of the binding.
 */
public final class SubscriptionDetailHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * The activity whose purchaseListener and subscribe button this callback updates.
     */
    public final RemoveAdsInAppActivity activity;

    public SubscriptionDetailHandler(RemoveAdsInAppActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ((Number) obj1).intValue();
        SubscriptionDetail subscriptionDetail = (SubscriptionDetail) obj2;
        // A null plan fails this check before any state changes.
        Intrinsics.checkNotNullParameter(subscriptionDetail, "subscriptionDetail");
        RemoveAdsInAppActivity removeAdsInAppActivity = this.activity;
        // Each selection overwrites the previous one, so the subscribe action works on the plan
        // picked last.
        removeAdsInAppActivity.purchaseListener = subscriptionDetail;
        ActivityRemoveAdsInAppBinding removeAdsBinding = removeAdsInAppActivity.binding;
        if (removeAdsBinding != null) {
            // Nothing here disables the button again, so after the first pick it stays enabled.
            removeAdsBinding.subscribeBtn.setEnabled(true);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
