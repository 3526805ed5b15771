/*
 * Renders one linked-account row for a LazyColumn. The invoke extension on LazyItemScope looks up
 * the LinkBean at the given index and places AccountCardContent inside a full-width elevated card
 * with 20dp side and 10dp vertical padding.
 */
package app.iot.activity.ui.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import network2.LinkBean

/**
 * 账户列表项集合 - 实现 LazyListScope.items() 所需的函数对象
 */
class AccountListItems(
    private val items: List<LinkBean>,
    private val viewModel: AccountViewModel,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must be below items.size; AccountList keeps this by passing the same list's size
        // as the item count.
        val account = items[index]

        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp)
        ) {
            AccountCardContent(viewModel, account)
        }
    }
}
