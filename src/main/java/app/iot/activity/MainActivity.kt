/*
 * Hosts the three-page main screen (home, scene, person) in a ViewPager kept in step with a bottom
 * navigation bar, and reacts to network changes. mReceiver tracks connectivity. Losing the network
 * clears networkConnected. A Wi-Fi change posts "MacLink" true or false depending on the SSID. A
 * return from offline after the first connected broadcast posts "NetworkConnect" and may start
 * SocketManager.NetConnected. loadMacData either fetches the device list when DeviceCache is
 * empty, with the answer reaching saveQueryDevice, or runs its one-time check directly. Back
 * presses open a logout confirmation, and notification prompts are limited to one every 30
 * minutes.
 */
package app.iot.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import eventbus.LiveEventBus
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.umeng.message.PushAgent
import com.umeng.message.inapp.InAppMessageManager
import com.utils.DoubleClickChecker
import com.utils.LogUtils
import com.utils.SpUtils
import com.utils.WifiUtils
import ipcamera.activity.ObserverDispatcher
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceListBean
import zhy.iot.databinding.ActivityMainBinding
import iot.fragment.HomeNewFragment
import iot.fragment.PersonFragment
import iot.fragment.SceneFragment2

class MainActivity : BaseBindingActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * Set to false by a no-network broadcast and to true by any connected one. Together with
     * reconnectCount, it marks a return from offline.
     */
    var networkConnected = false
    /**
     * Counts only connected broadcasts, because the no-network branch returns early. While it is
     * 0, the first connected broadcast at startup is never treated as a reconnect.
     */
    var reconnectCount = 0
    /**
     * Set only by loadMacData's cached-data path. The fetch path leaves it false.
     */
    var macLinkChecked = false
    /**
     * Each fragment gets an empty Bundle, so its arguments are non-null from the start.
     */
    private val homeFragment = HomeNewFragment().apply {
        arguments = Bundle()
    }
    private val sceneFragment = SceneFragment2().apply {
        arguments = Bundle()
    }
    private val personFragment = PersonFragment()

    companion object{
        @JvmStatic
        fun start4(context: Context, integer: Int?) {
            val intent = CameraV2Helpers.newIntent(context, "context", context, MainActivity::class.java)
            intent.putExtra("TO_MAIN_FLAG", integer)
            context.startActivity(intent)
        }

        /**
         * Keeps the devices of a device-list answer ([MainResultObserver]) in the device cache and,
         * when [instant], runs the one-time check that [loadMacData] left to this answer.
         */
        @JvmStatic
        fun saveQueryDevice(resultBean: JsonResultBeanNew<*>, instant: Boolean) {
            // A null data value or null list adds nothing, and devices with a null id are skipped.
            // A repeated id overwrites the earlier entry. If data is not a DeviceListBean, the
            // cast throws.
            val devicesById = DeviceCache.getInstance().devicesById
            (resultBean.data as DeviceListBean?)?.list?.forEach { device ->
                device.id?.let { devicesById[it] = device }
            }
            if (instant) {
                Thread(SocketManager.NetConnected()).start()
            }
        }
    }

    /**
     * z decides whether the connection check thread is started. Calls that come within 500 ms of
     * each other under the "loadMac" tag are dropped, and nothing happens without a signed-in
     * user.
     */
    fun loadMacData(z: Boolean) {
        if (DoubleClickChecker.isDoubleClickByTag(500L, "loadMac")) {
            return
        }
        if (BaseApplication.getUserId().isEmpty()) {
            return
        }
        // DeviceCache 为空时，做一次后台拉取
        if (DeviceCache.getInstance().devicesById.isEmpty()) {
            // 这里发起网络请求
            val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params =  SignedParams()
            // 公共参数
            params.putParam("userid", BaseApplication.getUserId())
            params.putParam("req_type", "6")
            // The answer goes to MainResultObserver carrying z, and saveQueryDevice then performs
            // the check there. The method returns without touching macLinkChecked.
            val observable = apiService.getDeviceList(params.buildSignedParams())
            val single = AppLinkUtils.autoDisposeSingle(observable, this)
            single.subscribe(MainResultObserver(this, z))
            return
        }

        // 有数据但尚未检查过时，只执行一次
        if (!macLinkChecked) {
            // The flag is set even when z is false. A later call with z true therefore does not
            // start the thread, so the check runs at most once per activity instance.
            macLinkChecked = true
            if (z) {
                Thread(SocketManager.NetConnected()).start()
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" goes to MainExitDialogListener
     * with code 1, and "cancel" goes to DialogClickListener with code 17.
     */
    fun showLogoutDialog() {
        val logoutDialog = MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setMessage(getString(R.string.isLogout))
            .setPositiveButton(
                getString(R.string.is_yes),
                MainExitDialogListener(this, 1)
            )
            .setNegativeButton(
                getString(R.string.is_cancel),
                DialogClickListener(17)
            )
            .create()
        logoutDialog.show()
    }

    /**
     * Enabled from creation, but it is added to the dispatcher only on API 36 and above. Older
     * versions reach the dialog through onKeyDown instead.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showLogoutDialog()
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired.
     */
    val networkCallback = NetworkStateCallback(this)
    private var mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val activity = this@MainActivity
            val connectivityManager =
                activity.getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
            // A null result means there is no active network and is treated like a disconnected
            // one.
            val networkInfo = connectivityManager?.activeNetworkInfo
            if (networkInfo == null || !networkInfo.isConnected) {
                activity.networkConnected = false
                KLog.e("zhyApp", "NetworkConnect 无网络")
                LogUtils.write("【NetworkConnect】 | 无网络 \n")
                SocketManager.BleUtils.setConnectionState(2)
                return
            }
            val connectedSsid = WifiUtils.getConnectedSsid(this@MainActivity)
            // The types 1 and 0 are ConnectivityManager's TYPE_WIFI and TYPE_MOBILE.
            if (networkInfo.type == 1) {
                KLog.e(
                    "zhyApp",
                    "NetworkConnect 网络状态有变化 TYPE_WIFI  $connectedSsid"
                )
                LogUtils.write("【NetworkConnect】 | TYPE_WIFI: " + connectedSsid + "\n")
                // MacLink is true when the SSID equals the fixed name, passes isEzhomeId, or
                // contains "Ayla", and false otherwise. For example, an SSID of "HomeNet" posts
                // false.
                if (connectedSsid != "zhy1203" && !AppLinkUtils.isEzhomeId(connectedSsid)) {
                    if (!connectedSsid.contains("Ayla")) {
                        LiveEventBus.Holder.INSTANCE.get("MacLink").post(false)
                    } else {
                        LiveEventBus.Holder.INSTANCE.get("MacLink").post(true)
                    }
                } else {
                    LiveEventBus.Holder.INSTANCE.get("MacLink").post(true)
                }
            } else if (networkInfo.type == 0) {
                KLog.e("zhyApp", "NetworkConnect 网络状态有变化 TYPE_MOBILE")
                LogUtils.write("【NetworkConnect】 | TYPE_MOBILE \n")
            } else {
                KLog.e("zhyApp", "NetworkConnect 网络状态有变化 $networkInfo")
                LogUtils.write("【NetworkConnect】 | $networkInfo \n")
            }
            // Trace: at startup, a connected broadcast sees false and 0, so it is skipped, and the
            // fields become true and 1. A later loss sets false. The next connected broadcast sees
            // false and 1, so NetworkConnect is posted. This branch also runs on mobile data, and
            // it starts the socket thread only when the SSID rule gives false.
            if (!activity.networkConnected && activity.reconnectCount >= 1) {
                LiveEventBus.Holder.INSTANCE.get("NetworkConnect").post(true)
                KLog.e(
                    "zhyApp",
                    "NetworkConnect 重连  $connectedSsid}"
                )
                if (connectedSsid != "zhy1203" && !AppLinkUtils.isEzhomeId(connectedSsid)) {
                    if (!connectedSsid.contains("Ayla")) {
                        LiveEventBus.Holder.INSTANCE.get("MacLink").post(false)
                        Thread(SocketManager.NetConnected())
                            .start()
                    } else {
                        LiveEventBus.Holder.INSTANCE.get("MacLink").post(true)
                    }
                } else {
                    LiveEventBus.Holder.INSTANCE.get("MacLink").post(true)
                }
                LogUtils.write("【NetworkConnect】 | 重连 " + connectedSsid + "\n")
            }
            // Reached only by connected broadcasts, so the count never rises while offline.
            activity.networkConnected = true
            activity.reconnectCount++
        }
    }

    private val fragments = ArrayList<Fragment>()

    // 动态显示角标
    fun setBadgeVisible(itemId: Int, count: Int) {
        // The badge is created on first use. count only switches its visibility, and the number
        // itself is not set here.
        val badge = binding.bn.getOrCreateBadge(itemId)
        badge.isVisible = count > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val i2 = Build.VERSION.SDK_INT
        // This check is the mirror of the one in onKeyDown, so only one back path is active on a
        // given API level.
        if (i2 >= 36 /* BAKLAVA */) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
        // The order of this list fixes the page indexes: 0 is home, 1 is scene and 2 is person.
        // onNewIntent casts by these indexes.
        fragments.add(homeFragment)
        fragments.add(sceneFragment)
        fragments.add(personFragment)
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
        binding.vp.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, 1) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(i: Int): Fragment {
                return fragments.get(i)
            }
        }
        // The limit is larger than the three pages, so none of the pages is destroyed when
        // swiping.
        binding.vp.setOffscreenPageLimit(5)
        binding.bn.setOnItemSelectedListener(ActivityCallbackRouter(this, 27))
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {
            }

            // Keeps the bottom bar in step when the page changes by swiping. Page indexes outside
            // 0 to 2 are ignored.
            override fun onPageSelected(i: Int) {
                if (i == 0) {
                    binding.bn.setSelectedItemId(R.id.tab_home)
                } else if (i == 1) {
                    binding.bn.setSelectedItemId(R.id.tab_scene)
                } else if (i == 2) {
                    binding.bn.setSelectedItemId(R.id.tab_person)
                }
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })
        val connectivityManager =
            applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // A crash flag stored for the current user triggers a log upload.
        if (SpUtils.getBoolean2("HAS_CRASH", BaseApplication.getUserId())) {
            LogUtils.uploadLog(this, true)
        }
        // Also run in onNewIntent, so the cache is refreshed on each new intent as well.
        DeviceCache.getInstance().refreshDevices()
        // Posted by the sign-in before this screen is made (true for an account waiting to be cancelled).
        LiveEventBus.Holder.INSTANCE.get("AccountCancel")
            .observeSticky(this, ObserverDispatcher(this, 21))
        // 检查通知权限
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // 未开启通知：检查30分钟间隔 (1800000毫秒)
            val lastTime = SpUtils.getPrefs(null).getLong("notificationConfigTime", 0L)
            // 1800000 ms is 30 minutes, measured in server time. The time is saved before
            // prompting, so a dismissed prompt does not come back for 30 minutes. With no stored
            // time (0), the first check prompts at once.
            if (AppLinkUtils.getServerTimeMillis() - lastTime > 1800000L) {
                SpUtils.putValue(null, "notificationConfigTime", AppLinkUtils.getServerTimeMillis())
                // On API 33 and above, the runtime permission is requested only if it is not
                // granted. If it is granted but notifications are turned off, nothing is shown.
                if (i2 >= Build.VERSION_CODES.TIRAMISU) {
                    // 禁用后申请
                    if (PermissionChecker.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PermissionChecker.PERMISSION_GRANTED) {
                        PermissionActivity.launch(this, Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    // 低版本：弹窗提示
                     val dialog = MaterialAlertDialogBuilder(this)
                        .setCancelable(false)
                        .setTitle(getString(R.string.tip))
                        .setMessage(getString(R.string.notification_tip))
                        .setPositiveButton(
                            getString(R.string.is_yes),
                            MainExitDialogListener(this, 0)
                        )
                        .setNegativeButton(
                            getString(R.string.is_cancel),
                            DialogClickListener(17)
                        )
                        .create()
                    dialog.show()
                }
            }
        } else {
            // 已经开启：更新最后检查时间
            SpUtils.putValue(null, "notificationConfigTime", AppLinkUtils.getServerTimeMillis())
        }
        // Resets the push badge count to zero each time the screen is created.
        PushAgent.getInstance(this).setBadgeNum(0)
        val inAppMessageManager = InAppMessageManager.getInstance(this)
        // Card messages are shown under the "main" label, with callbacks routed by code 11.
        inAppMessageManager.showCardMessage(this, "main", DeviceCareAdapterCallbacks(11))
    }

    override fun onDestroy() {
        val connectivityManager =
            applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unregistered before super.onDestroy, balancing the registration in onCreate.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (Build.VERSION.SDK_INT < 36 /* BAKLAVA */ && keyCode == KeyEvent.KEYCODE_BACK) {
            showLogoutDialog()
            // super is skipped, so the default back handling does not start while the dialog is
            // shown.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent)
        val intExtra = intent.getIntExtra("TO_MAIN_FLAG", 0)
         // Flag 11 refreshes all three pages, 22 refreshes home and jumps to page 0, and 23 posts
         // UpdateHomeCurrentPage. Any other value, including the default 0, leads only to the
         // cache refresh below. The casts depend on the list order set in onCreate.
         if (intExtra == 11) {
            HomeNewFragment.postHomePageUpdate()
            (fragments.get(1) as SceneFragment2).loadScenes()
            (fragments.get(2) as PersonFragment).requestUserInfo()
        } else if (intExtra != 22) {
            if (intExtra == 23) {
                LiveEventBus.Holder.INSTANCE.get("UpdateHomeCurrentPage").post(true)
            }
        } else {
            HomeNewFragment.postHomePageUpdate()
            binding.vp.setCurrentItem(0)
        }
        DeviceCache.getInstance().refreshDevices()
    }

    override fun onResume() {
        super.onResume()
        // A resume that comes too quickly after the last one skips scheduling both tasks.
        if (DoubleClickChecker.isFastDoubleClick()) {
            return
        }
        // Both tasks run on the main thread through the ViewPager. Code 1 runs after 2 s and code
        // 0 after 4 s, the reverse of the order in which they are posted.
        binding.vp.postDelayed(MainActivityRunnable(this, 0), 4000L)
        binding.vp.postDelayed(MainActivityRunnable(this, 1), 2000L)
    }
}
