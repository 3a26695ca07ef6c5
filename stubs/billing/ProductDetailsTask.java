// Stands in for Play Billing's queryProductDetailsAsync task (kind 2). The billing service's catalogue is the JSON
// file named by the system property vpn.billing.catalogue: {"<productId>": [{"basePlanId", "formattedPrice",
// "billingPeriod", "offerToken"}, ...]}. Queried products found there come back as ProductDetails on the UI thread.
package billing;

import com.android.billingclient.api.ProductDetailsResponseListener;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.json.JSONArray;
import org.json.JSONObject;
import query.QueryParams;
import r2.a_2;
import r2.d_2;
import r2.q;

public final class ProductDetailsTask implements Callable<Object> {
    private final a_2 client;
    private final QueryParams params;
    private final ProductDetailsResponseListener listener;

    public ProductDetailsTask(a_2 client, QueryParams params, ProductDetailsResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List<app.billing.ProductDetailsWrapper> found = new ArrayList<>();
        d_2 result = client.f == null ? q.h : q.g;
        String path = System.getProperty("vpn.billing.catalogue");
        try {
            JSONObject catalogue = client.f == null ? new JSONObject() : new JSONObject(new String(Files.readAllBytes(Paths.get(path))));
            // Only products present in the catalogue file are returned, carrying just productId,
            // type, packageName and offers, unlike Play Billing, which asks the Play Store
            // service.
            for (Object item : params.productList) {
                Product product = (Product) item;
                JSONArray offers = catalogue.optJSONArray(product.productId);
                if (offers != null) {
                    found.add(new SubscriptionDetailList(new JSONObject().put("productId", product.productId)
                            .put("type", product.productType).put("packageName", client.e.getPackageName())
                            .put("subscriptionOfferDetails", offers)));
                }
            }
        } catch (Exception e) {
            result = new d_2(6, "Catalogue " + path + " unreadable: " + e);
            found.clear();
        }
        d_2 answer = result;
        client.c().post(() -> listener.onProductDetailsResponse(answer, found));
        return null;
    }
}
