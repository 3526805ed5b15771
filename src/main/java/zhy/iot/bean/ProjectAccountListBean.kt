/*
 * Immutable pairing of a project_token with a nullable ArrayList of ProjectAccountBean entries.
 */
package zhy.iot.bean

import java.util.ArrayList

data class ProjectAccountListBean(val project_token: String="",val list: ArrayList<ProjectAccountBean>?)
