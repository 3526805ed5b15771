/*
 * Supplies three callbacks to the home fragment: tab titles taken from its roomList, item clicks
 * for the room and family popups, and pull-to-refresh. caseIndex decides the item-click behaviour.
 * Index 1 moves the ViewPager to the chosen room. Any other index handles the family list, where
 * the first row opens family management and later rows either switch family or fetch invite
 * details. Moving between a linked account's family and the master account rewrites the stored
 * loginType, user id and tokens through SpUtils and BaseApplication before reconnecting and
 * reloading rooms. Refresh reloads home data, the visible device-list page and the activity's MAC
 * data.
 */
package iot.fragment

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.utils.SpUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.SocketManager
import app.iot.activity.FamilyManagerActivity
import app.iot.activity.MainActivity
import zhy.iot.base.BaseApplication
import zhy.iot.databinding.FragmentHomeNewBinding

/**
 * 首页Fragment中各种View点击事件的监听器类
 */
class HomeNewListListener(     /**
 * 外部类的对象
 */
    @JvmField val homeFragment: HomeNewFragment,
    /**
     * 用于储存switch内的case索引值，方便在多个方法中区别对待每个case
     */
    @JvmField val caseIndex: Int
) : TabLayoutMediator.TabConfigurationStrategy, BaseQuickAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * 为TabLayout的标签设置房间名
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // A null roomList gives the tab a null title instead of failing, but get(i) still throws
        // if i is past the end of the list.
        val roomBean = homeFragment.roomList?.get(i)
        tab.setText(roomBean?.title)
    }

    /**
     * 通用的item中View点击事件监听接口
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            when (this.caseIndex) {
                // Adapter position maps directly to ViewPager page, so tapping row 2 shows page 2.
                1 -> {
                    //				 点击选择房间
                    if (adapter.data.isEmpty()) { //如果房间列表为空
                        return
                    }
                    (homeFragment.binding!! as FragmentHomeNewBinding).viewPager.currentItem = i //切换房间页面
                    if (homeFragment.roomPopup != null) { //关闭弹窗
                        homeFragment.roomPopup?.dismiss()
                    }
                }
                else -> {
                    // Row 0 is the management entry rather than a family, so it never triggers a
                    // switch.
                    if (i == 0) { //点击第一项时进入家庭管理
                        val activity = homeFragment.attachedContext
                        activity.startActivity(Intent(activity, FamilyManagerActivity::class.java))
                    } else {
                        val familyAdapter = homeFragment.familyAdapter
                        // Each row is checked for status "1" (switch to this family) and then for
                        // status "2" (fetch invite info below).
                        if ((familyAdapter.data[i]!!.status == "1")) {
                            //如果用户要选择的家庭就是当前正在使用的家庭，则不用做任何事
                            if (familyAdapter.data[i]!!.id == BaseApplication.familyId) {
                                return
                            }

                            val loginType = SpUtils.getString2(null, "loginType")
                            // While logged in through a linked account, a linked family is
                            // switched to directly, but a non-linked family first needs the master
                            // account restored.
                            if (loginType == "linkAccount") { //如果是联动账号登录的话
                                // switchFamily gets false here and true in the matching branch
                                // below; the only difference is whether the current login is
                                // linkAccount.
                                if (familyAdapter.data[i]!!.from_link == 1) { //如果要切换的家庭是属于联动账号
                                //切换账号
                                    homeFragment.switchFamily(familyAdapter.data[i]!!, false)
                                } else {
                                    //切换回主控账号
                                    val masterLoginType =
                                        SpUtils.getString2(null, "loginMasterType")
                                    // loginType is overwritten first so that later reads see the
                                    // master account's login type.
                                    SpUtils.putValue(null, "loginType", masterLoginType)

                                    val userMasterId = SpUtils.getString2(
                                        null,
                                        "userMasterId"
                                    )
                                    // The master user id replaces the current one before any token
                                    // is restored.
                                    BaseApplication.onUserLogin(userMasterId) //覆盖掉UserId

                                    // Only master logins of type "wx" or "google" also restore
                                    // authToken from authMasterToken; every master type restores
                                    // userToken from userMasterToken.
                                    if (masterLoginType == "wx" || masterLoginType == "google") {
                                        //如果原来就是微信或google授权登录的，则需要替换掉userToken和authToken
                                        //恢复authToken
                                        val authMasterToken = SpUtils.getString2(
                                            null, "authMasterToken"
                                        )
                                        SpUtils.putValue(
                                            null, "authToken", authMasterToken
                                        )
                                        BaseApplication.authToken = authMasterToken
                                        //恢复userToken
                                        val userToken = SpUtils.getString2(
                                            null,
                                            "userMasterToken"
                                        )
                                        BaseApplication.setUserToken(userToken)
                                    } else {
                                        //恢复userToken
                                        val userToken = SpUtils.getString2(
                                            null,
                                            "userMasterToken"
                                        )
                                        BaseApplication.setUserToken(userToken)
                                    }
                                    // Reconnecting and loading rooms happen only after all
                                    // credentials have been swapped back to the master account.
                                    SocketManager.BleUtils.reconnect(0)
                                    homeFragment.loadRoomsOfFamily(familyAdapter.data[i]!!.id)
                                }
                            } else {
                                if (familyAdapter.data[i]!!.from_link == 1) { //如果要切换的家庭是属于联动账号
                                //切换账号
                                    homeFragment.switchFamily(familyAdapter.data[i]!!, true)
                                } else {
                                    // The login is already the master account, so a non-linked
                                    // family only needs its rooms loaded.
                                    homeFragment.loadRoomsOfFamily(familyAdapter.data[i]!!.id)
                                }
                            }

                        }

                        // For status "2" the invite info is requested, and the Single is tied to
                        // the fragment so InviteInfoObserver handles the response.
                        if ((familyAdapter.data[i]!!.status == "2")) {
                            val bean = familyAdapter.data[i]!!
                            val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                            val params = SignedParams()
                            params.putParam("userid", BaseApplication.userId)
                            params.putParam("family_id", bean.id)
                            AppLinkUtils.autoDisposeSingle(
                                apiService.getFamilyInviteInfo(params.buildSignedParams()),
                                homeFragment
                            )
                                .subscribe(InviteInfoObserver(bean, homeFragment))
                        }
                    }
                    // Dismissed after the management launch, a switch or an invite request, but
                    // not when the chosen family is already current, because the earlier return
                    // skips this.
                    if (homeFragment.familyPopup != null) {
                        homeFragment.familyPopup!!.dismiss()
                    }
                }
            }
        }

    /**
     * 用户下拉刷新页面时执行的方法
     */
    override fun onRefresh() {
        // Home data is reloaded first; after that only the currently visible page is refreshed.
        homeFragment.loadHomeData()
        // The current page index must be below the fragments size before it is used as a list
        // index.
        if ((homeFragment.binding!! as FragmentHomeNewBinding).viewPager.currentItem < homeFragment.fragments!!.size) {
            if (homeFragment.fragments!![
                    (homeFragment.binding!! as FragmentHomeNewBinding).viewPager
                        .currentItem] is DeviceListFragment
            ) {
                val listFragment: DeviceListFragment = homeFragment.fragments!![
                    (homeFragment.binding!! as FragmentHomeNewBinding).viewPager.currentItem
                ] as DeviceListFragment
                // A page with no context is not attached, so it is skipped; for attached pages
                // resetPage runs before loadDevices.
                if (listFragment.context != null) {
                    listFragment.resetPage()
                    listFragment.loadDevices()
                }
            }

            // The same reset-and-load is applied when the visible page is a
            // DeviceListLazyFragment.
            if (homeFragment.fragments!![
                    (homeFragment.binding!! as FragmentHomeNewBinding).viewPager
                        .currentItem] is DeviceListLazyFragment
            ) {
                val listFragment: DeviceListLazyFragment = homeFragment.fragments!![
                    (homeFragment.binding!! as FragmentHomeNewBinding).viewPager.currentItem
                ] as DeviceListLazyFragment
                if (listFragment.context != null) {
                    listFragment.resetPage()
                    listFragment.loadDevices()
                }
            }
        }
        // The nullable cast gives null for a fragment with no activity, which skips
        // loadMacData(true).
        val activity = homeFragment.activity as MainActivity?
        if (activity != null) {
            activity.loadMacData(true)
        }
    }
}
