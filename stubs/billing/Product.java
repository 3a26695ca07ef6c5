// Stands in for Play Billing's QueryProductDetailsParams.Product.
package billing;

public final class Product {
    public final String productId;
    public final String productType;

    public Product(ProductBuilder builder) {
        if (builder.productId == null || builder.productType == null) {
            throw new IllegalArgumentException("Product id and product type must be provided.");
        }
        productId = builder.productId;
        productType = builder.productType;
    }
}
