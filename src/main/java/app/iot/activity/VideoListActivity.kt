/*
 * Shows the video list in a two-column grid with 12dp spacing on both axes and loads it once in
 * onCreate. loadVideos builds signed parameters holding only the session user id and requests the
 * list through getBilibiliList. It subscribes ActivityObserver, scoped to this activity by
 * autoDisposable. Pull-to-refresh and item clicks each go to their own VideoListListener instance.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.VideoListAdapter
import zhy.iot.autoDisposable
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityVideoListBinding

class VideoListActivity : BaseBindingActivity<ActivityVideoListBinding>(ActivityVideoListBinding::inflate) {

    @JvmField var videos: ArrayList<*>? = null

    val adapter = VideoListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.activity_video, null)

        binding.srl.apply {
            // 设置刷新指示器的颜色
            setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
            setOnRefreshListener(VideoListListener(this@VideoListActivity))
        }

        binding.rv.apply {
            layoutManager = GridLayoutManager(this@VideoListActivity, 2)
            addItemDecoration(
                RecyclerViewSpacingItemDecoration(
                    DensityUtils.dp2px(12.0f),
                    DensityUtils.dp2px(12.0f),
                    true,
                    true
                )
            )
            adapter = this@VideoListActivity.adapter
        }

        adapter.setOnItemClickListener(VideoListListener(this))

        // Loaded only at creation, so any later fetch needs another loadVideos call.
        loadVideos()
    }

    fun loadVideos() {
        NetClient
            .getInstance()
            .retrofit
            .create(IotApiService::class.java)
            .let {
                val params = SignedParams().apply {
                    putParam("userid", BaseApplication.session.userId)
                }
                // buildSignedParams runs after the user id is added, so the signed set includes
                // it.
                it.getBilibiliList(params.buildSignedParams())
            }
            .autoDisposable(this)
            .subscribe(ActivityObserver(this, 15))
    }

    companion object {
        const val companionMarker = 0
    }
}
