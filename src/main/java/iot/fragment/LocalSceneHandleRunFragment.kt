/*
 * Shows the devices passed in the arguments as a list in the c RecyclerView, where rows can be
 * reordered by long-press drag and removed by swiping, with the d text showing the remaining
 * count. For scene types "80", "90" and "70", a swipe also reports the removed row's id to the
 * host through LocalSceneHandleCallback. For every other type, a swipe only clears that row's
 * isSceneSelect flag. The host must implement that callback, which onAttach enforces before
 * initView wires the list.
 */
package iot.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.iot.activity.ScreenActionClickListener
import app.iot.activity.DispatchListener
import app.iot.activity.ItemActionDispatcher
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.VibrateUtils
import java.util.Collections
import zhy.iot.R
import zhy.iot.adapter.LocalSceneHandleRunAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.FragmentLocalSceneHandleRunBinding

/**
 * A simple [Fragment] subclass.
 */
class LocalSceneHandleRunFragment : BaseBindingFragment<FragmentLocalSceneHandleRunBinding>(FragmentLocalSceneHandleRunBinding::inflate) {

    var sceneType: String? = null
    var listener: LocalSceneHandleCallback? = null
    private var devices: ArrayList<DeviceBean>? = null
    var adapter=LocalSceneHandleRunAdapter()

    /**
     * Drag moves rows up or down and swipe removes them left or right. Both work directly on
     * adapter.data, so the list and the screen stay in step.
     */
    private val callback = object : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            KLog.e("zhyApp", viewHolder.adapterPosition)
            KLog.e("zhyApp", target.adapterPosition)

            adapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)

            // The backing list is swapped at the same two positions, so data order matches the
            // shown order after each move step.
            Collections.swap(adapter.data, viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            when(sceneType){
                "80","90","70"->{
                        // The id is read before removal. The count includes the swiped row, so an
                        // id that appears twice gives 2 and goes to onHandleError instead of
                        // onHandleResult.
                        val id = adapter.data[viewHolder.adapterPosition].id
                        if (adapter.data.count { it.id == id }==1){
                            listener?.onHandleResult(id.orEmpty())
                        } else {
                            listener?.onHandleError(id.orEmpty())
                        }
                }
                else->{
                    // For other scene types, the device is only unselected, and nothing is
                    // reported to the listener.
                    adapter.data[viewHolder.adapterPosition].isSceneSelect=false
                }
            }
            // Removal comes after the id lookup because it shifts every later index. The full
            // refresh then rebinds all rows.
            adapter.data.removeAt(viewHolder.adapterPosition)
            adapter.notifyDataSetChanged()
            VibrateUtils.vibrate(attachedContext)
            // For example, with 3 rows left the label reads scene_run followed by "（3）". With none
            // left it shows the plain label.
            if (adapter.data.isNotEmpty()){
                binding.d.text= getString(R.string.scene_run) + "（" + adapter.data.size + "）"
            } else {
                binding.d.text=getString(R.string.scene_run)
            }
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returns true, so every row is a valid drop target.
            return true //这个是用来规定是否可以移动的
        }

        // After a drag or swipe ends, the row background is reset to white.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            //重写clearView这个方法，这个方法原本是清空一些标记的，
            // 我们重写这个方法实现我们想要的拖动后的效果，注意不要忘了super
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }
    }

    override fun initView(view: View) {
        val bundle = arguments
        if (null != bundle) {
            // The safe cast leaves devices null if param1 is missing or of another type.
            devices=bundle.getSerializable("param1") as? ArrayList<DeviceBean>
            sceneType=bundle.getString("param2")
        }
        binding.c.layoutManager= LinearLayoutManager(attachedContext)
        val dpToPx = DensityUtils.dpToPx(1f)
        binding.c.addItemDecoration(RecyclerViewSpacingItemDecoration(dpToPx,dpToPx,false,false))

        // Type "60" swaps in an adapter built with true. This happens before the adapter is set on
        // the RecyclerView, so the list uses that instance.
        if (sceneType=="60") {
            adapter=LocalSceneHandleRunAdapter(true)
        }
        var itemTouchHelper: ItemTouchHelper
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.c)
        binding.c.adapter=adapter
        adapter.setNewData(devices)
        adapter.onItemClickListener=DispatchListener(this,15)
        // The long-press dispatcher gets the touch helper, which it can use to start drags.
        adapter.onItemLongClickListener=ItemActionDispatcher(9,itemTouchHelper, this)
        if (devices==null) {
            devices = ArrayList()
        }
        // The b button is shown only for the scene types that report swipes to the host.
        if (sceneType=="80"||sceneType=="90"||sceneType=="70") {
            binding.b.visibility=View.VISIBLE
        } else {
            binding.b.visibility=View.GONE
        }
        binding.b.setOnClickListener(ScreenActionClickListener(this, 22))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing fast here means listener is set for the whole time the fragment is attached.
        if (context is LocalSceneHandleCallback) {
            listener=context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter drops the RecyclerView's hold on it when the view is destroyed,
        // while the adapter field keeps its data.
        binding.c.adapter=null
        super.onDestroyView()

    }



    override fun onDetach() {
        super.onDetach()
        // Once detached, swipes no longer reach the old host.
        listener=null
    }

    override fun onResume() {
        super.onResume()
        // On resume, the rows and the count label are refreshed the same way a swipe refreshes
        // them.
        adapter.notifyDataSetChanged()
        if (adapter.data.isNotEmpty()){
            binding.d.text= getString(R.string.scene_run) + "（" + adapter.data.size + "）"
        } else {
            binding.d.text=getString(R.string.scene_run)
        }
    }

    companion object
}
