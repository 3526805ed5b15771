/*
 * Shows the devices chosen as scene conditions in a list that can be reordered by long-press
 * dragging and shortened by swiping. Through an ItemTouchHelper callback, dragging swaps entries
 * in adapter.data and swiping removes one. For scene types "80" and "90", a swipe that removes the
 * last occurrence of a device id also clears isSceneSelect on the matching entry in the host
 * activity's deviceList and decrements its selectCount. Item clicks go to DispatchListener, and
 * long clicks go to ItemActionDispatcher along with the touch helper. The host must implement
 * ConfigResultCallback, and the swipe path additionally casts it to LocalCondSceneCondActivity.
 */
package iot.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.VibrateUtils
import java.util.ArrayList
import java.util.Collections
import app.iot.activity.DispatchListener
import app.iot.activity.ItemActionDispatcher
import app.iot.activity.LocalCondSceneCondActivity
import zhy.iot.adapter.LocalSceneHandleCondAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.FragmentLocalSceneHandleCondBinding

class LocalSceneHandleCondFragment : BaseBindingFragment<FragmentLocalSceneHandleCondBinding>(FragmentLocalSceneHandleCondBinding::inflate) {
    private var devices: ArrayList<DeviceBean>? = null
    private var sceneType: String? = null
    private var listener: ConfigResultCallback? = null
    /**
     * The adapter is created without data and filled in initView.
     */
    val adapter = LocalSceneHandleCondAdapter(null)
    override fun initView(view: View) {
        arguments?.let {
            devices = it.getSerializable("param1") as? ArrayList<DeviceBean>
            sceneType = it.getString("param2")
        }
        binding.rvDevice.layoutManager = LinearLayoutManager(mContext)
        val spacingInPixels = DensityUtils.dpToPx(1f)
        binding.rvDevice.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                spacingInPixels,
                spacingInPixels,
                false,
                false
            )
        )
        // The callback property is initialized during construction, so it already exists when
        // initView runs.
        val mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(binding.rvDevice)
        binding.rvDevice.adapter = adapter
        adapter.setNewData(devices)
        adapter.setOnItemClickListener (DispatchListener(this,14))
        // The long-click handler receives the touch helper so it can start drags from outside this
        // fragment.
        adapter.setOnItemLongClickListener (ItemActionDispatcher(8,mItemTouchHelper,this))
        // The null check runs after setNewData, so the adapter still received whatever the bundle
        // held.
        if (devices == null) devices = ArrayList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ConfigResultCallback) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }



    override fun onDestroyView() {
        binding.rvDevice.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    private val callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // 上下拖拽
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            // 左右侧滑删除
            val swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            // Both vertical drag directions and both horizontal swipe directions are enabled.
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return true
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            KLog.e("zhyApp",viewHolder.adapterPosition)
            KLog.e("zhyApp",target.adapterPosition)
            adapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            //交换数据
            Collections.swap(adapter.data, viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        /**
         * 侧滑删除条目
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // For other scene types, removing an item only clears its own isSceneSelect flag.
            if (sceneType != "80" && sceneType != "90") {
                adapter.data[viewHolder.adapterPosition].isSceneSelect = false
            } else {
                // The same device id can appear several times in the list. If an id appears twice,
                // the count is 2, the host list is left untouched and only this row is removed.
                // The host entry changes only when the swiped row is the last one with that id.
                if (adapter.data.filter {
                        adapter.data[viewHolder.adapterPosition].id == it.id
                    }.count() == 1) {
                    listener?.let {
                        // The cast assumes the attached host is LocalCondSceneCondActivity. It
                        // fails with a ClassCastException for any other ConfigResultCallback.
                        val deviceBeans = (listener as LocalCondSceneCondActivity).deviceList
                        deviceBeans?.find {
                          it.id==adapter.data[viewHolder.adapterPosition].id
                        }?.let {
                            it.isSceneSelect=false
                            it.selectCount--
                        }

                    }
                }


            }
            // Removal comes after the lookups above, because they rely on adapterPosition still
            // pointing at the swiped item.
            adapter.data.removeAt(viewHolder.adapterPosition)
            adapter.notifyDataSetChanged()
            // A vibration confirms each swipe removal.
            VibrateUtils.vibrate(mContext)
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Once a drag or swipe ends, the row's background is reset to white.
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }
    }

    companion object
}
