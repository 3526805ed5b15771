/*
 * Mutable holder of month, year, day and time parts; each field is null until set.
 */
package http;

import io.ktor.util.date.Month;

public final class DateFields {

   public Month month;
   public Integer year;
   public Integer dayOfMonth;

   public Integer dayOfYear;

   public Integer hour;

   public Integer minute;

}
