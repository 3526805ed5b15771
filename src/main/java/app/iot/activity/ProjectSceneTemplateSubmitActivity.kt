/*
 * Sets up a screen that lists scene templates in a single column and holds the fields that
 * describe one scene. onCreate configures the title bar and the list, then requests the scene list
 * once. The response goes to SceneTemplateListObserver, which is given this activity. The scene
 * fields and both lists are public, so other classes can read and set them.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.SceneTemplateSubmitAdapter
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityProjectSceneTemplateBinding

class ProjectSceneTemplateSubmitActivity :
    BaseBindingActivity<ActivityProjectSceneTemplateBinding>(ActivityProjectSceneTemplateBinding::inflate) {

    var sceneName: String? = null
    var sceneId: String? = null
    var sceneFlag: String = "2"
    /**
     * Picks a random whole number from 1 to 14 inclusive, for example "7", once for each activity
     * instance, and keeps it as text.
     */
    var sceneCode: String = (1..14).random().toString()
    var sceneMode: String = "1"
    var sceneDesc: String? = null
    var sceneIcon: String? = null
    var sceneType: String? = null
    // The chosen template's logic, picture, times and weekdays, as its list entry gives them.
    var logic: String? = null
    var thumb: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var validWeek: String? = null

    val sceneAdapter = SceneTemplateSubmitAdapter()
    /**
     * templateList and selectedList start empty, and nothing in this class adds to them.
     */
    val templateList: ArrayList<Any> = arrayListOf()
    val selectedList: ArrayList<Any> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.p_scene_template, null)
        // A grid with a span count of 1 lays out one item per row, so this behaves like a vertical
        // list that uses the grid's spacing.
        binding.rv.layoutManager = GridLayoutManager(this, 1)
        // The 12dp and 15dp gaps are converted to pixels for the current screen density before
        // they are handed to the decoration.
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(15f),
                true,
                true
            )
        )
        binding.rv.adapter = sceneAdapter
        // Builds the request from a fresh SignedParams with the "userid" key and the "scene_type"
        // value "0", then passes the call through autoDispose(this) before the observer
        // subscribes.
        NetClient.getInstance().retrofit.create(IotApiService::class.java).getSceneList(
            ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication, SignedParams(), "userid", "scene_type", "0")
        ).autoDispose(this).subscribe(SceneTemplateListObserver(this))
    }
}
