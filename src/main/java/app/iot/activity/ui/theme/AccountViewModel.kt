/*
 * View model whose state holds a result list of LinkBean entries.
 */
package app.iot.activity.ui.theme

import network2.KtorResultListBean
import network2.LinkBean
import zhy.iot.viewmodel.BaseViewModel

class AccountViewModel : BaseViewModel<KtorResultListBean<LinkBean>>(){

}
