// Stands in for Play Billing's QueryProductDetailsParams.
package query;

import java.util.List;
import params.ParamsBuilder;

public final class QueryParams {
    public final List<?> productList;

    public QueryParams(ParamsBuilder builder) {
        if (builder.productList == null) {
            throw new IllegalArgumentException("Product list must be set.");
        }
        productList = builder.productList;
    }
}
