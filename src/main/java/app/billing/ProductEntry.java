/*
 * Names one product id for a SKU details query.
 */
package app.billing;

public final class ProductEntry {
	public final String productId;

	public ProductEntry(String productId) {
		this.productId = productId;
	}
}
