package kotlinx.coroutines

import com.net.JsonResultBean
import iot.fragment.SceneDialogFragment
import zhy.iot.bean.LocalSceneListBean
import zhy.iot.bean.SceneBean

/**
 * Joins the three scene lists of one device for [owner], a SceneDialogFragment (branch 4): the
 * sub-device (hardware) scenes, the gateway-local scenes and the cloud scenes; the fragment keeps
 * them and its observer builds one page per scene.
 */
class SceneListsCombiner(private val owner: Any, private val branch: Int) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(hardware: Any?, local: Any?, scenes: Any?): Any? {
        val fragment = owner as SceneDialogFragment
        fragment.hardwareSceneList = (hardware as JsonResultBean<LocalSceneListBean>?)?.data?.list
        fragment.localSceneList = (local as JsonResultBean<LocalSceneListBean>?)?.data?.list
        fragment.sceneList = (scenes as JsonResultBean<ArrayList<SceneBean>>?)?.data
        return ""
    }
}
