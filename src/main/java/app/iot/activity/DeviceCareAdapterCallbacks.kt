/*
 * Routes paged list results into quick adapters, choosing by `type` which activity helper turns
 * the beans into items. On replace, type 1 uses the alert-log loader; on refresh, type 2 does.
 * Every other type on those two paths uses the service filler. Load-more appends alert items for
 * types 0 and 3 and chat-style service items for any other type. The same object also acts as
 * refresh listener, in-app message close callback and image compress engine. `type` is fixed at
 * construction and is its only state, so one instance serves one list kind.
 */
package app.iot.activity

import android.content.Context
import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.net.JsonResultListBeanNew
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback
import imagecompress.ImageCompressor
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.ImAlertMessageBean
import zhy.iot.bean.ServiceMessageBean
import network2.InitDataListener
import network2.LoadMoreDataListener
import network2.RefreshDataListener

@Suppress("UNCHECKED_CAST")
class DeviceCareAdapterCallbacks(val type: Int) :
    InitDataListener,
    LoadMoreDataListener,
    RefreshDataListener,
    SwipeRefreshLayout.OnRefreshListener,
    CompressFileEngine,
    IUmengInAppMsgCloseCallback {
        /**
         * The activity argument is discarded; only `type` is kept.
         */
        constructor(activity: BaseBindingActivity<*>, type: Int) : this(type)

        override fun onReplaced(adapter: BaseQuickAdapter<*, *>, jrlbn: JsonResultListBeanNew<*>) {
            when (type) {
                1 -> DeviceCareAlertLogActivity.loadAlertMessages(adapter, jrlbn)
                else -> DeviceCareServiceActivity.fillAdapter(adapter, jrlbn)
            }
        }

        override fun onMoreLoaded(adapter: BaseQuickAdapter<*, *>, jrlbn: JsonResultListBeanNew<*>) {
            when (type) {
                0 -> {
                    val multiAdapter = adapter!!
                    // A null adapter or result throws through `!!`. Missing data or list falls
                    // back to an empty list, so nothing is appended.
                    val list: ArrayList<*> = jrlbn!!.data?.list ?: ArrayList<Any>()
                    if (list.size != 0) {
                        val items = ArrayList<MultiItemEntity>()
                        for (i in 0 until list.size) {
                            // Each element is cast to `ImAlertMessageBean`, so a list holding
                            // another bean type throws `ClassCastException` here; the type 3
                            // branch does the same.
                            items.add(DeviceCareAlertHandleActivity.wrapMessage(list[i] as ImAlertMessageBean))
                        }
                        (multiAdapter as BaseMultiItemQuickAdapter<MultiItemEntity, *>).addData(items)
                    }
                }

                3 -> {
                    val multiAdapter = adapter!!
                    val list: ArrayList<*> = jrlbn!!.data?.list ?: ArrayList<Any>()
                    if (list.size != 0) {
                        val items = ArrayList<MultiItemEntity>()
                        for (i in 0 until list.size) {
                            items.add(DeviceCareAlertLogActivity.toAlertItem(list[i] as ImAlertMessageBean))
                        }
                        (multiAdapter as BaseMultiItemQuickAdapter<MultiItemEntity, *>).addData(items)
                    }
                }

                else -> {
                    val multiAdapter = adapter!!
                    val list: ArrayList<*> = jrlbn!!.data?.list ?: ArrayList<Any>()
                    if (list.size != 0) {
                        val items = ArrayList<MultiItemEntity>()
                        val size = list.size
                        // consecutive messages of one sender close in time hide their time label, except every fifth one
                        var groupedCount = 0
                        var index = 0
                        while (index < size) {
                            val next = index + 1
                            // The last element has no successor to compare with. It is added with
                            // whatever `showTime` `toServiceItem` gave it, and the loop ends.
                            if (next == list.size) {
                                items.add(DeviceCareServiceActivity.toServiceItem(list[index] as ServiceMessageBean))
                                break
                            }
                            val bean = list[index] as ServiceMessageBean
                            val nextBean = list[next] as ServiceMessageBean
                            if (bean.sender_type == nextBean.sender_type) {
                                val item = DeviceCareServiceActivity.toServiceItem(list[index] as ServiceMessageBean)
                                items.add(item)
                                // `sent_time` is parsed as a Long, so a non-numeric value throws
                                // `NumberFormatException`. The difference is current minus next.
                                // With times 1000 and 800, the gap of 200 is under 300 and the
                                // label hides. With 1000 and 600, the gap of 400 keeps the label
                                // and resets the count.
                                if (java.lang.Long.parseLong(bean.sent_time) - java.lang.Long.parseLong(nextBean.sent_time) < 300L) {
                                    item.showTime = false
                                    // groupedCount is reset by a sender change or a long gap, so
                                    // only consecutive hidden labels count. Four hidden labels,
                                    // then the fifth shows and the count restarts.
                                    if (++groupedCount >= 5) {
                                        item.showTime = true
                                        groupedCount = 0
                                    }
                                } else {
                                    groupedCount = 0
                                }
                            } else {
                                // A sender change keeps this item's label and restarts the count.
                                items.add(DeviceCareServiceActivity.toServiceItem(list[index] as ServiceMessageBean))
                                groupedCount = 0
                            }
                            index = next
                        }
                        (multiAdapter as BaseMultiItemQuickAdapter<MultiItemEntity, *>).addData(items)
                    }
                }
            }
        }

        override fun onRefreshLoaded(adapter: BaseQuickAdapter<*, *>, jrlbn: JsonResultListBeanNew<*>) {
            when (type) {
                2 -> DeviceCareAlertLogActivity.loadAlertMessages(adapter, jrlbn)
                else -> DeviceCareServiceActivity.fillAdapter(adapter, jrlbn)
            }
        }

        fun onQuickInitData(adapter: BaseQuickAdapter<*, *>?, jrlbn: JsonResultListBeanNew<*>?) {
            val quickAdapter = adapter!!
            // `setNewData` receives the raw list. If data or list is null, the adapter keeps its
            // old contents; `onQuickRefreshData` below behaves the same way.
            jrlbn!!.data?.list?.apply { (quickAdapter as BaseQuickAdapter<Any?, *>).setNewData(this) }
        }

        fun onQuickRefreshData(adapter: BaseQuickAdapter<*, *>?, jrlbn: JsonResultListBeanNew<*>?) {
            val quickAdapter = adapter!!
            jrlbn!!.data?.list?.apply { (quickAdapter as BaseQuickAdapter<Any?, *>).setNewData(this) }
        }

        /**
         * Both hooks are empty, so the close and swipe-refresh events have no effect here.
         */
        override fun onClose() {
        }

        override fun onRefresh() {
        }

        override fun onStartCompress(context: Context?, source: ArrayList<Uri>?, call: OnKeyValueResultCallbackListener?) {
            val builder = ImageCompressor.newBuilder(context)
            builder.h(source)
            // The source list and `call`, wrapped in a `KeyValueResultCallbackAdapter` with
            // argument 1, are handed to the builder, and `f()` is called only after both are set.
            builder.c_3 = KeyValueResultCallbackAdapter(call, 1)
            builder.f()
        }
    }
