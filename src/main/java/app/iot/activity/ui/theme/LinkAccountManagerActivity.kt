package app.iot.activity.ui.theme

import androidx.compose.runtime.Composable
import widget.TopBarScaffold
import zhy.iot.R
import zhy.iot.base.BaseComposeActivity

class LinkAccountManagerActivity : BaseComposeActivity() {

    @Composable
    override fun ShowComposeView() {
        val title = getString(R.string.be_linked_account)
        val finishActivityAction = { finish() }
        // The top bar's back action finishes this activity; the body shows the linked-account
        // list.
        TopBarScaffold(topBarTitle = title, onTopBarBackAction = finishActivityAction) {
            AccountShow()
        }
    }
}
