/*
 * Renders one linked account inside a column: the bean's user id, username and nickname are
 * stacked on the left, and an unlink button sits on the right. The texts come straight from the
 * given LinkBean. The only action is the button, which hands that bean's userid to the view
 * model's unLinkedAccounts.
 */
package app.iot.activity.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import network2.LinkBean

/**
 * Declared as a ColumnScope extension, so it can only be called from inside a Column-like parent,
 * which supplies the surrounding card layout.
 */
@Composable
fun ColumnScope.AccountCardContent(
    viewModel: AccountViewModel,
    userInfo: LinkBean
) {
    // 用户基本信息行
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧用户信息
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "ID: ${userInfo.userid}",
                style = MaterialTheme.typography.bodyMedium
            )
            // The two 8dp spacers give the three lines of text an even gap between them.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "用户名:${userInfo.username}",
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Unlike the two lines above, this Text sets no style, so the nickname uses the
            // ambient text style rather than bodyMedium.
            Text(
                text = "昵称:${userInfo.nickname}"
            )
        }

        // One tap passes the bean's user id to unLinkedAccounts. SpaceBetween keeps this button at
        // the right edge, opposite the text column.
        OutlinedButton(
            onClick = {
                viewModel.unLinkedAccounts(userInfo.userid)
            },
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
        ) {
            Text("解除绑定")
        }
    }
}
