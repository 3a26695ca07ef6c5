package details;

import android.util.Log;

import app.billing.ProductDetailsWrapper;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.quavivia.application.App;

import java.util.List;

import kotlin.jvm.functions.Function1;
import r2.d_2;

/**
 * Product details answer for the Remove-Ads screen: the details of productId go to onLoaded. An
 * error or a missing product is only logged, so the screen keeps its spinner.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final App app;
    public final String productId;
    public final Function1<Object, ?> onLoaded;
    public final int kind;

    public ProductDetailsCallback(App app, String productId, Function1<Object, ?> onLoaded, int kind) {
        this.app = app;
        this.productId = productId;
        this.onLoaded = onLoaded;
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(d_2 result, List<ProductDetailsWrapper> productDetails) {
        Log.d(app.logTag, "onProductDetailsResponse, Message: " + result + ", code: " + result.b + ", products: " + productDetails.size());
        if (result.b != 0) {
            return;
        }
        for (ProductDetailsWrapper details : productDetails) {
            if (productId.equals(details.productId)) {
                onLoaded.invoke(details);
            }
        }
    }
}
