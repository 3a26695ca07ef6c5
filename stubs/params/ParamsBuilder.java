// Stands in for Play Billing's QueryProductDetailsParams.Builder.
package params;

import java.util.List;

public final class ParamsBuilder {
    public List<?> productList;

    public ParamsBuilder(Object unused) {
    }
}
