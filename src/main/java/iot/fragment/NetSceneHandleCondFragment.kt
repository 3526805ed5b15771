/*
 * Shows the devices passed in the arguments as a list that the user can reorder by dragging and
 * shorten by swiping. initView reads the arguments, hands the list to the adapter and attaches an
 * ItemTouchHelper whose callback edits the adapter's list directly. A swipe also updates the
 * matching device in the host's allDevices. The host must implement WifiCallback, which onAttach
 * checks, and it is cast to NetSceneCondActivity during a swipe. onResume redraws every row each
 * time the fragment returns to the foreground.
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
import java.util.Collections
import app.iot.activity.NetSceneCondActivity
import zhy.iot.adapter.NetSceneHandleCondAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.FragmentNetSceneHandleCondBinding

class NetSceneHandleCondFragment :
    BaseBindingFragment<FragmentNetSceneHandleCondBinding>(FragmentNetSceneHandleCondBinding::inflate) {
    /**
     * Device list from ARG_PARAM1. The adapter receives this value before initView replaces a null
     * with an empty list.
     */
    private var selectedDevices: ArrayList<DeviceBean>? = null
    private var param2Text: String? = null
    private var listener: WifiCallback? = null
    private val adapter = NetSceneHandleCondAdapter()
    override fun initView(view: View) {
        arguments?.let {
            // The as? cast gives null for a missing or non-ArrayList value instead of throwing.
            this.selectedDevices = it.getSerializable(ARG_PARAM1) as? ArrayList<DeviceBean>
            this.param2Text = it.getString(ARG_PARAM2)
        }
        binding.rvDevice.layoutManager = LinearLayoutManager(attachedContext)
        // One dp in pixels is used for both spacing values of the decoration.
        val spacing = DensityUtils.dp2px(1.0f)
        binding.rvDevice.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                spacing, spacing, false, false
            )
        )
        // Attaching the helper to rvDevice routes drag and swipe gestures on its rows to the
        // callback below.
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.rvDevice)
        binding.rvDevice.adapter = adapter
        adapter.setNewData(selectedDevices)
        adapter.setOnItemClickListener { adapter, view, position ->
        }
        // A long press starts a drag on the pressed row's view holder, and returning true consumes
        // the event.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            helper.startDrag(binding.rvDevice.getChildViewHolder(view))
            true
        }
        if (selectedDevices == null) {
            selectedDevices = ArrayList()
        }
        binding.btAddTime.setOnClickListener {
            startActivity(android.content.Intent(attachedContext, app.iot.activity.NetSceneCondSetTimeActivity::class.java))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host without WifiCallback fails here, so listener is non-null from attach until
        // onDetach.
        listener = if (context is WifiCallback) {
            context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroyView() {
        // The adapter is a field and outlives the view, so it is detached from the RecyclerView
        // before teardown.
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

    private val callback: ItemTouchHelper.Callback =
        object :
            ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Rows drag vertically and swipe in either horizontal direction.
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                )
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true //是否可拖拽
            }


            override fun isItemViewSwipeEnabled(): Boolean {
                return true //是否可滑动
            }

            /**
             * 当用户想要将一个view拖动到另一个view所在的位置时候，该方法就会被调用。
             * @param recyclerView
             * @param viewHolder
             * 拖拽的view的viewHolder
             * @param target
             * 目标位置的view的viewHolder
             */
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {
                KLog.e("zhyApp", viewHolder.adapterPosition)
                KLog.e("zhyApp", target.adapterPosition)
                //得到当拖拽的viewHolder的position
                adapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
                // Swapping the two entries in the adapter's backing list keeps the data order in
                // line with the row move just shown.
                Collections.swap(
                    adapter.getData(),
                    viewHolder.adapterPosition,
                    target.adapterPosition
                )
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                //侧滑事件
                val selectCount =
                    adapter.getData().count { it.id == adapter.getData()[viewHolder.adapterPosition].id }
                // Counts how many rows share the swiped row's device id. The host's matching
                // device always loses one from selectCount, and if this was its only row, it is
                // also marked not scene-selected. For example, a device listed twice with
                // selectCount 2 drops to 1 and stays selected.
                if (selectCount == 1) {
                    val item =
                        (listener as NetSceneCondActivity?)?.allDevices?.find { it.id == adapter.getData()[viewHolder.adapterPosition].id }
                    item?.isSceneSelect = false
                    item?.selectCount = item?.selectCount!! - 1

                } else {
                    val item =
                        (listener as NetSceneCondActivity?)?.allDevices?.find { it.id == adapter.getData()[viewHolder.adapterPosition].id }
                    item?.selectCount = item?.selectCount!! - 1
                }
                // The row is removed from the backing list, the whole list is redrawn, and the
                // phone vibrates as feedback.
                adapter.getData().removeAt(viewHolder.adapterPosition)
                adapter.notifyDataSetChanged()
                VibrateUtils.vibrate(attachedContext)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Resets the row's background to white once a drag or swipe ends.
                viewHolder.itemView.setBackgroundColor(
                    Color.WHITE
                )
            }

            override fun canDropOver(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Any row may be a drop target.
                return true
            }
        }

    /**
     * ARG_PARAM1 holds the serialized device list, and ARG_PARAM2 holds a string stored in
     * param2Text.
     */
    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"
    }
}
