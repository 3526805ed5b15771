/*
 * Loads device details into the care play screen. An accepted reply replaces the activity's
 * deviceBean, then updates the unread badge and the VIP level and expiry texts. It also recomputes
 * isPlaybackPaused from the do-not-disturb windows in the device's config JSON. The refresh
 * spinner stops on completion and also on error, because onError calls onComplete.
 */
package app.iot.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.DateUtils
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SosConfigBean

class CarePlayObserver(val activity: DeviceCarePlayActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        activity.findViewById<SwipeRefreshLayout>(R.id.srl)?.isRefreshing = false
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        onComplete()
    }

    override fun onNext(o: Any) {
        o as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(o, "resultBean", o)) {
            // A null data field clears deviceBean, which skips the badge update, takes the null
            // branch of the level switch and parses an empty config.
            activity.deviceBean = o.data as DeviceBean?
            activity.deviceBean?.apply {
                // Any positive count shows the badge with that number, while zero or less hides it
                // and removes its background.
                if (im_unread_count > 0) {
                    activity.binding.tvUnreadCount.visibility = View.VISIBLE
                    activity.binding.tvUnreadCount.text = im_unread_count.toString()
                    activity.binding.tvUnreadCount.background =
                        activity.resources.getDrawable(R.drawable.bg_badge)
                } else {
                    activity.binding.tvUnreadCount.visibility = View.GONE
                    activity.binding.tvUnreadCount.background = null
                }
            }
            var expiry_time = ""
            when (activity.deviceBean?.vip_level) {
                "1" -> {
                    // vip_expire_time is in seconds and is multiplied by 1000 because the same
                    // formatter takes milliseconds, as currentTimeMillis below shows; a missing,
                    // zero or negative value gives an empty date in the expiration text.
                    expiry_time = activity.deviceBean?.vip_expire_time?.takeIf { it > 0 }
                        ?.run { DateUtils.format(this * 1000, "yyyy.MM.dd") } ?: ""
                    activity.binding.tvVipLevel.text =
                        activity.getString(R.string.care_vip_level_1)
                    activity.binding.tvVipExpiration.text =
                        activity.getString(R.string.care_vip_expiration_x, expiry_time)
                }

                "2" -> {
                    expiry_time = activity.deviceBean?.vip_expire_time?.takeIf { it > 0 }
                        ?.run { DateUtils.format(this * 1000, "yyyy.MM.dd") } ?: ""
                    activity.binding.tvVipLevel.text =
                        activity.getString(R.string.care_vip_level_2)
                    activity.binding.tvVipExpiration.text =
                        activity.getString(R.string.care_vip_expiration_x, expiry_time)
                }

                "3" -> {
                    expiry_time = activity.deviceBean?.vip_expire_time?.takeIf { it > 0 }
                        ?.run { DateUtils.format(this * 1000, "yyyy.MM.dd") } ?: ""
                    activity.binding.tvVipLevel.text =
                        activity.getString(R.string.care_vip_level_3)
                    activity.binding.tvVipExpiration.text =
                        activity.getString(R.string.care_vip_expiration_x, expiry_time)
                }

                // With no level, both VIP texts stay as they were.
                null -> {
                }

                else -> {
                    // Any other level shows the level-0 text and leaves the expiration text
                    // unchanged.
                    activity.binding.tvVipLevel.text =
                        activity.getString(R.string.care_vip_level_0)
                }
            }
            val config = activity.deviceBean?.config ?: ""
            // If parsing yields null, the block is skipped and isPlaybackPaused keeps its previous
            // value.
            Gson().fromJson(config, SosConfigBean::class.java)?.apply {
                //设备设置了勿扰
                if (set_no_disturb != 0){
                    val currentTime = DateUtils.format(System.currentTimeMillis(), "HH:mm")
                    // Because && binds tighter than ||, each window counts only when its own
                    // enable flag is 1; for example, with enable_dnd2 == 1 and the current HH:mm
                    // inside window 2, playback pauses even if windows 1 and 3 are off.
                    activity.isPlaybackPaused =
                            //时间段1
                        enable_dnd1 == 1 && DateUtils.isInRange(currentTime, start_dnd_1, end_dnd_1)
                                ||
                                //时间段2
                                enable_dnd2 == 1 && DateUtils.isInRange(currentTime, start_dnd_2, end_dnd_2)
                                ||
                                //时间段3
                                enable_dnd3 == 1 && DateUtils.isInRange(currentTime, start_dnd_3, end_dnd_3)
                } else {
                    activity.isPlaybackPaused = false
                }
            }
        }
    }
}
