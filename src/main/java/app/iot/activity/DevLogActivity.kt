/*
 * Shows a device's event log as a paged list grouped by day. onCreate reads the device id and
 * name, stores today's date fields, and wires refresh, load-more and item clicks to DevLogListener
 * instances. It then hands the adapter to a PagedLoader, which issues the first signed getDevLog
 * request. populateLogs turns one server result into display rows: it puts a header copy before
 * the first entry of each day and flags the first and last entries of each day. buildQueryParams
 * supplies the user, device, page and time values for a request.
 */
package app.iot.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.datepicker.TargetClickListener
import com.google.firebase.ScreenCallbackSource
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.DateUtils
import com.utils.LanguageUtils
import network2.IotApiService
import network2.NetClient
import network2.PagedLoader
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DevLogAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DevLogBean
import zhy.iot.databinding.ActivityDevLogBinding
import java.util.Calendar

class DevLogActivity : BaseBindingActivity<ActivityDevLogBinding>(ActivityDevLogBinding::inflate) {

    var deviceId: String? = null
    var deviceName: String? = null
    @JvmField var pageLoader: PagedLoader? = null

    companion object DevLogLauncher {
        fun start(context: Context, deviceId: String?, deviceName: String?) {
            val intent = Intent(context, DevLogActivity::class.java)
            intent.putExtra("DeviceId", deviceId)
            intent.putExtra("DeviceName", deviceName)
            context.startActivity(intent)
        }

        /**
         * Builds rows from one result. For entries A1 and A2 on one day and B1 on the next, it
         * gives [header(A1), A1 top, A2 bottom, header(B1), B1 top and bottom]. A single entry
         * gives a header plus that entry, flagged both top and bottom.
         */
        fun populateLogs(adapter: BaseQuickAdapter<DevLogBean, *>, data: JsonResultBean<*>) {
            // A null or empty list skips grouping and goes to the else branch.
            val list: ArrayList<*>? = data.data as ArrayList<*>?
            if (!list.isNullOrEmpty()) {
                val size: Int = list.size
                val tempList = ArrayList<DevLogBean>()
                if (size == 1) {
                    // The header copy is made before the flags are set, so it does not take the
                    // isTop or isBottom set here.
                    val bean = (list[0] as DevLogBean).copy()
                    bean.isTimeTitle = true
                    tempList.add(bean)
                    (list[0] as DevLogBean).isTop = true
                    (list[0] as DevLogBean).isBottom = true
                    tempList.add(list[0] as DevLogBean)
                } else if (size > 1) {
                    var bean = (list[0] as DevLogBean).copy()
                    bean.isTimeTitle = true
                    tempList.add(bean)
                    (list[0] as DevLogBean).isTop = true
                    tempList.add(list[0] as DevLogBean)
                    var index = 1
                    while (index < size) {
                        try {
                            // Appending "000" turns a seconds value into milliseconds, for example
                            // 1234 into 1234000, before the calendar days are compared.
                            if (!DateUtils.isSameDay(
                                    ((list[index - 1] as DevLogBean).addtime.toString() + "000").toLong(),
                                    ((list[index] as DevLogBean).addtime
                                        .toString() + "000").toLong()
                                )
                            ) {
                                bean = (list[index] as DevLogBean).copy()
                                bean.isTimeTitle = true
                                (tempList[tempList.size - 1] as DevLogBean).isBottom = true
                                tempList.add(bean)
                                (list[index] as DevLogBean).isTop = true
                                tempList.add(list[index] as DevLogBean)
                            } else {
                                tempList.add(list[index] as DevLogBean)
                            }
                            index++
                        } catch (e: Exception) {
                            KLog.e("zhyApp", "loading catch $e")
                            break
                        }
                    }
                    (tempList[tempList.size - 1] as DevLogBean).isBottom = true
                }
                adapter.setNewData(tempList)
            } else {
                // An empty or null result is handed to the adapter as is.
                adapter.setNewData(list as MutableList<DevLogBean>?)
            }
        }
    }
    /**
     * These three are set in onCreate from a calendar in the app locale; month follows Calendar's
     * zero-based numbering.
     */
    @JvmField var year = 0
    @JvmField var month = 0
    @JvmField var day = 0
    val logAdapter = DevLogAdapter()
    /**
     * Starts at 1 and is reset to 1 in onCreate before the first request is built.
     */
    @JvmField var curpage = 1
    /**
     * Creation time in seconds: the current milliseconds divided by 1000.
     */
    @JvmField var querytime: Long? = AppLinkUtils.currentTimeMillis() / 1000

    /**
     * Rebuilt on every call, so a change to curpage or querytime shows up in the next request;
     * every value is a string, and a null querytime becomes "null".
     */
    fun buildQueryParams() = hashMapOf(
        "userid" to BaseApplication.session.userId,
        "deviceid" to deviceId,
        "curpage" to curpage.toString(),
        "querytime" to querytime.toString()
    )
    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        deviceId = intent.getStringExtra("DeviceId")
        deviceName = intent.getStringExtra("DeviceName")
        TitleBarUtils.setDefaultBackListener(this)
        deviceName?.let { TitleBarUtils.setTitle(this, it, null) }

        val calendar = Calendar.getInstance(LanguageUtils.appLocale)
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DATE]

        TitleBarUtils.setRightIcon(this, R.drawable.iv_calender, TargetClickListener(this, 11))
        binding.c.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        binding.c.setOnRefreshListener(DevLogListener(this))
        binding.b.layoutManager = LinearLayoutManager(this)
        binding.b.adapter = logAdapter
        logAdapter.setOnLoadMoreListener(DevLogListener(this), binding.b)
        logAdapter.onItemChildClickListener = DevLogListener(this)

        // The loader is configured before load is called: refresh layout, an empty view inflated
        // without a parent, a listener, keepExisting, and three row holders.
        pageLoader = PagedLoader(logAdapter, this)
        pageLoader!!.refreshLayout = binding.c
        pageLoader?.emptyView = LayoutInflater.from(this).inflate(R.layout.empty_log_new, null)

        pageLoader?.devLogListener = DevLogListener(this)
        // The numbers 25 to 27 select the callback each ScreenCallbackSource runs; the three
        // objects go to the holders named for the time-title, top and bottom rows that
        // populateLogs flags.
        val action = ScreenCallbackSource(this, 25)
        val action2 = ScreenCallbackSource(this, 26)
        val action3 = ScreenCallbackSource(this, 27)
        pageLoader?.keepExisting = true
        pageLoader?.timeTitleHolder = action
        pageLoader?.topLogHolder = action2
        pageLoader?.bottomLogHolder = action3
        // Reset here because buildQueryParams reads curpage when the first request is built.
        curpage = 1
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val sign = SignedParams()
        sign.params = buildQueryParams()
        // sign.params is assigned first so that buildSignedParams signs the values for page 1.
        val request = service.getDevLog(sign.buildSignedParams())
        pageLoader?.load(1, 0, request)
    }
}
