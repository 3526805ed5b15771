/*
 * Copies text to the system clipboard as a plain-text clip. Null content is ignored, and a failing
 * clipboard service is logged instead of thrown.
 */
package com.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

public final class ClipboardUtils {

   /**
    * Prevent instantiation.
    */
   private ClipboardUtils() {
   }

   public static void copyText(CharSequence content, Context context) {
      if (content == null) return;
      try {
         ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
         // The clip label is null; only the text is kept.
         ClipData clipData = ClipData.newPlainText(null, content);
         clipboard.setPrimaryClip(clipData);
      } catch (NullPointerException | IllegalStateException | SecurityException e) {
         Log.w("c", "Clipboard bug", e);
      }
   }

}
