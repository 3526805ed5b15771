/*
 * Builds a home screen with pull-to-refresh above a collapsing app bar, a ViewPager2 of device
 * pages (one per room) with tabs, and popups for picking a family or a room. initView wires the
 * listeners and event-bus observers, then calls loadHomeData. Each network method builds a
 * SignedParams request and subscribes a result observer bound to this fragment's lifecycle.
 * showRooms fills the shared fragments list that HomePagerAdapter reads and sets roomList, which
 * onPageSelected uses to pick the header background.
 */
package iot.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import eventbus.LiveEventBus
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.utils.DensityUtils
import com.utils.DoubleClickChecker
import com.utils.SpUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import popup.CustomPopupWindow
import zhy.iot.R
import zhy.iot.adapter.HomeFamilySelectAdapter
import zhy.iot.adapter.HomeRoomSelectAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.RoomBean
import zhy.iot.bindLifecycle
import zhy.iot.databinding.FragmentHomeNewBinding

class HomeNewFragment :
    BaseBindingFragment<FragmentHomeNewBinding>(FragmentHomeNewBinding::inflate) {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set to true by showRooms once tabs are attached; until then page-scroll states leave
     * refreshLayout's enabled state alone.
     */
    var isTablayoutSelect: Boolean = false
    var currentPage = 0
    /**
     * Rooms behind the pages: index i is page i. It is null before the first showRooms call and
     * after onDestroy.
     */
    var roomList: ArrayList<RoomBean>? = null
    /**
     * Detached before every page rebuild and in onDestroy, so at most one mediator links the tabs
     * to the pager.
     */
    var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Its id is handed to every DeviceListFragment built by showRooms.
     */
    var currentFamily: FamilyBean? = null
    var familyPopup: CustomPopupWindow? = null
    var roomPopup: CustomPopupWindow? = null

    /**
     * Pages in room order. HomePagerAdapter reads its size and items directly, so it must be
     * filled before that adapter is set.
     */
    val fragments = ArrayList<Fragment>()
    val familyAdapter = HomeFamilySelectAdapter()
    val roomAdapter = HomeRoomSelectAdapter()
    /**
     * Lets the first onResume skip the delayed refresh, because initView already starts
     * loadHomeData.
     */
    var first = true

    /** True while a device card is dragged: pull-to-refresh stays off until it is dropped. */
    var pendingRefresh = false

    /** True while the app bar is fully expanded, where pull-to-refresh may start. */
    var scrollRefreshEnabled = true


    // 显示家庭选择弹窗，超过5条时固定高度
    fun showFamilyPopup(view: View, list: ArrayList<FamilyBean>) {
        // Height is 50 dp per row up to five rows, then fixed at 280 dp and the list scrolls: 3
        // families give 150 dp, 8 give 280 dp.
        familyAdapter.setNewData(list)
        if (list.size > 5) {
            familyPopup?.height = DensityUtils.dpToPx(280f)
        } else {
            familyPopup?.height = DensityUtils.dpToPx(list.size * 50f)
        }
        familyPopup?.showAsDropDown(view)
        // Dims the activity window to 70% while the popup shows; the attributes must be assigned
        // back to the window for the change to apply.
        val ea = activity?.window?.attributes
        ea?.alpha = 0.7f
        activity?.window?.attributes = ea
    }

    override fun initView(view: View) {
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        binding.apply {
            refreshLayout.setColorSchemeResources(
                R.color.red,
                R.color.yellow,
                R.color.blue
            )
            // With scaling on and start and end nearly equal, the spinner grows in place at about
            // 60 dp instead of sliding down.
            refreshLayout.setProgressViewOffset(
                true,
                DensityUtils.dpToPx(60f),
                DensityUtils.dpToPx(60.5f)
            )//控制下拉刷新的目标位置
            // The user must pull 100 dp before a refresh starts.
            refreshLayout.setDistanceToTriggerSync(DensityUtils.dpToPx(100f))

            // A pull reloads the home data, the shown room's devices and the gateways.
            refreshLayout.setOnRefreshListener(HomeNewListListener(this@HomeNewFragment, 0))

            appbar.addOnOffsetChangedListener(HomeNewOffsetListener(this@HomeNewFragment))

            // The family name opens (or closes) the family list.
            vSelectHome.setOnClickListener(HomeNewClickListener(this@HomeNewFragment, 3))
            // Add a device, the room list, device search and the message centre.
            ivAdd.setOnClickListener(HomeNewClickListener(this@HomeNewFragment, 4))
            // The number given to each HomeNewClickListener (0–7 across this method) is all that
            // tells one source from another, so each click source keeps its own code.
            ivManagerRoom.setOnClickListener(HomeNewClickListener(this@HomeNewFragment, 7))
            ivSearch.setOnClickListener(HomeNewClickListener(this@HomeNewFragment, 6))
            ivMsg.setOnClickListener(HomeNewClickListener(this@HomeNewFragment, 5))

            // 配置 ViewPager2
            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // While a page drag or settle is under way, refresh is off, so a sideways
                    // swipe cannot start a pull; it comes back at SCROLL_STATE_IDLE.
                    if (isTablayoutSelect) refreshLayout.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // A page can be selected before any rooms arrive, or past the end after the
                    // list shrinks; both cases keep the current background.
                    if (roomList == null || position >= roomList!!.size) {
                        return
                    }
                    val roomBean = roomList?.get(position)
                    // Codes "1" to "15" pick a room picture; any other value, including null,
                    // falls back to bg_home_top. For example, "4" loads group_bg_livingroom.
                    Glide.with(ivRoomBg).load(
                        when (roomBean?.background) {
                            "1" -> R.drawable.group_bg_entrydoor
                            "2" -> R.drawable.group_bg_entrance
                            "3" -> R.drawable.group_bg_corridor //走廊
                            "4" -> R.drawable.group_bg_livingroom
                            "5" -> R.drawable.group_bg_diningroom
                            "6" -> R.drawable.group_bg_kitchen
                            "7" -> R.drawable.group_bg_bathroom
                            "8" -> R.drawable.group_bg_bedroom
                            "9" -> R.drawable.group_bg_secondbedroom
                            "10" -> R.drawable.group_bg_childrenroom
                            "11" -> R.drawable.group_bg_bookroom
                            "12" -> R.drawable.group_bg_oldroom
                            "13" -> R.drawable.group_bg_guestroom
                            "14" -> R.drawable.group_bg_cloakroom
                            "15" -> R.drawable.group_bg_balcony
                            else -> R.drawable.bg_home_top
                        }
                    ).into(ivRoomBg)
                }
            })

            // The rooms' pages and tabs follow the home data (showRooms).
            loadHomeData()

            //家庭列表
            familyPopup = CustomPopupWindow(attachedContext)
            // Inflated with no parent because the popup window becomes its container.
            val familyView = LayoutInflater.from(attachedContext).inflate(
                R.layout.popup_home_family_select,
                null
            )
            familyPopup?.contentView = familyView
            familyPopup?.isFocusable = true
            // Focusable plus outside-touchable lets a tap outside, or Back, dismiss the popup.
            familyPopup?.isOutsideTouchable = true
            familyPopup?.setBackgroundDrawable(null)

            familyPopup?.setOnDismissListener(HomePopupDismissListener(this@HomeNewFragment, 0))

            val familyRecyclerView =
                familyPopup?.contentView?.findViewById<RecyclerView>(R.id.rv)

            // The first row opens the family manager; another switches to that family.
            familyAdapter.setOnItemClickListener(HomeNewListListener(this@HomeNewFragment, 0))
            familyRecyclerView?.adapter = familyAdapter
            familyRecyclerView?.layoutManager = LinearLayoutManager(attachedContext)
            familyPopup?.update()

            //房间列表
            roomPopup = CustomPopupWindow(
                LayoutInflater.from(attachedContext).inflate(
                    R.layout.popup_home_room_select,
                    null
                ), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Full width and content height, set in the constructor above.
            roomPopup!!.isFocusable = true
            roomPopup?.isOutsideTouchable = true
            roomPopup?.setBackgroundDrawable(null)

            // Undoes the dimming and re-enables pull-to-refresh once the room popup closes.
            roomPopup?.setOnDismissListener {
                val ea = requireActivity().window.attributes
                ea.alpha = 1f
                requireActivity().window.attributes = ea
                refreshLayout.isEnabled = true
            }

            // Turn the shown room's devices all off or all on, or manage the rooms.
            roomPopup?.contentView?.findViewById<MaterialButton>(R.id.bt_close)
                ?.setOnClickListener(HomeNewClickListener(this@HomeNewFragment, 0))
            roomPopup?.contentView?.findViewById<MaterialButton>(R.id.bt_open)
                ?.setOnClickListener(HomeNewClickListener(this@HomeNewFragment, 1))
            roomPopup?.contentView?.findViewById<TextView>(R.id.tv_room_mg)
                ?.setOnClickListener(HomeNewClickListener(this@HomeNewFragment, 2))

            val roomRecyclerView =
                roomPopup?.contentView?.findViewById<RecyclerView>(R.id.rv)
            // HomeNewListListener serves several callbacks: code 0 is used for refresh, family
            // rows and tab titles, and code 1 for room rows.
            roomAdapter.setOnItemClickListener(HomeNewListListener(this@HomeNewFragment, 1))
            roomRecyclerView?.adapter = roomAdapter
            // Room entries flow in wrapping rows rather than one column.
            roomRecyclerView?.layoutManager = FlexboxLayoutManager(context)
            roomPopup?.update()


            // A true payload turns off page swiping so a card drag isn't read as a swipe. The
            // payload must be a Boolean or the cast throws. A second observer on the same key
            // follows.
            LiveEventBus.Holder.INSTANCE.with("FragmentItemDrag").observe(viewLifecycleOwner) {
                viewPager.isUserInputEnabled = !(it as Boolean)
            }
            LiveEventBus.Holder.INSTANCE.with("FragmentItemDrag").observe(viewLifecycleOwner, HomeNewObserver(this@HomeNewFragment, 3))
            // A network that comes back reloads the home data.
            LiveEventBus.Holder.INSTANCE.with("NetworkConnect").observe(viewLifecycleOwner, HomeNewObserver(this@HomeNewFragment, 1))
            //刷新数据
            LiveEventBus.Holder.INSTANCE.with("UpdateHomePage").observe(viewLifecycleOwner) {
                loadHomeData()
            }
            LiveEventBus.Holder.INSTANCE.with("UpdateHomeCurrentPage").observe(viewLifecycleOwner) {
                // An Int payload is the page index; no range check is made here.
                (it as? Int)?.let { pos -> viewPager.currentItem = pos }
            }
            //新消息提示
            LiveEventBus.Holder.INSTANCE.with("NotificationMessage").observe(viewLifecycleOwner) {
                // A push message posts "" (a new message); a Boolean sets the badge as it says.
                tvBadge.isVisible = it as? Boolean ?: true
            }
        }

    }

    /**
     * Sends setCurrentFamily for familyId and the current user; HomeRefreshObserver handles the
     * reply.
     */
    fun loadRoomsOfFamily(familyId: String?) {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        signedParams.putParam("userid", BaseApplication.userId)
        signedParams.putParam("family_id", familyId)
        val request = signedParams.buildSignedParams()
        val single = service.setCurrentFamily(request)
        single.bindLifecycle(this)
            .subscribe(HomeRefreshObserver(this))

    }


    /**
     * With an invalid token, the request goes out under the stored master id, and the global
     * userToken is first replaced by the master token. `!!` throws if none is stored.
     */
    fun switchFamily(familyBean: FamilyBean, isTokenValid: Boolean) {
        var userid = BaseApplication.userId
        if (!isTokenValid) {
            val masterId = SpUtils.getString(null, "userMasterId")
            val masterToken = SpUtils.getString(null, "userMasterToken")
            userid = masterId
            BaseApplication.userToken = masterToken!!
        }


        val request = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        signedParams.putParam("userid", userid)
        signedParams.putParam("link_userid", familyBean.userid)

        // Asks for a token for the family owner's account; LoginResultObserver gets the flag and
        // the family to finish the switch.
        request.getLinkedAccountToken(signedParams.buildSignedParams())
            .bindLifecycle(this)
            .subscribe(LoginResultObserver(isTokenValid, this, familyBean))
    }


    /**
     * A second call within 400 ms under the tag "getFamilyList" is dropped. For a linked-account
     * login, the list is requested with the master id and master token.
     */
    fun loadFamilyList(isBegin: Boolean) {
        if (DoubleClickChecker.isDoubleClickByTag(400L, "getFamilyList")) {
            return
        }
        val loginType = SpUtils.getString(null, "loginType")
        val userid = BaseApplication.userId
        // Read before any swap below; these original values go to FamilyListObserver.
        val userToken = BaseApplication.userToken
        var requestUserid = userid
        if (loginType == "linkAccount") {
            requestUserid = SpUtils.getString(null, "userMasterId")
            val masterToken = SpUtils.getString(null, "userMasterToken")
            BaseApplication.userToken = masterToken!!
        }

        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        signedParams.putParam("userid", requestUserid)


        val request = signedParams.buildSignedParams()
        val single = service.getFamilyList(request)
        single.bindLifecycle(this).subscribe(
            FamilyListObserver(
                this,
                loginType,
                userid,
                userToken,
                isBegin
            )
        )
    }


    /**
     * Requests the home page for the current user; HomePageObserver handles the reply. The
     * home-page event-bus key and the network observer also lead here.
     */
    fun loadHomeData() {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        signedParams.putParam("userid", BaseApplication.userId)

        val request = signedParams.buildSignedParams()
        val single = service.getHomePage(request)
        single.bindLifecycle(this)
            .subscribe(HomePageObserver(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }


    /**
     * Empties the shared pages and rooms and detaches the tabs before the base class tears down.
     */
    override fun onDestroy() {
        // 清空fragments
        fragments.clear()

        // 清空roomList
        roomList?.clear()
        roomList = null

        // 释放ViewPager2和TabLayout
        tabLayoutMediator?.detach()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Pull-to-refresh may have been left off by a popup or a page drag, so each resume turns
        // it back on while currentPage is not negative.
        if (currentPage >= 0) binding.refreshLayout.isEnabled = true
        if(first){
            first = false
            return
        }
        // From the second resume on, HomeRefreshRunnable with code 0 runs 500 ms later on the
        // refresh view.
        binding.refreshLayout.postDelayed(HomeRefreshRunnable(this, 0), 500)
    }

    /**
     * Shows one page of devices ([DeviceListFragment]) for each room of the current family, with
     * the room names on the tabs. The pages are built again only when the rooms change.
     */
    fun showRooms(rooms: ArrayList<RoomBean>) {
        val oldRooms = roomList
        roomList = rooms
        // Pages are kept when ids and titles match pairwise in order, the page count matches and
        // an adapter exists. For example, the same three rooms again return here with roomList
        // swapped for the new list. A renamed or reordered room rebuilds all pages.
        if (oldRooms != null && oldRooms.map { it.id to it.title } == rooms.map { it.id to it.title } && fragments.size == rooms.size && binding.viewPager.adapter != null) {
            return
        }
        fragments.clear()
        for (room in rooms) {
            fragments.add(DeviceListFragment.newInstance(room.id, currentFamily?.id))
        }
        tabLayoutMediator?.detach()
        // A new adapter makes ViewPager2 drop the old pages; fragments is already refilled, since
        // the adapter reads it.
        binding.viewPager.adapter = HomePagerAdapter(this)
        // The mediator is created after the adapter, because attach needs one; the tab titles come
        // from HomeNewListListener code 0.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, HomeNewListListener(this, 0))
        tabLayoutMediator?.attach()
        isTablayoutSelect = true
    }

    /**
     * The companion field exposes this object to Java callers. postHomePageUpdate posts true on
     * "UpdateHomePage", which makes this fragment call loadHomeData.
     */
    companion object {
        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun postHomePageUpdate() {
            LiveEventBus.Holder.INSTANCE.with("UpdateHomePage").post(true)
        }
    }


}
