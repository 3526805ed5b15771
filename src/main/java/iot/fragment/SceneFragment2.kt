/*
 * Shows the user's scenes in a single-column list that reloads on every resume and through
 * pull-to-refresh, and lets the user rearrange them by dragging. Dragging starts only through the
 * helper that is handed to the long-click listener; onMove rotates the adapter data in place, and
 * clearView, which runs when the drag ends, uploads the new order as ids joined by "|". Two
 * LiveEventBus channels feed lifecycle-bound observers, and a non-cancelable tip dialog is built
 * once for later use. The callback property is set at construction, so it is ready when initView
 * attaches it.
 */
package iot.fragment

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.DoubleClickChecker
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.ItemActionDispatcher
import app.iot.activity.StaticRefDialogListener
import zhy.iot.adapter.SceneChildAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.SceneBean
import zhy.iot.databinding.FragmentScene3Binding

class SceneFragment2 :
    BaseBindingFragment<FragmentScene3Binding>(FragmentScene3Binding::inflate) {
    @JvmField var dialog: AlertDialog? = null
    @JvmField val adapter: SceneChildAdapter = SceneChildAdapter()

    override fun initView(view: View) {
        arguments?.apply {
            getString(
                "param1"
            )
            getString(
                "param2"
            )
        }

        binding.srl.setColorSchemeResources(
            R.color.red,
            R.color.yellow,
            R.color.blue
        )

        binding.srl.setOnRefreshListener(SceneListListener(this))

        // A span count of 1 makes the grid a single column, although the drag flags below still
        // allow all four directions.
        binding.rv.layoutManager = GridLayoutManager(attachedContext, 1)

        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(
                    12f
                ),
                DensityUtils.dpToPx(
                    15f
                ), true, true
            )
        )

        // callback is initialized when the fragment object is constructed, before initView runs,
        // so it is non-null here.
        val helper = ItemTouchHelper(callback)

        helper.attachToRecyclerView(binding.rv)

        // isLongPressDragEnabled returns false, so the helper drags only when startDrag is called
        // on it; passing the helper to the long-click dispatcher is what makes dragging possible.
        adapter.setOnItemLongClickListener(ItemActionDispatcher(12, helper, this))

        binding.rv.adapter = adapter

        binding.ivAddScene.setOnClickListener(
            SceneAddClickListener(this, 0)
        )

        binding.ivSceneLog.setOnClickListener(
            SceneAddClickListener(this, 1)
        )

        val bus = LiveEventBusCore.get()

        // observe(this, ...) binds both subscriptions to this fragment's lifecycle, so they stop
        // when the fragment is destroyed.
        bus.with("HandlerScene", Any::class.java).observe(this, SceneSocketObserver(this, 0))

        bus.with("HandlerSceneSwitch", Any::class.java).observe(this, SceneSocketObserver(this, 1))

        // Built once with an empty message and not shown at this point.
        dialog = MaterialAlertDialogBuilder(
            attachedContext
        )
            .setCancelable(false)
            .setTitle(this.getString(R.string.tip))
            .setMessage("")
            .setPositiveButton(this.getString(R.string.is_yes), StaticRefDialogListener(9))
            .create()
    }

    val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        )
                : Int {
            //drag--->方向还是上下左右
            val dragFlags: Int =
                ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN

            // With no swipe directions, no swipe gesture starts, so onSwiped is never reached.
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // 不同的ViewHolder间拖动互换位置
            return true
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            KLog.e("zhyApp", fromPosition)
            KLog.e("zhyApp", toPosition)
            // Moving from 1 to 4 swaps (1,2), (2,3) and (3,4), which carries the item to 4 and
            // shifts items 2 to 4 up by one; moving from 4 to 1 swaps (4,3), (3,2) and (2,1).
            // Either way the data ends up matching the single notifyItemMoved below.
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (i in fromPosition until toPosition) {
                    java.util.Collections.swap(adapter.data, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    java.util.Collections.swap(adapter.data, i, i - 1)
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun isLongPressDragEnabled(): Boolean {
            //不开启长按拖动
            return false
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        // Runs when the user's interaction with an item ends, even if nothing moved, so an order
        // upload can follow every drag.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val mCardView = viewHolder.itemView.findViewById<CardView>(R.id.cv_scene)
            mCardView?.setCardBackgroundColor(Color.WHITE)
            // A second end that falls within the fast-click window skips the upload, leaving the
            // earlier request to carry the order.
            if (DoubleClickChecker.isFastDoubleClick()) {
                return
            }
            val scenes = adapter.data
            var s = ""
            // Each id is followed by "|", so ids 5, 9 and 2 give "5|9|2|"; the cast throws if an
            // item is not a SceneBean.
            for (bean in scenes) {
                s += (bean as SceneBean).id.toString() + "|"
            }
            val service = NetClient.getInstance().retrofit
                .create(IotApiService::class.java)
            val params = SignedParams()
            // Sends the user id, the order string under orderparam and the api version; the reply
            // goes to a plain JsonResultSubscriber.
            AppLinkUtils.autoDisposeSingle(
                service.sortScenes(
                    anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params,
                        "userid",
                        "orderparam",
                        s), BaseApplication.apiVersion
                ), this@SceneFragment2
            )
                .subscribe(JsonResultSubscriber())
        }
    }

    /**
     * Requests scenes of type "0" for the session user, and SceneSubscriber receives the reply.
     */
    fun loadScenes() {
        val service = NetClient.getInstance().retrofit
            .create(IotApiService::class.java)

        val params = SignedParams()

        AppLinkUtils.autoDisposeSingle(
            service.getSceneList(
                anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params,
                    "userid",
                    "scene_type",
                    "0")
            ), this
        )
            .subscribe(SceneSubscriber(this))
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, so the list is fetched again each time the fragment returns to
        // the foreground.
        this.loadScenes()
    }

    companion object {
    }
}
