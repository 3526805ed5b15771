/*
 * Handles the taps on the home screen, with mAction choosing the job. 0 and 1 call executeCommands
 * with false or true on the current page, when that page is a DeviceListFragment. 2 opens room
 * management for the current family. 3 toggles the family popup. 4, 5 and 6 open the add-device,
 * message and search screens. Any other value shows the room popup. The view pager's current index
 * is used both to pick the page from fragment.fragments and to index fragment.roomList, so those
 * lists and the pager must line up.
 */
package iot.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.utils.DensityUtils
import zhy.iot.R
import app.iot.activity.AddDeviceActivity
import app.iot.activity.DeviceSearchActivity
import app.iot.activity.MsgCenterActivity
import app.iot.activity.RoomManagerActivity

class HomeNewClickListener(
    val fragment: HomeNewFragment,
    val mAction: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mAction) {
            0 -> {
                // If the current page is not a DeviceListFragment, nothing happens.
                val currentFragment = fragment.fragments[fragment.binding!!.viewPager.currentItem]
                if (currentFragment is DeviceListFragment) {
                    currentFragment.executeCommands(false)
                }
            }

            1 -> {
                val currentFragment = fragment.fragments[fragment.binding!!.viewPager.currentItem]
                if (currentFragment is DeviceListFragment) {
                    currentFragment.executeCommands(true)
                }
            }

            2 -> {
                val context = fragment.attachedContext
                val familyBean = fragment.currentFamily
                val intent = Intent(context, RoomManagerActivity::class.java)
                // The current family is passed under the "FAMILY_BEAN" key.
                intent.putExtra("FAMILY_BEAN", familyBean)
                context.startActivity(intent)
                // The room popup is closed after launching, if it exists.
                if (fragment.roomPopup != null) {
                    fragment.roomPopup!!.dismiss()
                }
            }

            3 -> {
                // Tapping while the family popup is showing closes it. Otherwise the list is
                // loaded with false, which reopens the selection.
                if (fragment.familyPopup != null && fragment.familyPopup!!.isShowing) {
                    fragment.familyPopup!!.dismiss()
                } else {
                    fragment.loadFamilyList(false)
                }
            }

            4 -> {
                val context = fragment.attachedContext
                context.startActivity(Intent(context, AddDeviceActivity::class.java))
            }

            5 -> {val context = fragment.attachedContext
                context.startActivity(Intent(context, MsgCenterActivity::class.java))
            }

            6 -> {
                val context = fragment.attachedContext
                context.startActivity(Intent(context, DeviceSearchActivity::class.java))
            }

            else -> {
                // Without a room list, nothing is shown.
                if (fragment.roomList != null) {
                    val roomListView = fragment.binding!!.tabLayout
                    val adapter = fragment.roomAdapter
                    val popupView = fragment.roomPopup?.contentView
                    val recyclerView = popupView?.findViewById<RecyclerView>(R.id.rv)

                    // The room data is reloaded into the adapter on every open.
                    adapter.setNewData(fragment.roomList)
                    val currentRoom = fragment.roomList!![fragment.binding!!.viewPager.currentItem]
                    if (currentRoom.id != null) {
                        // The current page's room is highlighted. If its id is null, the previous
                        // selectedId is kept.
                        adapter.selectedId = currentRoom.id!!
                    }
                    // The popup drops below the tab layout, shifted up by 50 dp converted to
                    // pixels.
                    fragment.roomPopup?.showAsDropDown(roomListView, 0, -DensityUtils.dp2px(50f), Gravity.CENTER)
                    // Scrolls the popup list so the current room is visible.
                    recyclerView?.scrollToPosition(fragment.binding!!.viewPager.currentItem)

                    // Dims the host window to 0.7 alpha. The attributes must be assigned back for
                    // the change to take effect.
                    val popupWindow = fragment.activity?.window
                    val lp = popupWindow?.attributes
                    if (lp != null) {
                        lp.alpha = 0.7f
                    }
                    if (popupWindow != null) {
                        popupWindow.attributes = lp
                    }
                }
            }
        }
    }
}
