/*
 * Serves a video list screen as both its pull-to-refresh listener, which reloads through
 * loadVideos, and its item click listener, which opens VideoActivity.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public final class VideoListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    public final VideoListActivity activity;

    public VideoListListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int companionMarker = VideoListActivity.companionMarker;
        VideoActivity.Launcher launcher = VideoActivity.launcher;
        VideoListActivity activity = this.activity;
        // The videos field is read at tap time, so whatever list it holds then is the one passed
        // on.
        ArrayList videos = activity.videos;
        Intent intent = new Intent(activity, (Class<?>) VideoActivity.class);
        // The whole list is sent along with the tapped position rather than only the tapped item,
        // under the VIDEO_LIST and POSITION keys.
        intent.putExtra("VIDEO_LIST", videos);
        intent.putExtra("POSITION", position);
        activity.startActivity(intent);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int companionMarker = VideoListActivity.companionMarker;
        this.activity.loadVideos();
    }
}
