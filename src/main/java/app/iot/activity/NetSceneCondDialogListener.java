/*
 * Turns a choice in a device's scene-condition dialog into a NetCond on that device bean, then
 * adds the bean to the activity's selection. The action fixed at construction selects the dialog
 * kind, and with it the value, condition kind and label for each clicked index i. Every branch
 * marks the bean selected and fills the NetCond from the bean's id, type and title with status 12.
 * Every branch then calls addSelectedDevice with the adapter and flags captured at construction.
 */
package app.iot.activity;

import android.content.DialogInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.NetCond;

public final class NetSceneCondDialogListener implements DialogInterface.OnClickListener {

      /**
       * Chooses the branch in onClick: 0 to 3 have dedicated mappings, and any other value uses
       * the plain open and close mapping.
       */
      public final int action;
      public final DeviceBean bean;
      public final NetSceneCondActivity activity;
      public final BaseQuickAdapter adapter;
      public final boolean refresh;
      public final boolean keepOpen;

      public NetSceneCondDialogListener(DeviceBean bean, NetSceneCondActivity activity, String feature, BaseQuickAdapter adapter, boolean refresh, boolean keepOpen,int action) {
            this.bean=bean;
            this.activity=activity;
            this.adapter=adapter;
            this.refresh=refresh;
            this.keepOpen=keepOpen;
            this.action=action;
      }

      @Override
      public final void onClick(DialogInterface dialog, int  i) {
            NetSceneCondActivity.Launcher companion;
            DeviceBean bean;
            String label;
            String status;
            String title;
            String type;
            String condValue;
            String id;
            switch (action){
                  case 0:
                        companion = NetSceneCondActivity.companion;
                        bean = this.bean;

                        bean.setSceneSelect(true);
                        id = this.bean.getId();
                        title = this.bean.getTitle();
                        type = this.bean.getType();
                        // Two-way dialogs map index 0 to 01 and every other index to 02, so an
                        // index past the list, or a negative DialogInterface button constant, also
                        // yields 02.
                        condValue = i == 0 ? "01" : "02";
                        label = i == 0 ? this.activity.getString(R.string.clothes_gan_up) : this.activity.getString(R.string.clothes_gan_down);
                        status = "12";
                        // Only the value, kind, id, type, status, title and label are supplied;
                        // the remaining NetCond slots stay null in every branch.
                        bean.setNet_scene_cond(new NetCond(condValue, "01", id, (String) null, type, status, (String) null, title, label, (String) null, (Integer) null, (String) null));
                        this.activity.addSelectedDevice(this.bean,adapter,refresh,keepOpen);
                        break;
                  case 1:
                        companion = NetSceneCondActivity.companion;
                        bean = this.bean;

                        bean.setSceneSelect(true);
                        id = this.bean.getId();
                        title = this.bean.getTitle();
                        type = this.bean.getType();
                        condValue = i == 0 ? "01" : "02";
                        label = i == 0 ? this.activity.getString(R.string.toilet_seat) : this.activity.getString(R.string.toilet_get_up);
                        status = "12";
                        // Same two-way mapping as action 0, but the condition kind is TS rather
                        // than 01 and the labels are the seat strings.
                        bean.setNet_scene_cond(new NetCond(condValue, "TS", id, (String) null, type, status, (String) null, title, label, (String) null, (Integer) null, (String) null));
                        this.activity.addSelectedDevice(this.bean,adapter,refresh,keepOpen);
                        break;
                  case 2:
                        companion = NetSceneCondActivity.companion;
                        bean = this.bean;

                        bean.setSceneSelect(true);
                        id = this.bean.getId();
                        title = this.bean.getTitle();
                        type = this.bean.getType();
                        // Three-way mapping: index 0 gives 01, index 1 gives 02, and index 2 or
                        // any other index gives 03 with the turn_on_off label.
                        condValue = i == 0 ? "01" : (i==1?"02":"03");
                        label = i == 0 ? this.activity.getString(R.string.open) : (i == 1 ?this.activity.getString(R.string.close):this.activity.getString(R.string.turn_on_off));
                        status = "12";
                        bean.setNet_scene_cond(new NetCond(condValue, "01", id, (String) null, type, status, (String) null, title, label, (String) null, (Integer) null, (String) null));
                        this.activity.addSelectedDevice(this.bean,adapter,refresh,keepOpen);
                        break;
                  case 3:
                        companion = NetSceneCondActivity.companion;
                        bean = this.bean;

                        bean.setSceneSelect(true);
                        id = this.bean.getId();
                        title = this.bean.getTitle();
                        type = this.bean.getType();
                        // Index 0 and index 2 both produce value 01 and differ only in condition
                        // kind (01 versus 02), so the value alone does not tell them apart; index
                        // 1 gives value 02 with kind 01.
                        condValue = i == 0 ? "01" : (i==1?"02":"01");
                        label = i == 0 ? this.activity.getString(R.string.open) : (i == 1 ?this.activity.getString(R.string.close):this.activity.getString(R.string.scene_device_alarm));
                        // The alarm choice uses a different condition kind
                        String condKind = i == 0 ? "01" : (i==1?"01":"02");
                        status = "12";
                        bean.setNet_scene_cond(new NetCond(condValue, condKind, id, (String) null, type, status, (String) null, title, label, (String) null, (Integer) null, (String) null));
                        this.activity.addSelectedDevice(this.bean,adapter,refresh,keepOpen);
                        break;
                  default:
                        companion = NetSceneCondActivity.companion;
                        bean = this.bean;

                        bean.setSceneSelect(true);
                        id = this.bean.getId();
                        title = this.bean.getTitle();
                        type = this.bean.getType();
                        condValue = i == 0 ? "01" : "02";
                        // Default mapping: index 0 opens and any other index closes, always with
                        // kind 01.
                        label = this.activity.getString(i == 0 ? R.string.open : R.string.close);
                        status = "12";
                        bean.setNet_scene_cond(new NetCond(condValue, "01", id, (String) null, type, status, (String) null, title, label, (String) null, (Integer) null, (String) null));
                        this.activity.addSelectedDevice(this.bean,adapter,refresh,keepOpen);
            }


      }

}
