/*
 * Singleton exposing PlayTimer.DEFAULT through the static field defaultFilter.
 */
package http;

public final class Companion {

   public static final Companion INSTANCE = new Companion();
   public static final PlayTimer defaultFilter = PlayTimer.DEFAULT;

   private Companion() {
   }
}
