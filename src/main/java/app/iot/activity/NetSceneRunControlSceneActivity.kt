/*
 * Shows a pull-to-refresh list of scenes to choose from, fetched for the signed-in user. onCreate
 * reads the SCENE_TYPE and FILTER_ID extras, then picks one of two adapters. Type "3" uses
 * localSceneAdapter and requests getLocalSceneList. Any other type uses sceneAdapter and calls
 * loadScenes, which requests getSceneList. Each request is wrapped by autoDisposeSingle with this
 * activity, and its result goes to an observer that is handed the activity, as is the refresh
 * listener.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.LocalSceneSelectAdapter
import zhy.iot.adapter.SceneSelectAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityNetSceneRunControlSceneBinding

class NetSceneRunControlSceneActivity : BaseBindingActivity<ActivityNetSceneRunControlSceneBinding>(ActivityNetSceneRunControlSceneBinding::inflate) {
    /**
     * Read from the SCENE_TYPE extra in onCreate. It is null when the extra is missing, and the
     * branch then treats it as a network scene type.
     */
    var sceneType: String? = null
    /**
     * The as? cast gives null when FILTER_ID is missing or is not an ArrayList; the element type
     * is not checked.
     */
    var filterIds: ArrayList<*>? = null
    val sceneAdapter = SceneSelectAdapter()
    val localSceneAdapter = LocalSceneSelectAdapter()


    /**
     * Builds new signed params on each call, with userid and the current sceneType, so sceneType
     * has to be set before this runs.
     */
    fun loadScenes() {
        val api = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val params = SignedParams()
        params.putParam("userid", BaseApplication.getUserId())
        params.putParam("scene_type", sceneType)
        autoDisposeSingle(api.getSceneList(params.buildSignedParams()), this)
            .subscribe(SceneListObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.activity_choose_scene), null)
        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        // The refresh listener gets this activity and code 0.
        binding.srl.setOnRefreshListener(SceneRunListener(this, 0))
        
        // Read before the adapter branch below, because both the branch and loadScenes depend on
        // it.
        sceneType = intent.getStringExtra("SCENE_TYPE")
        filterIds = intent.getSerializableExtra("FILTER_ID") as? ArrayList<*>
        
        binding.rv.layoutManager = LinearLayoutManager(this)
        // Converts 8 to pixels once and uses the result for both spacing arguments.
        val spacing = DensityUtils.toPx(8f)
        binding.rv.addItemDecoration(RecyclerViewSpacingItemDecoration(spacing, spacing, false, false))

        // Scene type "3" lists local scenes, every other type lists network scenes
        if (sceneType != "3") {
            binding.rv.adapter = sceneAdapter
            loadScenes()
        } else {
            binding.rv.adapter = localSceneAdapter
            // Unlike loadScenes, this request sends only userid, with no scene_type.
            val api2 = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
            val params2 = SignedParams()
            params2.putParam("userid", BaseApplication.getUserId())
            autoDisposeSingle(api2.getLocalSceneList(params2.buildSignedParams()), this)
                .subscribe(SceneRunObserver(this))
        }
    }

    companion object
}
