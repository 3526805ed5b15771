/*
 * Shows the steps of a scene run as a list that can be reordered and trimmed. The list comes from
 * a serializable device list in the fragment arguments. A long press starts a drag that swaps
 * entries in the adapter's data. A swipe removes an entry and lowers the matching device's
 * selectCount in the host activity's allDevices, and also clears isSceneSelect when it was that
 * device's last entry. The host must implement FamilyActionCallback, and swipes also require it to
 * be a NetSceneRunActivity. The count title is rebuilt after each swipe and on every resume.
 */
package iot.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.VibrateUtils
import java.util.Collections
import zhy.iot.R
import app.iot.activity.ClickActionListener
import app.iot.activity.NetSceneRunActivity
import zhy.iot.adapter.NetSceneHandleRunAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.FragmentNetSceneHandleRunBinding

class NetSceneHandleRunFragment :
    BaseBindingFragment<FragmentNetSceneHandleRunBinding>(FragmentNetSceneHandleRunBinding::inflate) {
    /**
     * Set in onAttach from the host and cleared in onDetach; while it is null, swipes still remove
     * rows but leave the host's devices untouched.
     */
    private var listener: FamilyActionCallback? = null
    private var extraText: String? = null
    private var deviceList: ArrayList<DeviceBean>? = null
    /**
     * Created with the fragment rather than the view, so it keeps its data across view recreation;
     * onDestroyView unhooks it from the RecyclerView.
     */
    private val adapter = NetSceneHandleRunAdapter()

    override fun initView(view: View) {
        arguments?.let {
            // The as? cast yields null instead of throwing when the argument is missing or not an
            // ArrayList.
            deviceList = it.getSerializable(ARG_PARAM1) as? ArrayList<DeviceBean>
            extraText = it.getString(ARG_PARAM2)

        }
        binding.rvDevice.layoutManager = LinearLayoutManager(attachedContext)
        // One dp in pixels, used for both spacing arguments of the decoration.
        val spacing = DensityUtils.dp2px(1f)
        binding.rvDevice.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                spacing,
                spacing,
                false,
                false
            )
        )
        // touchCallback is declared further down but is a property initialized at construction, so
        // it already exists when initView runs.
        val itemHelper = ItemTouchHelper(touchCallback)
        itemHelper.attachToRecyclerView(binding.rvDevice)
        binding.rvDevice.adapter = adapter
        adapter.setNewData(deviceList)

        adapter.setOnItemClickListener { _, _, _ ->
        }
        // Starts a drag on the pressed row's view holder and vibrates; returning true consumes the
        // long click.
        adapter.setOnItemLongClickListener { _, view, _ ->
            itemHelper.startDrag(binding.rvDevice.getChildViewHolder(view))
            VibrateUtils.vibrate(requireContext())
            true
        }
        if (deviceList == null) {
            deviceList = ArrayList()
        }
        binding.btAddCommon.setOnClickListener {
            // A delay, an automation to turn on or off, a scene or a local scene to run
            MaterialAlertDialogBuilder(attachedContext)
                .setItems(
                    arrayOf(getString(R.string.delay), getString(R.string.switch_scene), getString(R.string.cmd_scene), getString(R.string.local_scene)),
                    ClickActionListener(9, requireActivity(), adapter)
                ).create().show()

        }

    }

    private val touchCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Rows are dragged vertically and swiped away horizontally in either direction.
            val swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            KLog.e("SceneLog", viewHolder.adapterPosition)
            KLog.e("SceneLog", target.adapterPosition)
            // Both the notification and the swap use the same two positions, for example dragging
            // row 0 onto row 1 swaps data[0] and data[1]; a longer drag arrives as a series of
            // such steps.
            adapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            Collections.swap(
                adapter.data,
                viewHolder.adapterPosition,
                target.adapterPosition
            ) //交换数据
            return true
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Drag and swipe may leave a changed row background, so it is reset to white when the
            // gesture ends.
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            val mData: MutableList<DeviceBean> = adapter.data
            // Counts the entries sharing the swiped entry's id: with ids [A, B, A], swiping an A
            // gives 2 and only selectCount drops, while swiping B gives 1 and isSceneSelect is
            // also cleared.
            if (mData.count { mData[viewHolder.adapterPosition].id == it.id } == 1) {
                // Last entry of this device: it is no longer selected for the scene
                listener?.let {
                    val id = mData[viewHolder.adapterPosition].id
                    // A host that implements FamilyActionCallback but is not NetSceneRunActivity
                    // makes this cast throw ClassCastException.
                    val bean = (it as NetSceneRunActivity).allDevices?.firstOrNull { device -> device.id == id }
                    if (bean != null) {
                        bean.isSceneSelect = false
                        bean.selectCount = bean.selectCount - 1
                    }
                }

            } else {
                listener?.let {
                    val id = mData[viewHolder.adapterPosition].id
                    val bean = (it as NetSceneRunActivity).allDevices?.firstOrNull { device -> device.id == id }
                    if (bean != null) {
                        bean.selectCount = bean.selectCount - 1
                    }
                }
            }
            // Removal comes after the lookups above because they read the entry at this same
            // position.
            adapter.data.removeAt(viewHolder.adapterPosition)
            adapter.notifyDataSetChanged()
            VibrateUtils.vibrate(this@NetSceneHandleRunFragment.attachedContext)
            if (adapter.data.isNotEmpty()) {
                // Appends the count in full-width parentheses, so three entries show the scene_run
                // text followed by （3）; an empty list shows the bare title.
                binding.tvRunCount.text =
                    getString(R.string.scene_run) + "（" + adapter.data.size + "）"
            } else {
                binding.tvRunCount.text = getString(R.string.scene_run)
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FamilyActionCallback) {
            listener = context
        } else {
            // Attaching to a host without the callback fails immediately instead of at the first
            // swipe.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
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
        // Rebinds every row and rebuilds the same count title as onSwiped, so changes made to the
        // adapter's data while paused become visible.
        adapter.notifyDataSetChanged()
        if (adapter.data.isNotEmpty()) {
            binding.tvRunCount.text =
                getString(R.string.scene_run) + "（" + adapter.data.size + "）"
        } else {
            binding.tvRunCount.text = getString(R.string.scene_run)
        }

    }

    companion object {
        /**
         * Keys read in initView: param1 holds the device list and param2 the extra text.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
