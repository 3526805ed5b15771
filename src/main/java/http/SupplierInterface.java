/*
 * Supplier contract whose single method get returns a SuppliedValues.
 */
package http;

public interface SupplierInterface {
   SuppliedValues get();
}
