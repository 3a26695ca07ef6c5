package app.ui.callbacks;


import com.free.indeed.vpn.databinding.ActivityRemoveAdsInAppBinding;
import com.quavivia.activities.RemoveAdsInAppActivity;
import billing.SubscriptionDetail;
import checks.NullChecks;
import functions.BinaryFunction;
import lambdas.FunctionBase;
import results.UnitValue;

/**
 * Called with a position and the chosen subscription. It records the choice and enables the button
 * held in binding field i.
 */
public final class SubscriptionDetailHandler extends FunctionBase implements BinaryFunction {
    public final RemoveAdsInAppActivity activity;

    public SubscriptionDetailHandler(RemoveAdsInAppActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ((Number) obj1).intValue();
        // The first argument must be a Number; its value is not used.
        SubscriptionDetail subscriptionDetail = (SubscriptionDetail) obj2;
        NullChecks.checkNotNullParameter(subscriptionDetail, "subscriptionDetail");
        RemoveAdsInAppActivity removeAdsInAppActivity = this.activity;
        // A later selection overwrites the stored one.
        removeAdsInAppActivity.purchaseListener = subscriptionDetail;
        ActivityRemoveAdsInAppBinding removeAdsBinding = removeAdsInAppActivity.binding;
        if (removeAdsBinding != null) {
            removeAdsBinding.subscribeBtn.setEnabled(true);
            return UnitValue.INSTANCE;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }
}
