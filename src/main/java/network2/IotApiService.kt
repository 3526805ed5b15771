/*
 * Describes the app's HTTP API as a Retrofit service: each abstract method maps to one POST
 * endpoint, sends its arguments as form fields or multipart parts, and returns an RxJava 2
 * Observable of the decoded JSON reply. Legacy routes go through index.php, where the query
 * parameter a picks the action, and decode into JsonResultBean. The app/v2 routes decode into
 * JsonResultBeanNew or one of the list wrappers. Some methods take a String that travels as an
 * OkHttp request tag, and the WithToken default methods fill it from BaseApplication.requestTag.
 * No request is sent until the Observable is subscribed.
 */
package network2

import com.net.JsonResultBean
import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import com.net.JsonResultListBeanNew2

import io.reactivex.Observable
import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Tag

import zhy.iot.base.BaseApplication
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.AddFamilyBean
import zhy.iot.bean.AirSwitchDataBean
import zhy.iot.bean.AirSwitchKwHBean
import zhy.iot.bean.AirSwitchKwHPlanBean
import zhy.iot.bean.AlertGroupMemberBean
import zhy.iot.bean.ApplyCodeBean
import zhy.iot.bean.AudioUploadBean
import zhy.iot.bean.AuthCodeBean
import zhy.iot.bean.BilibiliVideoBean
import zhy.iot.bean.BloodPressureBean
import zhy.iot.bean.CareAlertListBean
import zhy.iot.bean.CareRemindBean
import zhy.iot.bean.CharactersBean
import zhy.iot.bean.CheckDeviceAddedBean
import zhy.iot.bean.ControlBean
import zhy.iot.bean.DevLogBean
import zhy.iot.bean.DevOnlineBean
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceGuideBean
import zhy.iot.bean.DeviceListBean
import zhy.iot.bean.DevicePicBean
import zhy.iot.bean.DeviceTimeBean
import zhy.iot.bean.EmergencyMemberBean
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.FamilyInvitationBean
import zhy.iot.bean.FamilyMemberBean
import zhy.iot.bean.GroupJoinMemberBean
import zhy.iot.bean.HWItemBean
import zhy.iot.bean.HomePageBean
import zhy.iot.bean.ImAlertMessageBean
import zhy.iot.bean.ImMemberBean
import zhy.iot.bean.ImMessageBean
import zhy.iot.bean.ImageUploadBean
import zhy.iot.bean.InviteCodeBean
import zhy.iot.bean.InviteInfoBean
import zhy.iot.bean.IrAddOrEditBean
import zhy.iot.bean.IrCommonBean
import zhy.iot.bean.IrConfigBean
import zhy.iot.bean.IrSelectBean
import zhy.iot.bean.ListHomeBean
import zhy.iot.bean.LocalSceneBean
import zhy.iot.bean.LocalSceneListBean
import zhy.iot.bean.LockTempPwdBean
import zhy.iot.bean.LockUserNewBean
import zhy.iot.bean.LoginBean
import zhy.iot.bean.MessageBean
import zhy.iot.bean.MessageUnreadBean
import zhy.iot.bean.MultiBean
import zhy.iot.bean.ProjectAccountListBean
import zhy.iot.bean.ProjectTemplateBean
import zhy.iot.bean.QingLanTokenBean
import zhy.iot.bean.QiniuBean
import zhy.iot.bean.RemindUploadBean
import zhy.iot.bean.RoomListBean
import zhy.iot.bean.SceneBean
import zhy.iot.bean.SceneDeviceConditionBean
import zhy.iot.bean.ServiceMessageBean
import zhy.iot.bean.SignAgreementBean
import zhy.iot.bean.SplashAdBean
import zhy.iot.bean.TempTokenBean
import zhy.iot.bean.ThirdPartyBean
import zhy.iot.bean.UserInfoBean
import zhy.iot.bean.VerifyCodeBean
import zhy.iot.bean.VersionBean
import zhy.iot.bean.Voice2TextBean
import zhy.iot.bean.WiredBean

interface IotApiService {

    /**
     * A path without a leading slash resolves against the base URL's path, so for a base path of
     * /sub/ this request goes to /sub/index.php?g=App&m=Api&a=third_login. Each map entry becomes
     * one form field. Retrofit throws IllegalArgumentException while building the request if any
     * key or value is null, so the nullable value type does not make null fields acceptable.
     */
    @POST("index.php?g=App&m=Api&a=third_login")
    @FormUrlEncoded
    fun thirdLogin(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<LoginBean>>

    /**
     * Same legacy route family and LoginBean payload as thirdLogin; only the action name in the
     * query differs. An empty map is accepted and produces a request with an empty form body.
     */
    @POST("index.php?g=App&m=Api&a=user_login")
    @FormUrlEncoded
    fun userLogin(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<LoginBean>>

    /**
     * Unlike the later /app/v2 paths, this one has no leading slash, so it keeps the base URL's
     * path. With base path /sub/ it resolves to /sub/app/v2/User/wechat_login, whereas a leading
     * slash would give /app/v2/User/wechat_login. The reply is decoded as JsonResultBeanNew, not
     * the legacy JsonResultBean.
     */
    @POST("app/v2/User/wechat_login")
    @FormUrlEncoded
    fun wechatLogin(@FieldMap params: Map<String, String?>): Observable<JsonResultBeanNew<LoginBean>>

    /**
     * Resolved relative to the base URL path, like wechatLogin, and decoded into the same
     * JsonResultBeanNew<LoginBean> shape, so the two replies have identical types.
     */
    @POST("app/v2/User/google_login")
    @FormUrlEncoded
    fun googleLogin(@FieldMap params: Map<String, String?>): Observable<JsonResultBeanNew<LoginBean>>

    // 申请注销账号
    @POST("/app/v2/User/apply_delete_account")
    @FormUrlEncoded
    fun deleteAccount(@FieldMap params: Map<String, String?>): Observable<JsonResultBeanNew<String>>

    /**设置单点登录*/
    @POST("/app/v2/User/set_single_login")
    @FormUrlEncoded
    fun setSingleLogin(@FieldMap params: Map<String, String?>): Observable<JsonResultBeanNew<String>>

    /**
     * Legacy action whose reply carries only a String payload, so no account data comes back from
     * this call; getUserInfo is the route here that returns UserInfoBean.
     */
    @POST("index.php?g=App&m=Api&a=setPasswordByTel")
    @FormUrlEncoded
    fun setPasswordByTel(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>


    /**
     * unbindWechat and bindWechat use the legacy index.php route, while wechatLogin uses an app/v2
     * route, so their replies arrive in different wrappers: JsonResultBean here, JsonResultBeanNew
     * there.
     */
    @POST("index.php?g=App&m=Api&a=unbind_wechat")
    @FormUrlEncoded
    fun unbindWechat(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>

    /**
     * Returns only a String payload, so success or failure has to be read from the JsonResultBean
     * wrapper rather than from a typed body.
     */
    @POST("index.php?g=App&m=Api&a=bind_wechat")
    @FormUrlEncoded
    fun bindWechat(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>

    /**
     * Shares the LoginBean payload type with thirdLogin and userLogin, so a registration reply
     * decodes exactly like a login reply.
     */
    @POST("index.php?g=App&m=Api&a=register")
    @FormUrlEncoded
    fun register(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<LoginBean>>

    /**
     * This and the agreement routes after it are absolute paths: the leading slash replaces the
     * whole base URL path, so with base path /sub/ this posts to /app/v2/IM/cancel_agreement
     * rather than /sub/app/v2/IM/cancel_agreement.
     */
    @POST("/app/v2/IM/cancel_agreement")
    @FormUrlEncoded
    fun cancelAgreement(@FieldMap params: Map<String, String?>): Observable<JsonResultBeanNew<String>>

    /**
     * Pairs with cancelAgreement, and both return only a String payload, so the resulting
     * agreement state has to be read back through getSignAgreementInfo.
     */
    @POST("/app/v2/IM/sign_agreement")
    @FormUrlEncoded
    fun signAgreement(@FieldMap params: Map<String, String?>): Observable<JsonResultBeanNew<String>>

    /**
     * The only one of the three agreement calls with a typed body: SignAgreementBean inside
     * JsonResultBeanNew.
     */
    @POST("/app/v2/IM/get_agreement_info")
    @FormUrlEncoded
    fun getSignAgreementInfo(@FieldMap params: Map<String, String?>): Observable<JsonResultBeanNew<SignAgreementBean>>

    /**
     * Legacy route returning UserInfoBean. editUserInfo returns only a String, so showing edited
     * values needs a new call to this method.
     */
    @POST("index.php?g=App&m=Api&a=getUserInfo")
    @FormUrlEncoded
    fun getUserInfo(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<UserInfoBean>>

    @POST("index.php?g=App&m=Api&a=edit_userinfo")
    @FormUrlEncoded
    fun editUserInfo(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>

    /**
     * Returns a single DeviceBean, while getSceneDeviceList, getDevicesByType, getAttachedDevices
     * and getSubDevicesFromMain return ArrayList<DeviceBean> inside the same legacy wrapper.
     */
    @POST("index.php?g=App&m=Api&a=getDeviceDetail")
    @FormUrlEncoded
    fun getDeviceDetail(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<DeviceBean>>

    /**
     * Decodes into DevOnlineBean. This read carries no tag, unlike the device-changing legacy
     * calls that follow.
     */
    @POST("index.php?g=App&m=Api&a=check_dev_status")
    @FormUrlEncoded
    fun checkDevStatus(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<DevOnlineBean>>

    /**
     * Retrofit stores the tag argument on the OkHttp Request, keyed by String::class.java, where
     * an OkHttp interceptor can read it with request.tag(String::class.java). Retrofit does not
     * put it in the request itself. addDeviceWithToken supplies BaseApplication.requestTag as this
     * value.
     */
    @POST("index.php?g=App&m=Api&a=addDevice")
    @FormUrlEncoded
    fun addDevice(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<AddDeviceBean>>

    /**
     * Tagged like addDevice. setDeviceStatusWithToken passes BaseApplication.requestTag, and any
     * other caller must supply its own non-null String, since the parameter type is non-nullable.
     */
    @POST("index.php?g=App&m=Api&a=setStatusDevice")
    @FormUrlEncoded
    fun setDeviceStatus(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<String>>

    /**
     * Tagged, with editDeviceWithToken as its wrapper. The reply carries only a String, so the
     * edited device has to be fetched again, through getDeviceDetail or a list route, to see new
     * values.
     */
    @POST("index.php?g=App&m=Api&a=editDevice")
    @FormUrlEncoded
    fun editDevice(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<String>>

    /**
     * Untagged, with a String payload. Form fields go out in the map's iteration order, so passing
     * a LinkedHashMap keeps the insertion order in the request body.
     */
    @POST("index.php?g=App&m=Api&a=modypwd")
    @FormUrlEncoded
    fun modifyPassword(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>

    /**
     * The payload decodes into java.util.ArrayList<MessageBean>. The full generic type in the
     * signature is what tells the converter which element type to build.
     */
    @POST("index.php?g=App&m=Api&a=message")
    @FormUrlEncoded
    fun getMessages(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<MessageBean>>>

    /**
     * Scene list from the legacy route. getSceneDetail returns one SceneBean, and the local and
     * sub-device scene lists use LocalSceneListBean instead of an ArrayList.
     */
    @POST("index.php?g=App&m=Api&a=get_scene_list")
    @FormUrlEncoded
    fun getSceneList(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<SceneBean>>>

    /**
     * Returns ArrayList<DeviceBean>, so the scene device list decodes into the same element type
     * as getDevicesByType and getAttachedDevices.
     */
    @POST("index.php?g=App&m=Api&a=get_scene_devlist")
    @FormUrlEncoded
    fun getSceneDeviceList(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<DeviceBean>>>

    /**
     * A single SceneBean in the reply, unlike getSceneList, which wraps an ArrayList of the same
     * type.
     */
    @POST("index.php?g=App&m=Api&a=get_scene_detail")
    @FormUrlEncoded
    fun getSceneDetail(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<SceneBean>>

    /**
     * Tagged with a String the caller passes directly; no WithToken wrapper for this call exists
     * in this interface.
     */
    @POST("index.php?g=App&m=Api&a=del_scene")
    @FormUrlEncoded
    fun deleteScene(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<String>>

    /**
     * Untagged legacy form post whose reply carries only a String payload.
     */
    @POST("index.php?g=App&m=Api&a=addGuestBook")
    @FormUrlEncoded
    fun addGuestBook(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>

    /**
     * editSceneStatus, addScene, editScene and sortScenes all take their tag directly, none
     * through a WithToken wrapper.
     */
    @POST("index.php?g=App&m=Api&a=edit_scene_status")
    @FormUrlEncoded
    fun editSceneStatus(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<String>>

    /**
     * addScene returns only a String, so the new scene's data has to come from getSceneList or
     * getSceneDetail afterwards.
     */
    @POST("index.php?g=App&m=Api&a=add_scene")
    @FormUrlEncoded
    fun addScene(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<String>>

    /**
     * The scene is sent as flat String form fields, so any nested structure must already be
     * serialized into a String value by the caller before it goes into params.
     */
    @POST("index.php?g=App&m=Api&a=edit_scene")
    @FormUrlEncoded
    fun editScene(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<String>>

    /**
     * The new order reaches the server only through the entries the caller puts in params;
     * Retrofit adds nothing to the body beyond those entries.
     */
    @POST("index.php?g=App&m=Api&a=scene_order")
    @FormUrlEncoded
    fun sortScenes(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<String>>


    /**
     * Decodes into LocalSceneBean, the same type getSubDevSceneDetail returns; the two list routes
     * use LocalSceneListBean.
     */
    @POST("index.php?g=App&m=Api&a=get_local_scene_detail")
    @FormUrlEncoded
    fun getLocalSceneDetail(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<LocalSceneBean>>

    /**
     * The only tagged call among the local scene routes. getLocalSceneDetail, getSubDevSceneDetail
     * and both list calls carry no tag.
     */
    @POST("index.php?g=App&m=Api&a=edit_local_scene_info")
    @FormUrlEncoded
    fun editLocalSceneInfo(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<String>>

    /**
     * Same LocalSceneBean reply type as getLocalSceneDetail, reached through a different legacy
     * action.
     */
    @POST("index.php?g=App&m=Api&a=get_subdev_scene_detail")
    @FormUrlEncoded
    fun getSubDevSceneDetail(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<LocalSceneBean>>

    /**
     * The reply is a single LocalSceneListBean, not an ArrayList, and its type matches
     * getLocalSceneList.
     */
    @POST("index.php?g=App&m=Api&a=subdev_scene_list")
    @FormUrlEncoded
    fun getSubDevSceneList(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<LocalSceneListBean>>

    /**
     * Same LocalSceneListBean reply shape as getSubDevSceneList.
     */
    @POST("index.php?g=App&m=Api&a=local_scene_list")
    @FormUrlEncoded
    fun getLocalSceneList(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<LocalSceneListBean>>

    /**
     * Returns ArrayList<SceneDeviceConditionBean> in the legacy JsonResultBean wrapper, like the
     * other index.php routes.
     */
    @POST("index.php?g=App&m=Api&a=get_dev_cond")
    @FormUrlEncoded
    fun getDevCond(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<SceneDeviceConditionBean>>>


    /**
     * Fetches a QiniuBean through the legacy wrapper. The upload methods in this interface,
     * uploadImage, uploadAudio and the IM send calls, post multipart bodies to this API's own
     * routes instead.
     */
    @POST("index.php?g=App&m=Api&a=get_qiniu_token")
    @FormUrlEncoded
    fun getQiniuToken(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<QiniuBean>>

    // -------------for hw device---------------
    @POST("index.php?g=App&m=Api&a=hw_getnums")
    @FormUrlEncoded
    fun getHwNums(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ControlBean>>

    /**
     * Tagged, with remoteControlWithToken as its wrapper. The reply decodes into IrAddOrEditBean,
     * the same type that addRemote, editRemote and addFixedRemote return.
     */
    @POST("index.php?g=App&m=Api&a=remote_control")
    @FormUrlEncoded
    fun remoteControl(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<IrAddOrEditBean>>

    /**
     * Returns a single HWItemBean, while getHwKeyList returns an ArrayList of the same type.
     */
    @POST("index.php?g=App&m=Api&a=remote_detail")
    @FormUrlEncoded
    fun getRemoteDetail(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<HWItemBean>>

    /**
     * Tagged without a wrapper. It shares IrAddOrEditBean with editRemote, so both replies decode
     * the same way.
     */
    @POST("index.php?g=App&m=Api&a=add_remote")
    @FormUrlEncoded
    fun addRemote(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<IrAddOrEditBean>>

    /**
     * Tagged; deleteHwDeviceWithToken supplies BaseApplication.requestTag for it.
     */
    @POST("index.php?g=App&m=Api&a=hw_deldevice")
    @FormUrlEncoded
    fun deleteHwDevice(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<String>>

    /**
     * The method name hwLearning maps to the server action hw_learning2, so match server-side
     * records by the path string, not by the Kotlin name.
     */
    @POST("index.php?g=App&m=Api&a=hw_learning2")
    @FormUrlEncoded
    fun hwLearning(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<String>>

    /**
     * Returns ArrayList<HWItemBean>; getRemoteDetail returns one item of the same type.
     */
    @POST("index.php?g=App&m=Api&a=hw_ktlist")
    @FormUrlEncoded
    fun getHwKeyList(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<HWItemBean>>>

    /**
     * Tagged with no wrapper, and its reply is IrAddOrEditBean like addRemote.
     */
    @POST("index.php?g=App&m=Api&a=edit_remote")
    @FormUrlEncoded
    fun editRemote(@FieldMap params: Map<String, String?>, @Tag tag: String): Observable<JsonResultBean<IrAddOrEditBean>>
    //  ----------for hw device ------------

    @POST("index.php?g=App&m=Api&a=get_devlist_by_type")
    @FormUrlEncoded
    fun getDevicesByType(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<DeviceBean>>>

    /**
     * Untagged with a String payload; user data showing the new binding comes from getUserInfo.
     */
    @POST("index.php?g=App&m=Api&a=bind_email")
    @FormUrlEncoded
    fun bindEmail(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>

    /**
     * Same request and reply shape as bindEmail, differing only in the action name.
     */
    @POST("index.php?g=App&m=Api&a=bind_phone")
    @FormUrlEncoded
    fun bindPhone(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>

    @Deprecated("没有人用")
    @POST("index.php?g=App&m=Api&a=homeByDevice")
    @FormUrlEncoded
    fun getHomeByDevice(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>

    /**
     * Untagged legacy route with a String payload; deleteUmengToken is its counterpart with the
     * same map and wrapper shape.
     */
    @POST("index.php?g=App&m=Api&a=add_umeng_token")
    @FormUrlEncoded
    fun addUmengToken(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>

    /**
     * Counterpart of addUmengToken, with the same wrapper and field map shape.
     */
    @POST("index.php?g=App&m=Api&a=del_umeng_token")
    @FormUrlEncoded
    fun deleteUmengToken(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<String>>

    /**设置布防*/
    @FormUrlEncoded
    @POST("index.php?g=App&m=Api&a=set_defend")
    fun setDefend(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBean<String>>

    /**
     * Reads BaseApplication.requestTag each time it runs and passes that value to setDefend as the
     * tag, so a changed requestTag applies from the next call on. The map is forwarded unchanged,
     * and the returned Observable is setDefend's own.
     */
    fun setDefendWithToken(map: Map<String, String?>) : Observable<JsonResultBean<String>> {
        return this.setDefend(map, BaseApplication.requestTag)
    }

    /**设置关联设备*/
    @POST("index.php?g=App&m=Api&a=set_attached_dev")
    @FormUrlEncoded
    fun setAttachedDevice(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**获取关联设备*/
    @POST("index.php?g=App&m=Api&a=get_attached_dev")
    @FormUrlEncoded
    fun getAttachedDevices(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<DeviceBean>>>

    /**获取有线设备*/
    @POST("index.php?g=App&m=Api&a=wired_dev_list")
    @FormUrlEncoded
    fun getWiredDevices(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<WiredBean>>>

    /**获取主设备下的子设备*/
    @POST("index.php?g=App&m=Api&a=getSubFromMain")
    @FormUrlEncoded
    fun getSubDevicesFromMain(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<DeviceBean>>>

    /**
     * Tagged with no wrapper. The reply is only a String, so added devices must be reloaded
     * through a list route to be seen.
     */
    @POST("index.php?g=App&m=Api&a=batch_add_device")
    @FormUrlEncoded
    fun batchAddDevice(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * editFixedRemote returns a String while addFixedRemote returns IrAddOrEditBean, so only the
     * add reply carries a typed body.
     */
    @POST("index.php?g=App&m=Api&a=edit_fixed_remote")
    @FormUrlEncoded
    fun editFixedRemote(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Decodes into IrAddOrEditBean like addRemote, while the fixed-remote detail route returns
     * IrCommonBean.
     */
    @POST("index.php?g=App&m=Api&a=add_fixed_remote")
    @FormUrlEncoded
    fun addFixedRemote(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<IrAddOrEditBean>>

    /**
     * Untagged read whose reply is IrCommonBean, unlike getRemoteDetail's HWItemBean.
     */
    @POST("index.php?g=App&m=Api&a=fixed_remote_detail")
    @FormUrlEncoded
    fun getFixedRemoteDetail(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<IrCommonBean>>

    /**
     * Returns ArrayList<IrSelectBean>, the same element type as getProvinceList and getCityList.
     */
    @POST("index.php?g=App&m=Api&a=irext_brand_list")
    @FormUrlEncoded
    fun getIrBrandList(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<IrSelectBean>>>

    /**
     * Returns ArrayList<IrConfigBean> through the legacy wrapper, untagged.
     */
    @POST("index.php?g=App&m=Api&a=irext_remote_list")
    @FormUrlEncoded
    fun getIrRemoteList(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<IrConfigBean>>>

    /**
     * Tagged; addDeviceInfoWithToken supplies BaseApplication.requestTag as its tag.
     */
    @POST("index.php?g=App&m=Api&a=add_device_info")
    @FormUrlEncoded
    fun addDeviceInfo(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Returns ArrayList<DeviceTimeBean>. This read is untagged, while each timer write below takes
     * a tag.
     */
    @POST("index.php?g=App&m=Api&a=getTimerKgList")
    @FormUrlEncoded
    fun getTimerSwitchList(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<ArrayList<DeviceTimeBean>>>

    /**
     * Tagged timer write with a String payload and no wrapper.
     */
    @POST("index.php?g=App&m=Api&a=delTimerKg")
    @FormUrlEncoded
    fun deleteTimerSwitch(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Same tagged shape and String payload as deleteTimerSwitch.
     */
    @POST("index.php?g=App&m=Api&a=addTimerKg")
    @FormUrlEncoded
    fun addTimerSwitch(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * modifyTimerSwitch and editTimerSwitch have identical Kotlin signatures but post to different
     * actions, modyTimerKg and editTimerKg, so the compiler cannot catch a call to the wrong one.
     */
    @POST("index.php?g=App&m=Api&a=modyTimerKg")
    @FormUrlEncoded
    fun modifyTimerSwitch(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Same signature as modifyTimerSwitch; only the path string tells the two apart.
     */
    @POST("index.php?g=App&m=Api&a=editTimerKg")
    @FormUrlEncoded
    fun editTimerSwitch(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    @POST("index.php?g=App&m=Api&a=upload_app_log")
    @Multipart
    fun uploadAppLog(@Part("userid") userid: RequestBody,
                     @Part("timestamp") timestamp: RequestBody,
                     @Part("sign") sign: RequestBody,
                     @Part audio: MultipartBody.Part): Observable<JsonResultBean<String>>

    /**
     * Tagged; deleteDeviceWithToken is its wrapper.
     */
    @POST("index.php?g=App&m=Api&a=delDevice")
    @FormUrlEncoded
    fun deleteDevice(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Tagged with no wrapper, unlike the v2 sortRoomDevices, which has sortRoomDevicesWithToken.
     */
    @POST("index.php?g=App&m=Api&a=deviceOrder")
    @FormUrlEncoded
    fun sortDevices(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * The three virtual doorbell calls starting here all take their tag directly and return a
     * String payload.
     */
    @POST("index.php?g=App&m=Api&a=add_virtual_doorbell")
    @FormUrlEncoded
    fun addVirtualDoorbell(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Same tagged shape as addVirtualDoorbell.
     */
    @POST("index.php?g=App&m=Api&a=add_vdb_run")
    @FormUrlEncoded
    fun addVdbRun(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Any delay has to be sent as a String map value, so the caller converts numbers to text
     * before putting them in params.
     */
    @POST("index.php?g=App&m=Api&a=set_vdb_run_delay")
    @FormUrlEncoded
    fun setVdbRunDelay(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Tagged; setPushWithToken is its wrapper.
     */
    @POST("index.php?g=App&m=Api&a=set_push")
    @FormUrlEncoded
    fun setPush(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Tagged; setDevicePasswordWithToken supplies BaseApplication.requestTag. The password goes in
     * the request body as an ordinary form field.
     */
    @POST("index.php?g=App&m=Api&a=set_device_password")
    @FormUrlEncoded
    fun setDevicePassword(@FieldMap params: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Untagged legacy call with a String payload.
     */
    @POST("index.php?g=App&m=Api&a=test_model")
    @FormUrlEncoded
    fun testModel(@FieldMap map: Map<String, String?>): Observable<JsonResultBean<String>>

    /**
     * Returns ArrayList<DevLogBean>; hiding log entries goes through the separate, tagged v2
     * hideDeviceLog route.
     */
    @POST("index.php?g=App&m=Api&a=devlog")
    @FormUrlEncoded
    fun getDevLog(@FieldMap map: Map<String, String?>): Observable<JsonResultBean<ArrayList<DevLogBean>>>

    /**
     * The reply carries no updated list or count, so getMessages or getUnreadMessageCount must be
     * called again to refresh them.
     */
    @POST("index.php?g=App&m=Api&a=message_read")
    @FormUrlEncoded
    fun markMessageRead(@FieldMap map: Map<String, String?>): Observable<JsonResultBean<String>>

    /**
     * Returns ArrayList<MultiBean> in the legacy wrapper.
     */
    @POST("index.php?g=App&m=Api&a=multidev_detail")
    @FormUrlEncoded
    fun getMultiDevDetail(@FieldMap map: Map<String, String?>): Observable<JsonResultBean<ArrayList<MultiBean>>>

    /**
     * getProvinceList and getCityList both return ArrayList<IrSelectBean>, the same element type
     * as getIrBrandList.
     */
    @POST("index.php?g=App&m=Api&a=province_list")
    @FormUrlEncoded
    fun getProvinceList(@FieldMap map: Map<String, String?>): Observable<JsonResultBean<ArrayList<IrSelectBean>>>

    /**
     * Same reply shape as getProvinceList; any parent selection has to be put into the map by the
     * caller.
     */
    @POST("index.php?g=App&m=Api&a=city_list")
    @FormUrlEncoded
    fun getCityList(@FieldMap map: Map<String, String?>): Observable<JsonResultBean<ArrayList<IrSelectBean>>>

    /**
     * Deprecated with an empty message, so call sites get a warning without text, and Retrofit
     * still builds the request.
     */
    @Deprecated("")
    @POST("index.php?g=App&m=Api&a=getHomeInfo")
    @FormUrlEncoded
    fun getHomeInfo(@FieldMap map: Map<String, String?>): Observable<JsonResultBean<ListHomeBean>>

    /**
     * Untagged legacy check with a typed CheckDeviceAddedBean reply.
     */
    @POST("index.php?g=App&m=Api&a=has_device_added")
    @FormUrlEncoded
    fun hasDeviceAdded(@FieldMap map: Map<String, String?>): Observable<JsonResultBean<CheckDeviceAddedBean>>

    /**
     * Returns ArrayList<VersionBean> through the legacy wrapper.
     */
    @POST("index.php?g=App&m=Api&a=version_list")
    @FormUrlEncoded
    fun getVersionList(@FieldMap map: Map<String, String?>): Observable<JsonResultBean<ArrayList<VersionBean>>>

    /**
     * Tagged without a wrapper; the v2 deleteMessage route is a separate, untagged call.
     */
    @POST("index.php?g=App&m=Api&a=message_hide")
    @FormUrlEncoded
    fun hideMessage(@FieldMap map: Map<String, String?>, @Tag apiVersion: String): Observable<JsonResultBean<String>>

    /**
     * Declared before the method it wraps, which Kotlin allows. It reads
     * BaseApplication.requestTag on each call and returns getLightGroupDevices' Observable
     * unchanged.
     */
    fun getLightGroupDevicesWithToken(map: Map<String, String?>) : Observable<JsonResultListBeanNew<AddDeviceBean>> {
        return this.getLightGroupDevices(map, BaseApplication.requestTag)
    }

    /**
     * Absolute v2 path, tagged, whose reply decodes into JsonResultListBeanNew<AddDeviceBean>, the
     * same element type that getDevGroupDevice uses.
     */
    @POST("/app/v2/Device/light_group_device_list")
    @FormUrlEncoded
    fun getLightGroupDevices(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultListBeanNew<AddDeviceBean>>


    /**获取设备列表*/
    @POST("/app/v2/Device/device_list")
    @FormUrlEncoded
    fun getDeviceList(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<DeviceListBean>>

    /**获取当前账号|家下的血压日志列表*/
    @POST("/app/v2/Device/blood_pressure_list")
    @FormUrlEncoded
    fun getBloodPressureList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<BloodPressureBean>>

    /**获取设备图片*/
    @POST("/app/v2/Device/device_pic")
    @FormUrlEncoded
    fun getDevicePic(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<DevicePicBean>>

    /**获取设备引导*/
    @POST("/app/v2/Device/device_guide")
    @FormUrlEncoded
    fun getDeviceGuide(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<DeviceGuideBean>>

    /**获取我的账号下的家人信息*/
    @POST("/app/v2/Family/family_member_list")
    @FormUrlEncoded
    fun getFamilyMemberList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<FamilyMemberBean>>

    /**获取家庭邀请信息*/
    @POST("/app/v2/Family/family_invite_info")
    @FormUrlEncoded
    fun getFamilyInviteInfo(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<InviteInfoBean>>

    /**获取家庭角色列表*/
    @POST("/app/v2/Family/family_characters")
    @FormUrlEncoded
    fun getFamilyCharacters(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<CharactersBean>>

    /**
     * Passes the map unchanged, with BaseApplication.requestTag as the tag, to addDevice. The
     * result is the same cold Observable, so nothing is sent until it is subscribed.
     */
    fun addDeviceWithToken(map: Map<String, String?>) : Observable<JsonResultBean<AddDeviceBean>> {
        return this.addDevice(map, BaseApplication.requestTag)
    }

    /**
     * Same pattern for editDevice: forwards the map and reads BaseApplication.requestTag at call
     * time.
     */
    fun editDeviceWithToken(map: Map<String, String?>) : Observable<JsonResultBean<String>> {
        return this.editDevice(map, BaseApplication.requestTag)
    }

    /**
     * Same pattern for setDeviceStatus, with the tag read when this method runs, not when the
     * Observable is subscribed.
     */
    fun setDeviceStatusWithToken(map: Map<String, String?>) : Observable<JsonResultBean<String>> {
        return this.setDeviceStatus(map, BaseApplication.requestTag)
    }

    /**
     * Same pattern for deleteDevice.
     */
    fun deleteDeviceWithToken(map: Map<String, String?>) : Observable<JsonResultBean<String>> {
        return this.deleteDevice(map, BaseApplication.requestTag)
    }

    /**
     * Same pattern for addDeviceInfo.
     */
    fun addDeviceInfoWithToken(map: Map<String, String?>) : Observable<JsonResultBean<String>> {
        return this.addDeviceInfo(map, BaseApplication.requestTag)
    }

    /**
     * Same pattern for remoteControl, keeping its IrAddOrEditBean reply type.
     */
    fun remoteControlWithToken(map: Map<String, String?>) : Observable<JsonResultBean<IrAddOrEditBean>> {
        return this.remoteControl(map, BaseApplication.requestTag)
    }

    /**
     * Same pattern for setDevicePassword.
     */
    fun setDevicePasswordWithToken(map: Map<String, String?>) : Observable<JsonResultBean<String>> {
        return this.setDevicePassword(map, BaseApplication.requestTag)
    }

    /**
     * Same pattern for setPush.
     */
    fun setPushWithToken(map: Map<String, String?>) : Observable<JsonResultBean<String>> {
        return this.setPush(map, BaseApplication.requestTag)
    }

    /**
     * Same pattern for deleteHwDevice.
     */
    fun deleteHwDeviceWithToken(map: Map<String, String?>) : Observable<JsonResultBean<String>> {
        return this.deleteHwDevice(map, BaseApplication.requestTag)
    }



    /**设置当前家庭*/
    @POST("/app/v2/Family/set_current_family")
    @FormUrlEncoded
    fun setCurrentFamily(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**添加家庭*/
    @POST("/app/v2/Family/add_family")
    @FormUrlEncoded
    fun addFamily(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<AddFamilyBean>>

    /**
     * Returns InviteCodeBean, while getFamilyInviteInfo returns InviteInfoBean from a different
     * route.
     */
    @POST("/app/v2/Family/family_invite_code")
    @FormUrlEncoded
    fun getFamilyInviteCode(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<InviteCodeBean>>

    /**
     * Untagged, unlike deleteFamily, transferFamily and editMemberInfo, which each take a tag.
     */
    @POST("/app/v2/Family/edit_family_info")
    @FormUrlEncoded
    fun editFamilyInfo(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**添加房间*/
    @POST("/app/v2/Family/add_room")
    @FormUrlEncoded
    fun addRoom(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**删除房间*/
    @POST("/app/v2/Family/del_room")
    @FormUrlEncoded
    fun deleteRoom(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**添加设备到房间*/
    @POST("/app/v2/Family/room_add_device")
    @FormUrlEncoded
    fun addDeviceToRoom(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>



    /**删除家*/
    @POST("/app/v2/Family/del_family")
    @FormUrlEncoded
    fun deleteFamily(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**家庭的转移*/
    @POST("/app/v2/Family/transfer_family")
    @FormUrlEncoded
    fun transferFamily(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**获取家庭列表*/
    @POST("/app/v2/Family/family_list")
    @FormUrlEncoded
    fun getFamilyList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<FamilyBean>>

    /**处理用户加入家庭的邀请接口*/
    @POST("/app/v2/Family/deal_family_invitation")
    @FormUrlEncoded
    fun dealFamilyInvitation(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<FamilyInvitationBean>>

    /**加入一个家庭*/
    @POST("/app/v2/Family/join_family")
    @FormUrlEncoded
    fun joinFamily(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<FamilyInvitationBean>>

    /**删除家庭成员*/
    @POST("/app/v2/Family/del_family_member")
    @FormUrlEncoded
    fun deleteFamilyMember(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**修改家人信息*/
    @POST("/app/v2/Family/edit_member_info")
    @FormUrlEncoded
    fun editMemberInfo(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**离开家庭接口*/
    @POST("/app/v2/Family/leave_family")
    @FormUrlEncoded
    fun leaveFamily(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**邀请家人*/
    @POST("/app/v2/Family/invite_family_member")
    @FormUrlEncoded
    fun inviteFamilyMember(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**添加家人*/
    @POST("/app/v2/Family/add_family_member")
    @FormUrlEncoded
    fun addFamilyMember(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**删除房间内的设备*/
    @POST("/app/v2/Family/room_del_device")
    @FormUrlEncoded
    fun deleteRoomDevice(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取房间数据*/
    @POST("/app/v2/Family/room_list")
    @FormUrlEncoded
    fun getRoomList(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<RoomListBean>>

    /**
     * Wraps sortRoomDevices with BaseApplication.requestTag. Besides
     * getLightGroupDevicesWithToken, it is the only WithToken wrapper here for a v2 route.
     */
    fun sortRoomDevicesWithToken(map: Map<String, String?>) : Observable<JsonResultBeanNew<String>> {
        return this.sortRoomDevices(map, BaseApplication.requestTag)
    }

    /**
     * Tagged v2 room write; sortRooms and editRoomInfo below take their tag directly.
     */
    @POST("/app/v2/Family/room_device_order")
    @FormUrlEncoded
    fun sortRoomDevices(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**房间排序*/
    @POST("/app/v2/Family/room_order")
    @FormUrlEncoded
    fun sortRooms(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**修改房间信息接口*/
    @POST("/app/v2/Family/edit_room_info")
    @FormUrlEncoded
    fun editRoomInfo(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**获取用户临时Token*/
    @POST("/app/v2/User/get_user_temp_token")
    @FormUrlEncoded
    fun getUserTempToken(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<TempTokenBean>>

    /**校验验证码*/
    @POST("/app/v2/User/check_verify_code")
    @FormUrlEncoded
    fun checkVerifyCode(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取手机验证码*/
    @POST("/app/v2/User/send_verify_code")
    @FormUrlEncoded
    fun sendVerifyCode(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<VerifyCodeBean>>

    /**处理设备产生的预警*/
    @POST("/app/v2/IM/handle_device_alert")
    @FormUrlEncoded
    fun handleDeviceAlert(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取设备产生的预警列表*/
    @POST("/app/v2/IM/dev_alert_list")
    @FormUrlEncoded
    fun getDevAlertList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<CareAlertListBean>>

    /**确认设备产生的预警*/
    @POST("/app/v2/IM/know_dev_alert")
    @FormUrlEncoded
    fun knowDevAlert(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取预警消息列表*/
    @POST("/app/v2/IM/alert_message_list")
    @FormUrlEncoded
    fun getAlertMessageList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<ImAlertMessageBean>>

    /**关联手表*/
    @POST("/app/v2/IM/relate_watch")
    @FormUrlEncoded
    fun relateWatch(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**解除账号关联*/
    @POST("/app/v2/User/unlink_account")
    @FormUrlEncoded
    fun unlinkAccount(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取QingLan token*/
    @POST("/app/v2/Third/get_qinglan_token")
    @FormUrlEncoded
    fun getQingLanToken(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<QingLanTokenBean>>

    /**关联账号*/
    @POST("/app/v2/User/link_account")
    @FormUrlEncoded
    fun linkAccount(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取关联账号的token*/
    @POST("/app/v2/User/get_linked_account_token")
    @FormUrlEncoded
    fun getLinkedAccountToken(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<LoginBean>>

    /**获取关联账号列表*/
    @POST("/app/v2/User/linked_to_account_list")
    @FormUrlEncoded
    fun getLinkedToAccountList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<LoginBean>>

    /**游客登录*/
    @POST("/app/v2/User/guest_login")
    @FormUrlEncoded
    fun guestLogin(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<LoginBean>>

    /**添加入户人员接口*/
    @POST("/app/v2/Device/set_door_user")
    @FormUrlEncoded
    fun setDoorUser(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**删除入户人员接口*/
    @POST("/app/v2/Device/del_door_user")
    @FormUrlEncoded
    fun delDoorUser(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**获取入户人员列表接口*/
    @POST("/app/v2/Device/door_user_list")
    @FormUrlEncoded
    fun getDoorUserList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<LockUserNewBean>>

    /**获取门锁开门临时密码接口*/
    @POST("/app/v2/Device/get_doorlock_tmp_pwd")
    @FormUrlEncoded
    fun getDoorLockTmpPwd(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<LockTempPwdBean>>

    /**隐藏设备日志*/
    @POST("/app/v2/Device/hide_device_log")
    @FormUrlEncoded
    fun hideDeviceLog(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**添加电量方案*/
    @POST("/app/v2/Device/add_kwh_plan")
    @FormUrlEncoded
    fun addKwhPlan(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**获取空开电量统计*/
    @POST("/app/v2/Device/air_switch_kwh_stat")
    @FormUrlEncoded
    fun airSwitchKwhStat(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<AirSwitchKwHBean>>

    /**获取空开数据列表*/
    @POST("/app/v2/Device/air_switch_data_list")
    @FormUrlEncoded
    fun getAirSwitchDataList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<AirSwitchDataBean>>

    /**获取设备电量统计*/
    @POST("/app/v2/Device/dev_kwh_stat")
    @FormUrlEncoded
    fun getDevKwhStat(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<AirSwitchKwHBean>>

    /**获取电量方案列表*/
    @POST("/app/v2/Device/kwh_plan_list")
    @FormUrlEncoded
    fun getKwhPlanList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<AirSwitchKwHPlanBean>>

    /**修改电量方案*/
    @POST("/app/v2/Device/edit_kwh_plan")
    @FormUrlEncoded
    fun editKwhPlan(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**设置电量方案状态*/
    @POST("/app/v2/Device/set_kwh_plan_status")
    @FormUrlEncoded
    fun setKwhPlanStatus(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**删除电量方案*/
    @POST("/app/v2/Device/del_kwh_plan")
    @FormUrlEncoded
    fun deleteKwhPlan(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**退出告警群*/
    @POST("/app/v2/IM/leave_alert_group")
    @FormUrlEncoded
    fun leaveAlertGroup(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**移除告警群成员*/
    @POST("/app/v2/IM/del_alert_group_member")
    @FormUrlEncoded
    fun delAlertGroupMember(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取告警设备列表*/
    @POST("/app/v2/IM/get_alert_dev_list")
    @FormUrlEncoded
    fun getAlertDevList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<DeviceBean>>

    /**获取告警群成员列表*/
    @POST("/app/v2/IM/alert_group_member_list")
    @FormUrlEncoded
    fun getAlertGroupMembers(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew2<AlertGroupMemberBean, GroupJoinMemberBean>>

    /**邀请告警群成员*/
    @POST("/app/v2/IM/invite_alert_group_member")
    @FormUrlEncoded
    fun inviteAlertGroupMember(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**添加告警群成员*/
    @POST("/app/v2/IM/add_alert_group_member")
    @FormUrlEncoded
    fun addAlertGroupMember(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**添加告警群设备*/
    @POST("/app/v2/IM/add_alert_group_device")
    @FormUrlEncoded
    fun addAlertGroupDevice(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**添加紧急联系人*/
    @POST("/app/v2/IM/add_emergency_contact")
    @FormUrlEncoded
    fun addEmergencyContact(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取紧急联系人列表*/
    @POST("/app/v2/IM/emergency_contact_list")
    @FormUrlEncoded
    fun getEmergencyContactList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<EmergencyMemberBean>>

    /**设置客户信息*/
    @POST("/app/v2/Device/set_customer_info")
    @FormUrlEncoded
    fun setCustomerInfo(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**删除紧急联系人*/
    @POST("/app/v2/IM/del_emergency_contact")
    @FormUrlEncoded
    fun delEmergencyContact(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**添加设备至设备分组接口*/
    @POST("/app/v2/Device/dev_group_add_device")
    @FormUrlEncoded
    fun addDeviceToGroup(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**从设备分组删除设备接口*/
    @POST("/app/v2/Device/dev_group_del_device")
    @FormUrlEncoded
    fun delDeviceFromGroup(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**添加智能灯组接口*/
    @POST("/app/v2/Device/add_light_group")
    @FormUrlEncoded
    fun addLightGroup(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<AddDeviceBean>>

    /**删除智能灯组接口*/
    @POST("/app/v2/Device/del_light_group")
    @FormUrlEncoded
    fun delLightGroup(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**设置灯光预设*/
    @POST("/app/v2/Device/set_light_preset")
    @FormUrlEncoded
    fun setLightPreset(@FieldMap map: Map<String, String?>, @Tag apiVersion: String) : Observable<JsonResultBeanNew<String>>

    /**添加设备分组接口*/
    @POST("/app/v2/Device/add_dev_group")
    @FormUrlEncoded
    fun addDevGroup(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<AddDeviceBean>>

    /**删除设备分组接口*/
    @POST("/app/v2/Device/del_dev_group")
    @FormUrlEncoded
    fun delDevGroup(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**申请授权码*/
    @POST("/app/v2/AccessToken/apply_code")
    @FormUrlEncoded
    fun applyCode(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<ApplyCodeBean>>

    /**添加设备授权码*/
    @POST("/app/v2/DevAuthCode/add_authcode")
    @FormUrlEncoded
    fun addAuthCode(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<AuthCodeBean>>

    /**修改设备授权码*/
    @POST("/app/v2/DevAuthCode/edit_authcode")
    @FormUrlEncoded
    fun editAuthCode(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**删除设备授权码*/
    @POST("/app/v2/DevAuthCode/del_authcode")
    @FormUrlEncoded
    fun delAuthCode(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取设备授权码列表*/
    @POST("/app/v2/DevAuthCode/authcode_list")
    @FormUrlEncoded
    fun getAuthCodeList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<AuthCodeBean>>

    /**获取设备分组内的设备列表*/
    @POST("/app/v2/Device/dev_group_device_list")
    @FormUrlEncoded
    fun getDevGroupDevice(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<AddDeviceBean>>

    /**设备报修接口*/
    @POST("/app/v2/Device/repair")
    @FormUrlEncoded
    fun deviceRepair(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取消息列表 message_list*/
    @POST("/app/v2/IM/message_list")
    @FormUrlEncoded
    fun messageList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<ImMessageBean>>

    /**获取服务消息列表 service_message_list*/
    @POST("/app/v2/IM/service_message_list")
    @FormUrlEncoded
    fun getServiceMessageList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<ServiceMessageBean>>

    /**删除消息*/
    @POST("/app/v2/IM/del_message")
    @FormUrlEncoded
    fun deleteMessage(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**处理消息*/
    @POST("/app/v2/Message/handle_message")
    @FormUrlEncoded
    fun handleMessage(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**未读消息数*/
    @POST("index.php?g=App&m=Api&a=msg_unread_count")
    @FormUrlEncoded
    fun getUnreadMessageCount(@FieldMap params: Map<String, String?>): Observable<JsonResultBean<MessageUnreadBean>>

    /**获取首页数据*/
    @POST("/app/v2/Device/home")
    @FormUrlEncoded
    fun getHomePage(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<HomePageBean>>

    /**获取开屏广告*/
    @POST("/app/v2/Mall/splash_ad")
    @FormUrlEncoded
    fun getSplashAd(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<SplashAdBean>>

    /**修改设备详细配置*/
    @POST("/app/v2/Device/change_settings")
    @FormUrlEncoded
    fun changeSettings(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**上传图片*/
    @POST("/app/v2/Upload/image")
    @Multipart
    fun uploadImage(@Part("userid") userid: RequestBody,
                     @Part("timestamp") timestamp: RequestBody,
                     @Part("sign") sign: RequestBody,
                     @Part image: MultipartBody.Part
    ) : Observable<JsonResultBeanNew<ImageUploadBean>>

    /**获取项目场景模板列表*/
    @POST("/app/v2/Misc/project_scene_template")
    @FormUrlEncoded
    fun getProjectSceneTemplateList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<ProjectTemplateBean>>

    /**项目登录*/
    @POST("/app/v2/Misc/project_login")
    @FormUrlEncoded
    fun projectLogin(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<ProjectAccountListBean>>

    /**获取项目设备模板*/
    @POST("/app/v2/Misc/project_device_template")
    @FormUrlEncoded
    fun getProjectDeviceTemplate(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<ProjectTemplateBean>>

    /**添加模板信息*/
    @POST("/app/v2/Misc/add_project_template")
    @FormUrlEncoded
    fun addProjectTemplate(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**删除模板*/
    @POST("/app/v2/Misc/del_project_template")
    @FormUrlEncoded
    fun deleteProjectTemplate(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取bilibili列表*/
    @POST("/app/v2/Misc/bilibili_list")
    @FormUrlEncoded
    fun getBilibiliList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<BilibiliVideoBean>>

    /**videoid点播增加*/
    @POST("/app/v2/Misc/bilibili_play_incr")
    @FormUrlEncoded
    fun addBilibiliPlay(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**上传提醒音频*/
    @POST("/app/v2/IM/upload_audio")
    @Multipart
    fun uploadAudio(@Part("userid") userid: RequestBody,
                     @Part("timestamp") timestamp: RequestBody,
                     @Part("sign") sign: RequestBody,
                     @Part("duration") duration: RequestBody,
                     @Part audio: MultipartBody.Part
    ) : Observable<JsonResultBeanNew<RemindUploadBean>>

    /**修改语音提醒*/
    @POST("/app/v2/IM/edit_voice_remind")
    @FormUrlEncoded
    fun editVoiceRemind(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**添加语音提醒*/
    @POST("/app/v2/IM/add_voice_remind")
    @FormUrlEncoded
    fun addVoiceRemind(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**删除语音提醒*/
    @POST("/app/v2/IM/del_voice_remind")
    @FormUrlEncoded
    fun delVoiceRemind(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**设置语音提醒状态*/
    @POST("/app/v2/IM/set_voice_remind_status")
    @FormUrlEncoded
    fun setVoiceRemindStatus(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**播放语音提醒*/
    @POST("/app/v2/IM/play_voice_remind")
    @FormUrlEncoded
    fun playVoiceRemind(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取语音提醒列表*/
    @POST("/app/v2/IM/voice_remind_list")
    @FormUrlEncoded
    fun getVoiceRemindList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew<CareRemindBean>>

    /**语音转文字*/
    @POST("/app/v2/IM/audio_to_text")
    @FormUrlEncoded
    fun audioToText(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<Voice2TextBean>>

    /**设置设备语音命令*/
    @POST("/app/v2/IM/set_dev_voice_command")
    @FormUrlEncoded
    fun setDevVoiceCommand(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**标记告警语音已播放*/
    @POST("/app/v2/IM/alert_played")
    @FormUrlEncoded
    fun alertPlayed(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**标记语音已播放*/
    @POST("/app/v2/IM/played")
    @FormUrlEncoded
    fun played(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * main_set_receive and member_set_receive are separate routes with identical signatures, so
     * the choice of method alone picks which action runs.
     */
    @POST("/app/v2/IM/main_set_receive")
    @FormUrlEncoded
    fun setMainReceive(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * Same form and String reply shape as setMainReceive, at the member action.
     */
    @POST("/app/v2/IM/member_set_receive")
    @FormUrlEncoded
    fun setMemberReceive(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * Same shape as the receive pair; setMainSend and setMemberSend differ only in the action
     * path.
     */
    @POST("/app/v2/IM/main_set_send")
    @FormUrlEncoded
    fun setMainSend(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * Member counterpart of setMainSend.
     */
    @POST("/app/v2/IM/member_set_send")
    @FormUrlEncoded
    fun setMemberSend(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * setMainPush and setMemberPush follow the same main and member split as the receive and send
     * pairs.
     */
    @POST("/app/v2/IM/main_set_push")
    @FormUrlEncoded
    fun setMainPush(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * Member counterpart of setMainPush, with a String payload and no tag.
     */
    @POST("/app/v2/IM/member_set_push")
    @FormUrlEncoded
    fun setMemberPush(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取群成员列表*/
    @POST("/app/v2/IM/group_member_list")
    @FormUrlEncoded
    fun getGroupMemberList(@FieldMap map: Map<String, String?>) : Observable<JsonResultListBeanNew2<ImMemberBean, GroupJoinMemberBean>>

    /**
     * Untagged IM group write with only a String reply, so getGroupMemberList must be called again
     * to see the change.
     */
    @POST("/app/v2/IM/invite_group_member")
    @FormUrlEncoded
    fun inviteGroupMember(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * Same form and reply shape as inviteGroupMember, at the add action.
     */
    @POST("/app/v2/IM/add_group_member")
    @FormUrlEncoded
    fun addGroupMember(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * Untagged, with a String payload; the member list is not returned.
     */
    @POST("/app/v2/IM/del_group_member")
    @FormUrlEncoded
    fun delGroupMember(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * Same String reply shape as the other group writes.
     */
    @POST("/app/v2/IM/leave_group")
    @FormUrlEncoded
    fun leaveGroup(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * Untagged group write; addAlertGroupDevice is a separate route for alert groups.
     */
    @POST("/app/v2/IM/add_group_device")
    @FormUrlEncoded
    fun addGroupDevice(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * Untagged, with a String payload; delRelatedLock is its counterpart.
     */
    @POST("/app/v2/IM/relate_lock")
    @FormUrlEncoded
    fun relateLock(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**
     * delRelatedLock and removeRelatedLock post to the same /app/v2/IM/del_related_lock path with
     * the same form and reply shape, so either method sends the same request.
     */
    @POST("/app/v2/IM/del_related_lock")
    @FormUrlEncoded
    fun delRelatedLock(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**用户设置*/
    @POST("/app/v2/User/user_setting")
    @FormUrlEncoded
    fun setUserSetting(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**解除第三方绑定*/
    @POST("/app/v2/User/unbind_thirdparty")
    @FormUrlEncoded
    fun unbindThirdParty(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**获取第三方绑定关系*/
    @POST("/app/v2/User/get_user_thirdparty")
    @FormUrlEncoded
    fun getUserThirdParty(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<ThirdPartyBean>>

    /**修改设备配置*/
    @POST("/app/v2/Device/set_config")
    @FormUrlEncoded
    fun setConfig(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**设置第三方控制*/
    @POST("/app/v2/Device/set_third_control")
    @FormUrlEncoded
    fun setThirdControl(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

    /**解除关联门锁*/
    @POST("/app/v2/IM/del_related_lock")
    @FormUrlEncoded
    fun removeRelatedLock(@FieldMap params: Map<String, String?>): Observable<JsonResultBeanNew<String>>

    /**添加设备联动*/
    @POST("/app/v2/Device/add_device_link")
    @FormUrlEncoded
    fun addDeviceLink(@FieldMap params: Map<String, String?>): Observable<JsonResultBeanNew<String>>

    /**删除设备联动*/
    @POST("/app/v2/Device/del_device_link")
    @FormUrlEncoded
    fun delDeviceLink(@FieldMap params: Map<String, String?>): Observable<JsonResultBeanNew<String>>

    /**获取联动设备列表*/
    @POST("/app/v2/Device/linked_device_list")
    @FormUrlEncoded
    fun getLinkedDeviceList(@FieldMap params: Map<String, String?>): Observable<JsonResultListBeanNew<DeviceBean>>

    /**发送服务语音*/
    @Multipart
    @POST("/app/v2/IM/send_service_audio")
    fun sendServiceAudio(@Part("userid") userid: RequestBody,
                       @Part("timestamp") timestamp: RequestBody,
                       @Part("sign") sign: RequestBody,
                       @Part("im_group_id") im_group_id: RequestBody,
                       @Part("duration") duration: RequestBody,
                       @Part audio: MultipartBody.Part
    ) : Observable<JsonResultBeanNew<AudioUploadBean>>

    /**发送群语音*/
    @Multipart
    @POST("/app/v2/IM/send_audio")
    fun sendAudio(@Part("userid") userid: RequestBody,
                    @Part("timestamp") timestamp: RequestBody,
                    @Part("sign") sign: RequestBody,
                    @Part("im_group_id") im_group_id: RequestBody,
                    @Part("duration") duration: RequestBody,
                    @Part audio: MultipartBody.Part
    ) : Observable<JsonResultBeanNew<AudioUploadBean>>

    /**发送群消息：文字放在 content，图片、视频、文件放在 file*/
    @Multipart
    @POST("/app/v2/IM/send_message")
    fun sendMessage(@Part("userid") userid: RequestBody,
                    @Part("timestamp") timestamp: RequestBody,
                    @Part("sign") sign: RequestBody,
                    @Part("im_group_id") im_group_id: RequestBody,
                    @Part("message_type") message_type: RequestBody,
                    @Part("content") content: RequestBody?,
                    @Part file: MultipartBody.Part?
    ) : Observable<JsonResultBeanNew<AudioUploadBean>>

    /**上传告警音频*/
    @Multipart
    @POST("/app/v2/IM/send_alert_audio")
    fun sendAlertAudio(@Part("userid") userid: RequestBody,
                   @Part("timestamp") timestamp: RequestBody,
                   @Part("sign") sign: RequestBody,
                   @Part("im_group_id") im_group_id: RequestBody,
                   @Part("duration") duration: RequestBody,
                   @Part audio: MultipartBody.Part
    ) : Observable<JsonResultBeanNew<AudioUploadBean>>

    /**设备控制*/
    @POST("/app/v2/Device/device_control")
    @FormUrlEncoded
    fun deviceControl(@FieldMap map: Map<String, String?>) : Observable<JsonResultBeanNew<String>>

}
