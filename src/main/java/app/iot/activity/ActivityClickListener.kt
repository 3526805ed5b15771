package app.iot.activity

import android.content.Intent
import android.view.View
import zhy.iot.R

/**
 * A title-bar button of a screen: [kind] picks the screen and its step (14: the video screen
 * shares the page of the video on show; 12: the auth-code list opens the screen that adds one;
 * 13: a device's timer list opens the screen that adds a timer to it).
 */
class ActivityClickListener(private val activity: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            14 -> {
                val video = activity as VideoActivity
                val bean = video.videos?.getOrNull(video.binding.vp2.currentItem) ?: return
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "https://player.bilibili.com/player.html?bvid=${bean.bvid}")
                }
                video.startActivity(Intent.createChooser(send, video.getString(R.string.share)))
            }
            // The auth-code list adds a new code for chosen devices.
            12 -> {
                val list = activity as ThirdPartyCodeListActivity
                list.startActivity(Intent(list, ThirdPartyCodeAddDeviceActivity::class.java))
            }
            // A device's timer list adds a timer, as a tapped timer opens it (TimeSettingListener).
            13 -> {
                val list = activity as TimeSettingActivity
                val device = list.device ?: return
                TimeAddOrEditActivity.Launcher.start(list, null, device, list.adapter.data as? ArrayList<*>)
            }
            else -> throw IllegalStateException("ActivityClickListener kind $kind is not written")
        }
    }
}
