/*
 * A single click listener shared by several screens, with its behavior chosen by the action fixed
 * at construction. Actions 0 and 4 through 10 toggle the checked state of the clicked
 * AppCompatCheckedTextView. Actions 1, 2, 3 and any other value do nothing.
 */
package app.iot.activity

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * 统一的 View.OnClickListener 实现。
 * 根据传入的 [action] 分发点击事件：部分类型切换 [AppCompatCheckedTextView] 的选中状态，其余不做处理。
 *
 * @param action 点击事件类型
 */
class CheckedTextToggleListener(val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Precondition: the listener must be attached only to an AppCompatCheckedTextView,
            // because a null or other view makes this cast throw.
            0 -> (v as AppCompatCheckedTextView).toggle() // NetSceneTimeRangeActivity
            1 -> { /* RoomManagerActivity */ }
            2 -> { /* SocketActivity */ }
            3 -> { /* ThirdPartyCodeAddDeviceActivity */ }
            // 4-10: TimeAddOrEditActivity
            4 -> (v as AppCompatCheckedTextView).toggle()
            5 -> (v as AppCompatCheckedTextView).toggle()
            6 -> (v as AppCompatCheckedTextView).toggle()
            7 -> (v as AppCompatCheckedTextView).toggle()
            8 -> (v as AppCompatCheckedTextView).toggle()
            9 -> (v as AppCompatCheckedTextView).toggle()
            10 -> (v as AppCompatCheckedTextView).toggle()
            else -> { /* HomeFragment */ }
        }
    }
}
