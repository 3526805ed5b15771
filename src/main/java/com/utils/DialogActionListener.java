/*
 * Handles dialog clicks with a reaction fixed at construction by an integer type; the dialog and
 * the pressed button are ignored. Types 0 to 12, 14, 15 and 22 do nothing, and type 13 queues a
 * camera session task. The remaining types post null to one of four LiveEventBus channels named by
 * string.
 */
package com.utils;

import android.content.DialogInterface;

import eventbus.LiveEventBus;

import io.ktor.client.plugins.api.CameraV2SessionTask;

import ipcamera.util.CameraV2Manager;

public final class DialogActionListener implements DialogInterface.OnClickListener {
   /**
    * Set by the creator and never changed; values outside 0 to 28, including negatives, fall to
    * the default branch.
    */
   public final int type;

   public DialogActionListener(int type) {
      this.type = type;
   }


   @Override
   public void onClick(DialogInterface dialog, int which) {
      // type selects the dialog; cases without a body take no action
      switch (type) {
         // Cases 0 and 1 break out of the switch instead of returning, but nothing follows the
         // switch, so they end the same way.
         case 0: {
            break;
         }
         case 1: {
            break;
         }
         case 2: {
            return;
         }
         case 3: {
            return;
         }
         case 4: {
            return;
         }
         case 5: {
            return;
         }
         case 6: {
            return;
         }
         case 7: {
            return;
         }
         case 8: {
            return;
         }
         case 9: {
            return;
         }
         case 10: {
            return;
         }
         case 11: {
            return;
         }
         case 12: {
            return;
         }
         case 13: {
            // Type 13 hands CameraV2Manager a CameraV2SessionTask built with 16.
            CameraV2Manager.execute(new CameraV2SessionTask(16));
            return;
         }
         case 14: {
            return;
         }
         case 15: {
            return;
         }
         case 16: {
            // Types 16, 17, 18, 21 and 25 to 28 all post null on the HandlerLock15 channel, so
            // listeners there can't tell which of them fired.
            LiveEventBus.INSTANCE.channel("HandlerLock15").post(null);
            return;
         }
         case 17: {
            LiveEventBus.INSTANCE.channel("HandlerLock15").post(null);
            return;
         }
         case 18: {
            LiveEventBus.INSTANCE.channel("HandlerLock15").post(null);
            return;
         }
         case 19: {
            // Type 19 posts the same event as the default branch.
            LiveEventBus.INSTANCE.channel("HandlerVirtualDoorbell").post(null);
            return;
         }
         case 20: {
            LiveEventBus.INSTANCE.channel("HandlerSensor").post(null);
            return;
         }
         case 21: {
            LiveEventBus.INSTANCE.channel("HandlerLock15").post(null);
            return;
         }
         case 22: {
            return;
         }
         case 23: {
            // Types 23 and 24 share the CareAlert channel.
            LiveEventBus.INSTANCE.channel("CareAlert").post(null);
            return;
         }
         case 24: {
            LiveEventBus.INSTANCE.channel("CareAlert").post(null);
            return;
         }
         case 25: {
            LiveEventBus.INSTANCE.channel("HandlerLock15").post(null);
            return;
         }
         case 26: {
            LiveEventBus.INSTANCE.channel("HandlerLock15").post(null);
            return;
         }
         case 27: {
            LiveEventBus.INSTANCE.channel("HandlerLock15").post(null);
            return;
         }
         case 28: {
            LiveEventBus.INSTANCE.channel("HandlerLock15").post(null);
            return;
         }
         default: {
            LiveEventBus.INSTANCE.channel("HandlerVirtualDoorbell").post(null);
            return;
         }
      }

   }

   private void ignoreClick(DialogInterface dialog, int which) {
   }
}
