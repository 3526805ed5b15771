/*
 * Shows the scene templates fetched for the current project in a single-column list, so they can
 * be imported and submitted. onCreate sets up the title bar and the list, then calls
 * loadSceneTemplates. That method sends a signed request carrying the stored project token, and
 * SceneTemplateImportObserver, built with this activity, receives the response.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.SpUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.SceneTemplateImportAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.SceneImportBean as SceneTemplateBean
import zhy.iot.databinding.ActivityProjectSceneTemplateBinding

/**
 * 项目模式-场景导入
 */
class ProjectSceneTemplateImportActivity : BaseBindingActivity<ActivityProjectSceneTemplateBinding>(
    ActivityProjectSceneTemplateBinding::inflate
) {

    val sceneTemplates = mutableListOf<SceneTemplateBean>()
    val sceneAdapter = SceneTemplateImportAdapter()

    var pendingCount = 0

    @Volatile
    var importStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.scene_import, null)
        TitleBarUtils.setRightTextRes(this, R.string.submit, ScreenActionClickListener(this, 10))

        binding.rv.layoutManager = GridLayoutManager(this, 1)
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(12f), DensityUtils.dpToPx(15f), true, true
            )
        )
        binding.rv.adapter = sceneAdapter

        loadSceneTemplates()
    }

    fun loadSceneTemplates() {
        // The list is emptied before the request is sent, so it holds no entries until a response
        // is handled.
        sceneTemplates.clear()
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        // The token is read from storage under the key projectModeToken and sent as the
        // project_token parameter before the parameters are signed.
        params.putParam("project_token", SpUtils.getString2(null, "projectModeToken"))

        AppLinkUtils.autoDisposeSingle(service.getProjectSceneTemplateList(params.buildSignedParams()), this)
            .subscribe(SceneTemplateImportObserver(this))
    }

}
