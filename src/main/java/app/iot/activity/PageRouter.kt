package app.iot.activity

import android.app.Activity
import android.content.Context

/** Names of the guide pages that PageRouter opens. */
object Constant {
    /** Setting up a smart scene (the scene tips' "set scene"). */
    const val SMART_MANAGER_CONFIG = "smart_manager_config"
}

/**
 * Opens a guide page by its name: SMART_MANAGER_CONFIG starts a new cloud scene. finish closes the
 * calling screen as well.
 */
object PageRouter {
    fun gotoGuide(context: Context, page: String, sceneType: String?, finish: Boolean) {
        if (page == Constant.SMART_MANAGER_CONFIG) {
            NetSceneActivity.start(context)
        }
        if (finish && context is Activity) {
            context.finish()
        }
    }
}
