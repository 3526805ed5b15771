/*
 * Supplier contract whose get returns a CookieHolder.
 */
package http;

public interface SupplierHolder {
   CookieHolder get();
}
