/*
 * Compose screen for managing linked accounts: it shows AccountScreen inside a titled scaffold
 * whose back action finishes this activity.
 */
package app.iot.activity.ui.theme

import androidx.compose.runtime.Composable
import widget.TitleBarScaffold
import zhy.iot.R
import zhy.iot.base.BaseComposeActivity

class LinkAccountManagerActivity : BaseComposeActivity() {

    @Composable
    override fun setContentCompose() {
        val title = getString(R.string.be_linked_account)
        // Passing finish as the action closes this screen whenever the title bar invokes it.
        val finishActivityAction = { finish() }
        TitleBarScaffold(title, finishActivityAction) { padding ->
            AccountComposables.AccountScreen(padding)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
