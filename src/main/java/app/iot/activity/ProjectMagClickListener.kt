/*
 * Handles clicks on the project-management screen, choosing its behaviour by the action code given
 * at construction. Some codes open other screens or ask the activity for a dialog or picker. Code
 * 2 leaves project mode and goes back to login. Codes 3, 5, 6 and 7 follow one pattern: build a
 * LocalSceneDetail, find a condition device and a run device in DeviceCache, post each as a
 * one-item or empty list on the "LocalSceneCond" and "LocalSceneRun" channels, then call
 * openLocalScene. Code 11 loads the device template only when the activity's adapter is empty.
 * Codes outside 0–12 open a device picker.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import eventbus.LiveEventBus
import com.utils.PickerBuilders
import com.utils.SpUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneDetail
import app.iot.login.LoginActivity

/**
 * The action code is fixed for the life of the listener, so each view it is attached to always
 * takes the same branch.
 */
class ProjectMagClickListener(private val activity: ProjectMagActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        AddDeviceActivity::class.java
                    )
                )
            }

            1 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        ProjectAccountLoginActivity::class.java
                    )
                )
            }

            2 -> {
                // The project-mode flag and its token are cleared before the session logout and
                // re-login. After that, SpUtils no longer reports project mode, and the project
                // token that case 11 reads is empty.
                SpUtils.putValue(null, "projectMode", false)
                SpUtils.putValue(null, "projectModeToken", "")
                BaseApplication.session.logout()
                LoginActivity.Launcher.startReLogin(activity)
                // Finishing removes this screen, so it is not left behind the login screen.
                activity.finish()
            }

            3 -> {
                // Cases 3, 6 and 7 build the same detail except for the fourth argument ("01",
                // "03", "04"). Each passes an empty name to openLocalScene.
                val localSceneDetail =
                    LocalSceneDetail(
                        null,
                        "0",
                        "60",
                        "01",
                        "1",
                        "",
                        "0",
                        "3",
                        "1",
                        "",
                        "00:00",
                        "00:00",
                        ""
                    )
                val list = DeviceCache.getInstance().getAllDevices()
                val listCond = ArrayList<DeviceBean>()
                // firstOrNull takes only the first cached device whose title equals the literal.
                // If none matches, the let block is skipped and an empty list is posted.
                val beanCond = list.firstOrNull { bean -> bean.title == "" }
                beanCond?.let {
                    it.local_cond = "0000000000"
                    listCond.add(it)
                }
                // The condition list is posted before the run list, and both are posted before
                // openLocalScene is called.
                LiveEventBus.Default.with("LocalSceneCond").post(listCond)

                val listRun = ArrayList<DeviceBean>()
                // This uses the same predicate as the condition lookup, so in cases 3, 6 and 7 it
                // finds the same object. That one bean then carries both local_cond and local_run,
                // plus kgstatus "01", and appears in both posted lists.
                val beanRun = list.firstOrNull { bean -> bean.title == "" }
                beanRun?.let {
                    it.local_run = "0000000000"
                    it.kgstatus = "01"
                    listRun.add(it)
                }
                LiveEventBus.Default.with("LocalSceneRun").post(listRun)
                activity.openLocalScene(localSceneDetail, "")
            }

            4 -> {
                activity.showTemplatePicker()
            }

            5 -> {
                // Case 5 differs from the other scene cases in three places: the fourth argument
                // is "02", a scene name is set, and the condition device is matched by the title
                // that is also passed to openLocalScene.
                val localSceneDetail =
                    LocalSceneDetail(
                        null,
                        "0",
                        "60",
                        "02",
                        "1",
                        "卫生间灯复控",
                        "0",
                        "3",
                        "1",
                        "",
                        "00:00",
                        "00:00",
                        ""
                    )
                val list = DeviceCache.getInstance().getAllDevices()
                val listCond = ArrayList<DeviceBean>()
                val beanCond = list.firstOrNull { bean -> bean.title == "床头卫生间灯" }
                beanCond?.let {
                    it.local_cond = "0000000000"
                    listCond.add(it)
                }
                LiveEventBus.Default.with("LocalSceneCond").post(listCond)

                val listRun = ArrayList<DeviceBean>()
                // Unlike the condition lookup above, the run device here is still matched by the
                // empty title. The two lists can therefore hold different devices.
                val beanRun = list.firstOrNull { bean -> bean.title == "" }
                beanRun?.let {
                    it.local_run = "0000000000"
                    it.kgstatus = "01"
                    listRun.add(it)
                }
                LiveEventBus.Default.with("LocalSceneRun").post(listRun)
                activity.openLocalScene(localSceneDetail, "床头卫生间灯")
            }

            6 -> {
                val localSceneDetail =
                    LocalSceneDetail(
                        null,
                        "0",
                        "60",
                        "03",
                        "1",
                        "",
                        "0",
                        "3",
                        "1",
                        "",
                        "00:00",
                        "00:00",
                        ""
                    )
                val list = DeviceCache.getInstance().getAllDevices()
                val listCond = ArrayList<DeviceBean>()
                val beanCond = list.firstOrNull { bean -> bean.title == "" }
                beanCond?.let {
                    it.local_cond = "0000000000"
                    listCond.add(it)
                }
                LiveEventBus.Default.with("LocalSceneCond").post(listCond)

                val listRun = ArrayList<DeviceBean>()
                val beanRun = list.firstOrNull { bean -> bean.title == "" }
                beanRun?.let {
                    it.local_run = "0000000000"
                    it.kgstatus = "01"
                    listRun.add(it)
                }
                LiveEventBus.Default.with("LocalSceneRun").post(listRun)
                activity.openLocalScene(localSceneDetail, "")
            }

            7 -> {
                val localSceneDetail =
                    LocalSceneDetail(
                        null,
                        "0",
                        "60",
                        "04",
                        "1",
                        "",
                        "0",
                        "3",
                        "1",
                        "",
                        "00:00",
                        "00:00",
                        ""
                    )
                val list = DeviceCache.getInstance().getAllDevices()
                val listCond = ArrayList<DeviceBean>()
                val beanCond = list.firstOrNull { bean -> bean.title == "" }
                beanCond?.let {
                    it.local_cond = "0000000000"
                    listCond.add(it)
                }
                LiveEventBus.Default.with("LocalSceneCond").post(listCond)

                val listRun = ArrayList<DeviceBean>()
                val beanRun = list.firstOrNull { bean -> bean.title == "" }
                beanRun?.let {
                    it.local_run = "0000000000"
                    it.kgstatus = "01"
                    listRun.add(it)
                }
                LiveEventBus.Default.with("LocalSceneRun").post(listRun)
                activity.openLocalScene(localSceneDetail, "")
            }

            8 -> {
                // The sub-device screen is started through its own start2 helper with an empty
                // second argument, not by a plain Intent.
                AddSubDeviceActivity.start2(
                    activity,
                    ""
                )
            }

            9 -> {
                // Cases 9 and 10 share one dialog and pass it 0 or 1 to pick its mode.
                activity.showPasswordDialog(0)
            }

            10 -> {
                activity.showPasswordDialog(1)
            }

            11 -> {
                // When the adapter already has data, the bottom sheet opens straight away with no
                // network call. Otherwise the template is fetched, and ActivityObserver with code
                // 11 receives the response.
                if (activity.selectAdapter.data.isNotEmpty())
                    activity.mBottomSheetDialog.show()
                else {
                    // bindLifecycle ties the request to the activity, so the subscription follows
                    // the activity's lifecycle.
                    AppLinkUtils.bindLifecycle(
                        NetClient.getInstance().retrofit.create(IotApiService::class.java)
                            .getProjectDeviceTemplate(SignedParams().apply {
                                // The request is signed with the project token saved in SpUtils.
                                // After case 2 has cleared it, that token is empty.
                                putParam("project_token", SpUtils.getString2(null, "projectModeToken"))
                            }.buildSignedParams()),
                        activity
                    ).subscribe(ActivityObserver(activity, 11))
                }
            }

            12 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        ProjectSceneTemplateImportActivity::class.java
                    )
                )
            }

            else -> {
                // Only devices whose type is in the listed set are offered. The list is taken from
                // the values of devicesById, so its order follows that map.
                val list: List<DeviceBean> = DeviceCache.getInstance().devicesById.filter {
                    it.value.type in setOf("12", "52", "54", "", "74", "75", "77", "78", "80")
                }.values.toMutableList()
                // The titles are built from the same list in the same order. Picker position n
                // therefore matches list[n], which ItemActionDispatcher receives alongside it.
                val data = list.map { it.title }
                val build = PickerBuilders.createOptionsPicker(
                    activity,
                    ItemActionDispatcher(0, activity, list)
                ).build<String>()
                // build() can return null, and the safe calls then skip setting the title, data
                // and showing the picker without any error.
                build?.setTitleText(activity.getString(R.string.select_device))
                build?.setPicker(data)
                build?.show()
            }
        }
    }


}
