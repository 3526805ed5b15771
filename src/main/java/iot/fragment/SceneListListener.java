/*
 * Listener for the scene list fragment that handles both pull-to-refresh and item taps. A refresh
 * reloads the scenes through the fragment. A tap reads the SceneBean at the tapped position in the
 * adapter's data. Tip entries open SceneTipActivity with the scene id. Other entries open
 * NetSceneActivity with the scene's id, title, logic, thumbnail and a time range built from its
 * start time, end time and valid weekdays.
 */
package iot.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.iot.activity.NetSceneActivity;
import app.iot.activity.SceneTipActivity;
import zhy.iot.bean.NetSceneTimeRange;
import zhy.iot.bean.SceneBean;

public final class SceneListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    public final SceneFragment2 fragment;

    public SceneListListener(SceneFragment2 sceneFragment2) {
        this.fragment = sceneFragment2;
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SceneFragment2 scene = this.fragment;
        BaseQuickAdapter sceneAdapter = scene.adapter;
        // isTip decides the screen. A tip sends only getSceneid, under SCENETYPE, while a normal
        // scene sends getId along with its other fields.
        if (((SceneBean) sceneAdapter.getData().get(position)).isTip()) {
            SceneTipActivity.Companion companion = SceneTipActivity.Companion;
            Context attachedContext = scene.getAttachedContext();
            String sceneid = ((SceneBean) sceneAdapter.getData().get(position)).getSceneid();
            companion.getClass();
            Intent intent = new Intent(attachedContext, SceneTipActivity.class);
            intent.putExtra("SCENETYPE", sceneid);
            attachedContext.startActivity(intent);
            return;
        }
        NetSceneActivity.Companion companion2 = NetSceneActivity.companion;
        Context attachedContext2 = scene.getAttachedContext();
        String id = ((SceneBean) sceneAdapter.getData().get(position)).getId();
        String title = ((SceneBean) sceneAdapter.getData().get(position)).getTitle();
        String logic = ((SceneBean) sceneAdapter.getData().get(position)).getLogic();
        String thumb = ((SceneBean) sceneAdapter.getData().get(position)).getThumb();
        // The three timing fields travel together as one NetSceneTimeRange extra, so putExtra
        // needs that type to be Parcelable or Serializable.
        NetSceneTimeRange timeRange = new NetSceneTimeRange(((SceneBean) sceneAdapter.getData().get(position)).getStart_time(), ((SceneBean) sceneAdapter.getData().get(position)).getEnd_time(), ((SceneBean) sceneAdapter.getData().get(position)).getValid_week());
        companion2.getClass();
        Intent intent2 = new Intent(attachedContext2, NetSceneActivity.class);
        intent2.putExtra("SCENE_ID", id);
        intent2.putExtra("SCENE_NAME", title);
        intent2.putExtra("SCENE_LOGIC", logic);
        intent2.putExtra("SCENE_THUMB", thumb);
        intent2.putExtra("SCENE_TIME_RANGE", timeRange);
        attachedContext2.startActivity(intent2);
    }

    public void onRefresh() {
        SceneFragment2 scene = this.fragment;
        SceneFragment2.Companion companion = SceneFragment2.Companion;
        scene.loadScenes();
    }
}
