/*
 * A section-list entry holding a String: header rows carry header text, and content rows carry the
 * data string.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.entity.SectionEntity

class SelectName :SectionEntity<String>{
    constructor(isHeader: Boolean, header: String?) : super(isHeader, header)
    constructor(data: String?) : super(data)
}
