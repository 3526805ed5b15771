/*
 * Passes b's priority before a's to compareValues, which reverses the order that call gives for
 * ViewClickListener2 objects.
 */
package http;

import java.util.Comparator;

import compare.BoolOrder;

public final class ReverseComparator implements Comparator {

   @Override
   public final int compare(Object a, Object b) {
      return BoolOrder.compareValues(((ViewClickListener2)b).priority, ((ViewClickListener2)a).priority);
   }
}
