/*
 * Empty class; its int constructor ignores the argument and calls the private constructor.
 */
package http;

public final class LookupHolder {
   public LookupHolder(int marker) {
      this();
   }

   private LookupHolder() {
   }
}
