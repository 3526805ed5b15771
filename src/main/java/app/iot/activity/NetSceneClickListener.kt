/*
 * Handles each click on the scene edit screen, with the index given at construction picking the
 * action. Index 0 checks the name, conditions and runs against a fixed order of rules. The first
 * rule that fails shows a non-cancelable dialog. If all pass, it builds a SceneBean from the
 * activity's fields, turns it into JSON with Gson and sends addScene or editScene. Indexes 1 to 5
 * open the time range, delete confirmation, background picker, logic picker and condition picker.
 * Any other index opens the run picker. The listener keeps no state of its own and reads
 * everything from NetSceneActivity when clicked.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.utils.ConfirmDialogListener
import com.utils.DoubleClickChecker
import eventbus.LiveEventBus
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetCond
import zhy.iot.bean.NetRun
import zhy.iot.bean.NetSceneTimeRange
import zhy.iot.bean.SceneBean
import zhy.iot.bean.SceneSetting
import zhy.iot.bean.SelectBgPicBean
import zhy.iot.databinding.ActivityNetSceneBinding

class NetSceneClickListener(private val activity: NetSceneActivity, private val index : Int):View.OnClickListener {
    override fun onClick(p0: View?) {
      when(index){
          0 ->{
              val v: NetSceneActivity.Companion = NetSceneActivity.Companion
              // Only an empty name is rejected, so a name made only of spaces passes this check.
              if ((activity.binding as ActivityNetSceneBinding).edSceneName.text.toString().isEmpty()) {
                  val string: String = activity.getString(R.string.p_enter_scene_name)
                  activity.showToast(string)
              } else {
                  val data: MutableList<DeviceBean> = activity.condAdapter.data
                  val data2: MutableList<DeviceBean> = activity.runAdapter.data
                  // Up to 10 conditions are allowed. With 11 or more, the dialog in the final else
                  // is shown and nothing is sent.
                  if (data.size <= 10) {
                      val arrayList: ArrayList<NetCond> = ArrayList()
                      val iterator = data.iterator()
                      // i3 counts conditions of cond_type "11". i4 to i7 count cond_type "12"
                      // conditions on device types "58", "15", "69" and "1F", one counter for each
                      // type.
                      var i3 = 0
                      var i4 = 0
                      var i5 = 0
                      var i6 = 0
                      var i7 = 0
                      while (iterator.hasNext()) {
                          val next: DeviceBean = iterator.next()
                          val net_scene_cond: NetCond? = next.net_scene_cond
                          if (next.net_scene_cond?.cond_type == "11") {
                              i3++
                          }
                          if (next.net_scene_cond?.cond_type == "12" && next.type == "58") {
                              i4++
                          }
                          if (next.net_scene_cond?.cond_type == "12" && next.type == "15") {
                              i5++
                          }
                          if (next.net_scene_cond?.cond_type == "12" && next.type == "69") {
                              i6++
                          }
                          if (next.net_scene_cond?.cond_type == "12" && next.type == "1F") {
                              i7++
                          }
                          // Only devices that carry a condition add to the list sent in SceneBean,
                          // but data.size still counts every device.
                          if (net_scene_cond != null) {
                              arrayList.add(net_scene_cond)
                          }
                      }
                      // In logic "1" a scene may hold at most one "11" condition and at most one
                      // "12" condition for each of the four device types. For example, two "12"
                      // conditions on type "58" make i4 = 2 and show scene_not_more_lock. Only the
                      // first rule that fails, in this order, shows a dialog.
                      if (activity.logic == "1" && i3 > 1) {
                          // Each validation dialog has a single confirm button handled by
                          // DialogClickListener(20) and cannot be dismissed by tapping outside it.
                          MaterialAlertDialogBuilder(activity).setCancelable(false)
                              .setMessage(activity.getString(R.string.scene_not_more_time))
                              .setPositiveButton(
                                  activity.getString(R.string.is_yes),
                                  DialogClickListener(20)
                              ).create().show()
                      } else if (activity.logic == "1" && (i4 > 1 || i5 > 1 || i6 > 1 || i7 > 1)) {
                          MaterialAlertDialogBuilder(activity).setCancelable(false)
                              .setMessage(activity.getString(R.string.scene_not_more_lock))
                              .setPositiveButton(
                                  activity.getString(R.string.is_yes),
                                  DialogClickListener(20)
                              ).create().show()
                      } else if (data2.isEmpty()) {
                          MaterialAlertDialogBuilder(activity).setCancelable(false)
                              .setMessage(activity.getString(R.string.scene_command_not_empty))
                              .setPositiveButton(
                                  activity.getString(R.string.is_yes),
                                  DialogClickListener(20)
                              ).create().show()
                      } else {
                          val arrayList2: ArrayList<NetRun> = ArrayList()
                          // i8 counts runs of run_type "23", and i9 counts runs of run_type "21".
                          // i10 is the command total, made of one for each "22" run plus each "23"
                          // run's dev_count. i11 is the total delay in seconds.
                          var i8 = 0
                          var i9 = 0
                          var i10 = 0
                          var i11 = 0
                          for (next2 in data2) {
                              val net_scene_run: NetRun? = next2.net_scene_run
                              if (next2.net_scene_run?.run_type == "21") {
                                  i9++
                                  // delay is given as minutes:seconds
                                  val list1: List<String>? = next2.net_scene_run?.delay?.split(":")
                                  // The delay must be two integer parts split by ":". For example,
                                  // "02:30" gives 120 + 30 = 150 seconds added to i11.
                                  val minutes: Int? = list1?.let { it[0].toInt() * 60 }
                                  val seconds: Int? = list1?.let { it[1].toInt() }
                                  if (minutes != null && seconds != null) {
                                      i11 += seconds + minutes
                                  }
                              }
                              // A "23" run adds its dev_count to the command total and its
                              // delay_sum to the delay total. For example, dev_count "5" and
                              // delay_sum "60" add 5 to i10 and 60 to i11. Both values must parse
                              // as integers.
                              if (next2.net_scene_run?.run_type == "23") {
                                  i8++
                                  next2.net_scene_run?.let {
                                      it.dev_count?.let { count -> i10 += count.toInt() }
                                  }
                                  next2.net_scene_run?.let {
                                      it.delay_sum?.let { sum -> i11 += sum.toInt() }
                                  }
                              }
                              if (next2.net_scene_run?.run_type == "22") {
                                  i10++
                              }
                              // Runs are collected in adapter order, and a device with no run is
                              // skipped.
                              if (net_scene_run != null) {
                                  arrayList2.add(net_scene_run)
                              }
                          }
                          // If every run is a "21" delay, i9 equals the run count and the scene is
                          // rejected.
                          if (i9 == data2.size) {
                              MaterialAlertDialogBuilder(activity).setCancelable(false)
                                  .setMessage(activity.getString(R.string.scene_not_only_delay))
                                  .setPositiveButton(
                                      activity.getString(R.string.is_yes),
                                      DialogClickListener(20)
                                  )
                                  .create().show()
                          } else if (i10 > 200) {
                              MaterialAlertDialogBuilder(activity).setCancelable(false)
                                  .setMessage(activity.getString(R.string.not_more_than_200_command))
                                  .setPositiveButton(
                                      activity.getString(R.string.is_yes),
                                      DialogClickListener(20)
                                  )
                                  .create().show()
                          } else if (i11 > 900) {
                              MaterialAlertDialogBuilder(activity).setCancelable(false)
                                  .setMessage(activity.getString(R.string.not_more_than_fifteen_min))
                                  .setPositiveButton(
                                      activity.getString(R.string.is_yes),
                                      DialogClickListener(20)
                                  )
                                  .create().show()
                          } else if (i8 >= 1 && data.size == 0) {
                              MaterialAlertDialogBuilder(activity).setCancelable(false)
                                  .setMessage(activity.getString(R.string.scene_not_require_not_cmd))
                                  .setPositiveButton(
                                      activity.getString(R.string.is_yes),
                                      DialogClickListener(20)
                                  )
                                  .create().show()
                          } else if (i8 > 2) {
                              MaterialAlertDialogBuilder(activity).setCancelable(false)
                                  .setMessage(activity.getString(R.string.scene_more_than_two))
                                  .setPositiveButton(
                                      activity.getString(R.string.is_yes),
                                      DialogClickListener(20)
                                  )
                                  .create().show()
                          } else {
                              // The arguments are positional, so they must follow the SceneBean
                              // constructor order. Conditions go in arrayList, runs in arrayList2,
                              // the name comes from the edit field, and the repeat mode is wrapped
                              // in SceneSetting.
                              val scene_bean = SceneBean(
                                  null,
                                  null,
                                  null,
                                  arrayList,
                                  activity.endTime,
                                  activity.logic,
                                  activity.thumb,
                                  arrayList2,
                                  activity.sceneId,
                                  activity.startTime,
                                  (activity.binding as ActivityNetSceneBinding).edSceneName.text.toString(),
                                  BaseApplication.getUserId(),
                                  activity.week,
                                  null,
                                  null,
                                  SceneSetting(activity.repeatMode)
                              )

                              // A null or empty sceneId means the scene is new and goes to
                              // addScene. Any other sceneId goes to editScene.
                              if (activity.sceneId == null || activity.sceneId!!.isEmpty() || activity.sceneId == null || activity.sceneId!!.isEmpty()) {
                                  val j2 = Gson().toJson(scene_bean)
                                  // When DoubleClickChecker reports a fast repeat click, the
                                  // handler returns before any request is built. The edit path
                                  // does not make this check.
                                  if (DoubleClickChecker.isFastDoubleClick()) {
                                      return
                                  }
                                  // The request sends the signed pair of userid and json, which is
                                  // the Gson text of scene_bean, together with
                                  // BaseApplication.apiVersion. The result is handled by
                                  // NetSceneAddObserver.
                                  AppLinkUtils.bindToActivity(
                                      NetClient.getInstance().retrofit.create(
                                          IotApiService::class.java).addScene(
                                          SignedParams().apply {
                                              putParam("userid", BaseApplication.getUserId())
                                              putParam("json", j2)
                                          }.buildSignedParams(), BaseApplication.apiVersion
                                      ), activity
                                  )
                                      .subscribe(NetSceneAddObserver(activity))
                              } else {
                                  // This builds the same signed userid and json request as the add
                                  // path, but calls editScene and passes the result to
                                  // NetSceneEditObserver.
                                  val j2 = Gson().toJson(scene_bean)
                                  AppLinkUtils.bindToActivity(
                                      NetClient.getInstance().retrofit.create(
                                          IotApiService::class.java).editScene(
                                          SignedParams().apply {
                                              putParam("userid", BaseApplication.getUserId())
                                              putParam("json", j2)
                                          }.buildSignedParams(), BaseApplication.apiVersion
                                      ), activity
                                  )
                                      .subscribe(NetSceneEditObserver(activity))
                              }
                          }
                      }
                  } else {
                      MaterialAlertDialogBuilder(activity).setCancelable(false)
                          .setMessage(activity.getString(R.string.more_than_ten_require))
                          .setPositiveButton(
                              activity.getString(R.string.is_yes),
                              DialogClickListener(20)
                          )
                          .create().show()
                  }
              }
          }

            1-> {
                val v: NetSceneActivity.Companion = NetSceneActivity.Companion
                val s: NetSceneTimeRangeActivity.Companion = NetSceneTimeRangeActivity.Companion
                // The current start time, end time and week are bundled into one NetSceneTimeRange
                // and passed as the "TIMERANGE" extra.
                val bean = NetSceneTimeRange(activity.startTime, activity.endTime,activity.week)
                val intent = Intent(activity, NetSceneTimeRangeActivity::class.java)
                intent.putExtra("TIMERANGE", bean)
                activity.startActivity(intent)
            }
             2-> {
                 val v : NetSceneActivity.Companion = NetSceneActivity.Companion
                 // With apiVersion "3" or "9" only a no_identity toast is shown, and the delete
                 // dialog never opens.
                 if (BaseApplication.apiVersion == "3" || BaseApplication.apiVersion == "9") {
                     val string: String = activity.getString(R.string.no_identity)
                     activity.showToast(string)
                 } else {
                     // Confirming goes to ConfirmDialogListener with code 0x1B. Cancelling only
                     // closes the dialog.
                     MaterialAlertDialogBuilder(activity).setCancelable(false)
                         .setMessage(activity.getString(R.string.is_del_scene))
                         .setPositiveButton(
                             activity.getString(R.string.is_yes),
                             ConfirmDialogListener(activity, 0x1B)
                         )
                         .setNegativeButton(
                             activity.getString(R.string.is_cancel),
                             DialogClickListener(20)
                         ).create().show()
                 }
             }
             3->{
                 val v:NetSceneActivity.Companion = NetSceneActivity.Companion
                 // Offers 14 backgrounds in the "SceneBg" group with ids "1" to "14", each paired
                 // with its drawable. They are passed as "PIC_BEAN" along with the screen title.
                 val arrayList: ArrayList<SelectBgPicBean> = ArrayList()
                 arrayList.add(SelectBgPicBean("SceneBg", "1", R.drawable.bg_001))
                 arrayList.add(SelectBgPicBean("SceneBg", "2", R.drawable.bg_002))
                 arrayList.add(SelectBgPicBean("SceneBg", "3", R.drawable.bg_003))
                 arrayList.add(SelectBgPicBean("SceneBg", "4", R.drawable.bg_004))
                 arrayList.add(SelectBgPicBean("SceneBg", "5", R.drawable.bg_005))
                 arrayList.add(SelectBgPicBean("SceneBg", "6", R.drawable.bg_006))
                 arrayList.add(SelectBgPicBean("SceneBg", "7", R.drawable.bg_007))
                 arrayList.add(SelectBgPicBean("SceneBg", "8", R.drawable.bg_008))
                 arrayList.add(SelectBgPicBean("SceneBg", "9", R.drawable.bg_009))
                 arrayList.add(SelectBgPicBean("SceneBg", "10", R.drawable.bg_010))
                 arrayList.add(SelectBgPicBean("SceneBg", "11", R.drawable.bg_011))
                 arrayList.add(SelectBgPicBean("SceneBg", "12", R.drawable.bg_012))
                 arrayList.add(SelectBgPicBean("SceneBg", "13", R.drawable.bg_013))
                 arrayList.add(SelectBgPicBean("SceneBg", "14", R.drawable.bg_014))
                 val v2: SelectBgPicActivity.Companion = SelectBgPicActivity.Companion
                 val string2: String = activity.getString(R.string.activity_scene_bg)
                 val intent3 = Intent(activity, SelectBgPicActivity::class.java)
                 intent3.putExtra("TITLE", string2)
                 intent3.putExtra("PIC_BEAN", arrayList)
                 activity.startActivity(intent3)
             }
             4-> {
                 val v: NetSceneActivity.Companion = NetSceneActivity.Companion
                 // The two options follow the order of the scene_logic strings. The chosen item
                 // goes to ClickActionListener with code 7, which receives the same array.
                 val strArray = arrayOf<String>(
                     activity.getString(R.string.scene_logic_one),
                     activity.getString(R.string.scene_logic_two)
                 )
                 MaterialAlertDialogBuilder(activity).setTitle(R.string.scene_select_cond)
                     .setItems(strArray, ClickActionListener(7,activity,strArray)).create().show()
             }
          5->{
              val v:NetSceneActivity.Companion =NetSceneActivity.Companion
              // Passes the device list, the available condition items, the conditions already
              // chosen and the current logic to the condition picker.
              NetSceneCondActivity.start(
                  activity,
                  activity.deviceList,
                  activity.condItems,
                  activity.selectedConds,
                  activity.logic
              )
          }
          else->{
              val intent5 = Intent(activity, NetSceneRunActivity::class.java)
              intent5.putExtra("RoomList", activity.deviceList)
              // The run items are posted on the "NetSceneRun2" channel before the screen starts,
              // while the other data travels as extras. ISSMARTSCENE is true when at least one
              // condition exists.
              LiveEventBus.Holder.DEFAULT.channel("NetSceneRun2").post(activity.runItems)
              intent5.putExtra("RunAllDeviceList", activity.selectedRuns)
              intent5.putExtra("Net_Scene_Model", activity.logic)
              intent5.putExtra("ISSMARTSCENE", activity.condAdapter.data.size > 0)
              intent5.putExtra("SCENE_ID", activity.sceneId)
              activity.startActivity(intent5)
          }
        }
    }

}
