/*
 * Three unrelated one-argument functions share this class, chosen by mode, with target holding the
 * object each one needs. Mode 0 takes the loaded subscription list, stores it on
 * RemoveAdsInAppActivity, builds the offer adapter and swaps the loading indicator for the plan
 * list. Mode 1 prefixes a line with the target string. Any other mode cuts the matched range out
 * of the target text.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.free.indeed.vpn.databinding.ActivityRemoveAdsInAppBinding;
import com.quavivia.activities.RemoveAdsInAppActivity;
import app.adapters.SubscriptionOfferAdapter;
import billing.SubscriptionDetailList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class RemoveAdsFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    /**
     * A RemoveAdsInAppActivity in mode 0, a String prefix in mode 1, and the searched CharSequence
     * otherwise. The cast is not checked until invoke runs.
     */
    public final Object target;

    public RemoveAdsFunction(int mode, Object obj) {
        super(1);
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (this.mode) {
            case 0:
                SubscriptionDetailList subscriptionDetailList = (SubscriptionDetailList) obj;
                Intrinsics.checkNotNullParameter(subscriptionDetailList, "it");
                RemoveAdsInAppActivity removeAdsInAppActivity = (RemoveAdsInAppActivity) obj2;
                removeAdsInAppActivity.billingListener = subscriptionDetailList;
                // Each plan selection reaches SubscriptionDetailHandler, which records the chosen
                // plan and enables the subscribe button.
                removeAdsInAppActivity.subscriptionHelper = new SubscriptionOfferAdapter(removeAdsInAppActivity, subscriptionDetailList, new SubscriptionDetailHandler(removeAdsInAppActivity));
                ActivityRemoveAdsInAppBinding binding = removeAdsInAppActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = binding.subscriptionPlan;
                recyclerView.setVisibility(View.VISIBLE);
                ActivityRemoveAdsInAppBinding binding2 = removeAdsInAppActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // INVISIBLE keeps the indicator's space in the layout, unlike GONE.
                binding2.loadingPlans.setVisibility(View.INVISIBLE);
                ActivityRemoveAdsInAppBinding binding3 = removeAdsInAppActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The adapter is set in a task posted to the list view, so it runs after this call
                // returns. binding3 is captured by the lambda, so it is the binding read at this
                // point that gets used.
                binding3.subscriptionPlan.post(() -> binding3.subscriptionPlan.setAdapter(removeAdsInAppActivity.subscriptionHelper));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "line");
                // For example, target "> " and line "abc" give "> abc".
                return (String) obj2 + str;
            default:
                MatchResult matchResult = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult, "it");
                // The range is inclusive at both ends, so a match covering 2..4 of "abcdef"
                // returns "cde".
                return StringsKt.substring((CharSequence) obj2, matchResult.getRange());
        }
    }
}
