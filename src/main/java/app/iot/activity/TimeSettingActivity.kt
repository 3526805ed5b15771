/*
 * Shows the timer list for one device: the device arrives as a serializable extra set by start,
 * and loadTimeList fetches the list again on every onResume. The fetch passes the session, a fresh
 * SignedParams, the keys userid and deviceid and the device id to putUserIdAndBuild, then calls
 * getTimerSwitchList. autoDisposable(this) ties the subscription to this activity, and
 * TimeSettingListObserver receives the results. Refresh, item and item-child events each go to
 * their own TimeSettingListener instance, while the add button uses ActivityClickListener.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.TimeSetAdapter
import zhy.iot.autoDisposable
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityTimeSettingBinding

class TimeSettingActivity : BaseBindingActivity<ActivityTimeSettingBinding>(ActivityTimeSettingBinding::inflate) {

    var device: DeviceBean? = null

    /**
     * One instance, created with the activity, is both attached to the RecyclerView and given the
     * click listeners in onCreate.
     */
    val adapter = TimeSetAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast leaves device null when the extra is missing or not a DeviceBean, and
        // loadTimeList then receives a null id.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.activity_device_time_list), null)

        binding.srl.apply {
            // 设置刷新指示器的颜色
            setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
            setOnRefreshListener(TimeSettingListener(this@TimeSettingActivity))
        }

        binding.rv.apply {
            // 创建线性布局管理器
            layoutManager = LinearLayoutManager(this@TimeSettingActivity)
            addItemDecoration(
                RecyclerViewSpacingItemDecoration(
                    DensityUtils.dp2px(12.0f),
                    DensityUtils.dp2px(20.0f),
                    true,
                    true
                )
            )
            // 设置适配器
            adapter = this@TimeSettingActivity.adapter
        }

        binding.btAdd.setOnClickListener(ActivityClickListener(this, 13))

        adapter.setOnItemChildClickListener(TimeSettingListener(this))
        adapter.setOnItemClickListener(TimeSettingListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in onCreate refetches the list each time the activity returns
        // to the foreground, as well as on first display.
        loadTimeList(device?.id)
    }

    fun loadTimeList(deviceId: String?) {
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .let {
                val params = SignedParams()
                // 组装 userid 与 deviceid 参数
                it.getTimerSwitchList(
                    anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params, "userid", "deviceid", deviceId)
                )
            }
            .autoDisposable(this)
            .subscribe(TimeSettingListObserver(this))
    }

    companion object Launcher {

        /**
         * bean may be null, in which case onCreate reads a null extra and device stays null.
         */
        fun start(context: Context, bean: DeviceBean?) {
            val intent = Intent(context, TimeSettingActivity::class.java)
                .putExtra("DEVICE_BEAN", bean)
            context.startActivity(intent)
        }
    }
}
