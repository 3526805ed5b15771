/*
 * Handles a tap in a template dialog for AddLotSubDeviceFragment. With kind 0, the tapped index i
 * picks an entry of projectTemplates. Its title goes into the bottom sheet's title view, followed
 * by " > " when more than one template exists. Its comma-separated template string becomes
 * sectioned room rows for roomAdapter, and then the bottom sheet is shown. Every other kind
 * cancels configuration through the host AddSubDeviceActivity.
 */
package iot.fragment

import android.content.DialogInterface
import android.widget.TextView
import zhy.iot.R
import app.iot.activity.AddSubDeviceActivity
import zhy.iot.adapter.SelectName
import com.chad.library.adapter.base.entity.SectionEntity

class TemplateChoiceListener(
    private val fragment: AddLotSubDeviceFragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                // If projectTemplates or the chosen template is null, roomAdapter keeps its old
                // rows, but the sheet is still shown.
                val template = fragment.projectTemplates?.get(i)?.template
                fragment.projectTemplates?.get(i)?.title?.let { title ->
                    fragment.mBottomSheetDialog.findViewById<TextView>(R.id.tv_template_title)
                        ?.apply {
                            this.text = title
                        }
                }
                // The separator is appended to whatever text the view already holds, so a null
                // title leaves the previous title followed by " > ".
                if ((fragment.projectTemplates?.size ?: 0) > 1) {
                    fragment.mBottomSheetDialog.findViewById<TextView>(R.id.tv_template_title)
                        ?.apply {
                            this.append(" > ")
                        }
                }
                template?.let {
                    // Entries look like "name#room"; a room header is inserted whenever the room changes
                    val items = template.split(",")
                    val roomList = mutableListOf<SectionEntity<*>>()
                    // An empty template string splits into one empty item, which is listed under
                    // the default room header.
                    if (items.isNotEmpty()) {
                        (if (items[0].split("#").size > 1) {
                            roomList.add(SelectName(true, items[0].split("#")[1]))
                        } else {
                            roomList.add(
                                SelectName(
                                    true,
                                    fragment.getString(R.string.default_room)
                                )
                            )
                        })
                        roomList.add(SelectName(items[0]))
                        // Each item is compared only with the one before it, so "a#r1,b#r1,c"
                        // gives header r1, a#r1, b#r1, then a default-room header and c. Items
                        // keep their full text, including the #room part.
                        for (j in 1 until items.size) {
                            val room = if (items[j].split("#").size > 1) {
                                items[j].split("#")[1]
                            } else {
                                fragment.getString(R.string.default_room)
                            }
                            val preRoom = if (items[j - 1].split("#").size > 1) {
                                items[j - 1].split("#")[1]
                            } else {
                                fragment.getString(R.string.default_room)
                            }
                            // A room that comes back after a different one gets another header, so
                            // "a#r1,b#r2,c#r1" produces three headers.
                            if (room != preRoom) {
                                roomList.add(SelectName(true, room))
                                roomList.add(SelectName(items[j]))
                            } else {
                                roomList.add(SelectName(items[j]))
                            }
                        }
                    }
                    fragment.roomAdapter.setNewData(roomList)
                }
                // Showing only when the sheet is hidden lets repeated picks refresh the open sheet
                // in place.
                if (!fragment.mBottomSheetDialog.isShowing)
                    fragment.mBottomSheetDialog.show()
            }

            else -> {
                (fragment.listener as AddSubDeviceActivity?)?.cancelConfig()
            }
        }
    }
}
