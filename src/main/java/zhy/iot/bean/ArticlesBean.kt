/*
 * Immutable article record whose six string fields all default to empty.
 */
package zhy.iot.bean

data class ArticlesBean(
    val id: String = "",
    val title: String = "",
    val abstract: String = "",
    val url: String = "",
    val cover: String = "",
    val addtime: String = "",
)
