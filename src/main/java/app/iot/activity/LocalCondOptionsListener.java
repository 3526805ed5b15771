/*
 * Records a scene condition from a picker choice. When the user confirms an option, the bean is
 * marked selected and given a local condition string built from the mode and the chosen index. It
 * is then passed to the activity's addSelectedDevice with the adapter and flags captured at
 * construction.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import zhy.iot.AppLinkUtils;
import zhy.iot.bean.DeviceBean;

public final class LocalCondOptionsListener implements OnOptionsSelectListener {

   public final DeviceBean bean;
   /**
    * Picks the condition prefix in onOptionsSelect; only values 0 to 3 set a condition.
    */
   public final int mode;
   public final LocalCondSceneCondActivity activity;
   public final BaseQuickAdapter adapter;
   public final boolean refresh;
   public final boolean keepOpen;

   public LocalCondOptionsListener(int mode,BaseQuickAdapter adapter,String baseUrl,LocalCondSceneCondActivity activity,DeviceBean bean,
                                   boolean refresh,
                                   boolean keepOpen
   ) {
      this.bean=bean;
      this.mode=mode;
      this.activity=activity;
      this.adapter=adapter;
      this.refresh=refresh;
      this.keepOpen=keepOpen;
   }


   @Override
   public final void onOptionsSelect(final int options1, int options2, int option3, View v) {
      LocalCondSceneCondActivity.Companion companion = LocalCondSceneCondActivity.companion;
      DeviceBean bean = this.bean;

      bean.setSceneSelect(true);
      String cond="";
      int mode=this.mode;
      // The mode picks the condition prefix; the selected index is appended as hex.
      switch (mode){
         case 3:
            cond = "F7000000"+ AppLinkUtils.toHexByteUpper(options1);
            this.bean.setLocal_cond( cond);
            break;
         case 2:
            cond = "F6000000"+ AppLinkUtils.toHexByteUpper(options1);
            this.bean.setLocal_cond( cond);
            break;
         case 1:
            cond = "F5000000"+ AppLinkUtils.toHexByteUpper(options1);
            this.bean.setLocal_cond( cond);
            break;
         case 0:
            cond = "F4000000"+ AppLinkUtils.toHexByteUpper(options1);
            this.bean.setLocal_cond( cond);
            break;
      }
      this.activity.addSelectedDevice(this.bean,adapter,refresh,keepOpen);
   }

}
