/*
 * Holds a template's id, title and template text, each nullable.
 */
package zhy.iot.bean

data class ProjectTemplateBean(
    var id: String?,
    var title: String?,
    var template: String?
) {
}
