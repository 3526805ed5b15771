/*
 * Pages through a list of video beans in a ViewPager2, one VideoWebFragment per bean, each given a
 * player URL built from the bean's bvid. The list and start index come from the VIDEO_LIST and
 * POSITION extras. fragments is filled after the adapter is attached, and the pager then jumps to
 * position. Selecting a page posts that page's URL on the WebVideoPlay channel and sets the title,
 * and the starting page gets its own post. onDestroy clears fragments before the super call.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.socks.library.KLog
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.BilibiliVideoBean
import zhy.iot.databinding.ActivityVideoBinding
import iot.fragment.VideoWebFragment

class VideoActivity : BaseBindingActivity<ActivityVideoBinding>(ActivityVideoBinding::inflate) {

    var videos: ArrayList<BilibiliVideoBean>? = null
    var position: Int = 0
    val fragments: ArrayList<Fragment> = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setRightText(this, getString(R.string.share), ActivityClickListener(this, 14))

        // 获取传递过来的视频列表
        val serializableExtra = intent.getSerializableExtra("VIDEO_LIST")
        // Only the list type is checked here, and its elements are assumed to be
        // BilibiliVideoBean.
        if (serializableExtra is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            videos = serializableExtra as ArrayList<BilibiliVideoBean>
        }
        // A missing or non-list extra leaves an empty list, so forEach and getOrNull below see
        // zero items instead of null.
        if (videos == null) {
            videos = ArrayList()
        }

        // Defaults to 0. It should be a valid index into videos, otherwise no initial video is
        // posted.
        position = intent.getIntExtra("POSITION", 0)

        binding.vp2.apply {
            adapter = object : FragmentStateAdapter(this@VideoActivity) {
                // Reads fragments on each call, so the count follows the list filled further down.
                // createFragment returns the stored instance rather than building a new one.
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }

            offscreenPageLimit = 1

            // 注册页面完全滚动到某一页面时的监听
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The position comes from the pager, whose count equals fragments.size, one per
                // video, so get stays in range; with 3 videos, selecting page 1 builds the URL
                // from videos[1].bvid.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    KLog.e("IotApp", "position: $position")

                    LiveEventBusCore.get()
                        .with("WebVideoPlay", Any::class.java)
                        // <-- bvid
                        .post("https://player.bilibili.com/player.html?bvid=${videos?.get(position)?.bvid}")

                    // 更新标题文案
                    val title = videos?.get(position)?.title ?: return
                    // A null bean or title returns before this line, leaving the previous title
                    // shown.
                    TitleBarUtils.setTitle(this@VideoActivity, title, null)
                }
            })

            // 移除下拉滚动效果
            val recyclerView = binding.vp2.getChildAt(0)
            // The pager's first child is its internal RecyclerView, and turning off its overscroll
            // removes the edge effect.
            if (recyclerView is RecyclerView) {
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        videos?.forEach { bean ->
            val bvid = bean.bvid

            val webUrl = "https://player.bilibili.com/player.html?bvid=${bvid}"

            val fragment = VideoWebFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", webUrl) // <-- 网络地址
                    putString("param2", bvid)
                }
            }
            fragments.add(fragment)
        }

        // Runs after fragments is filled, so the adapter count already covers position.
        binding.vp2.setCurrentItem(position)

        // Posts the starting video directly, and getOrNull skips the post when position is out of
        // range, for example POSITION 5 with 3 videos.
        videos?.getOrNull(position)?.let { bean ->
            LiveEventBusCore.get()
                .with("WebVideoPlay", Any::class.java)
                .post("https://player.bilibili.com/player.html?bvid=${bean.bvid}")
        }
    }

    override fun onDestroy() {
        // Drops the held fragment references before the activity is torn down.
        fragments.clear()
        super.onDestroy()
    }

    companion object Launcher {
        @JvmField val launcher = this
    }
}
