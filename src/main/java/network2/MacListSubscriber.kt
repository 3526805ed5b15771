/*
 * Routes the outcome of one paged list request into a list screen's adapter and its listeners.
 * onNext checks the response, then appends a page, replaces the list or marks the end of paging,
 * and reports the next page number. onError passes the throwable to NetClient.handleError and
 * updates the same loading state; onComplete then attaches an empty view. Each callback casts
 * target according to kind, so kind and target must match or the cast throws. Refresh (-1) and
 * replace (0) loads on the two loader kinds set loadFinished and call the loader's finish;
 * load-more (1) only signals the adapter.
 */
package network2

import com.net.JsonResultBean
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.DateUtils
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R
import app.iot.activity.DevLogActivity
import zhy.iot.bean.DevLogBean

/**
 * Handles the result of one page request.
 * [kind] selects the target: 0 a [PagedLoader], 1 a [ListLoader], anything else a [LoadMoreCallback].
 * [loadType] 1 appends the next page, -1 and 0 load the list anew.
 */
class MacListSubscriber(
        val page: Int,
        val loadType: Int,
        val kind: Int,
        val target: Any
) : ResultObserver<Any> {

    private fun subscribePaged(d: Disposable) {}

    private fun subscribeList(d: Disposable) {}

    private fun subscribeLoadMore(d: Disposable) {}

    /**
     * The Disposable is not stored, so nothing in this class disposes the subscription.
     */
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Picks the branch by kind and then by loadType; a loadType other than 1, -1 or 0 with a
     * passing result check changes nothing. Only kind 0 accepts a null result, because the other
     * branches cast result without a nullable type and a null there throws.
     */
    override fun onNext(result: Any?) {
        when (kind) {
            0 -> {
                // The nullable cast lets a null result reach the error branch below instead of
                // throwing here.
                val jrb = result as JsonResultBean<*>?
                val loader = target as PagedLoader
                val adapter = loader.adapter

                // On a null result, load-more reports failure to the adapter, while refresh and
                // replace close the loading state; both paths show the load-error toast.
                if (jrb == null) {
                    KLog.e("result is null")
                    ToastUtils.cancel()
                    ToastUtils.show(R.string.net_loaddata_error)

                    if (loadType == 1) {
                        adapter.loadMoreFail()
                    } else {
                        if (loadType == -1) {
                            loader.loadFinished = true
                            PagedLoader.finish(loader)
                        }
                        if (loadType == 0) {
                            loader.loadFinished = true
                            PagedLoader.finish(loader)
                        }
                        ToastUtils.cancel()
                        ToastUtils.show(R.string.net_loaddata_error)
                    }
                } else if (NetClient.checkBaseResult(jrb)) {
                    if (loadType == 1) {
                        // data is cast to a Collection only to test its size; a null or empty page
                        // means there are no more pages, so the adapter gets loadMoreEnd.
                        val data = jrb.data as Collection<*>?
                        if (data != null && data.size > 0) {
                            // With keepExisting set, the plain append is skipped and only the
                            // grouped append below may add entries.
                            if (!loader.keepExisting) {
                                adapter.addData(jrb.data as Collection<DevLogBean>)
                            }
                            // With timeTitleHolder set, the page is added again as a list with day
                            // headers; this needs at least one entry already shown, because
                            // shown.size - 1 would be -1 on an empty adapter.
                            if (loader.timeTitleHolder != null) {
                                val shown = adapter.data
                                val logs = jrb.data as ArrayList<DevLogBean>?
                                if (logs != null && !logs.isEmpty()) {
                                    // The last shown entry goes first so the first new entry is compared with it
                                    logs.add(0, shown[shown.size - 1])
                                    // Inserting at index 0 modifies the response's own list. For
                                    // example, with the last shown entry on day A and new entries
                                    // x1 (day A), x2 and x3 (day B): x1 is added as is, x2 starts
                                    // a new day so x1 gets isBottom and a header copy of x2 comes
                                    // before x2, then x3 follows. The result is [x1, header, x2,
                                    // x3].
                                    val size = logs.size
                                    val items = ArrayList<DevLogBean>()
                                    // The loop starts at 1 so the entry borrowed from the adapter
                                    // is only compared with and is never added a second time.
                                    var i = 1
                                    while (i < size) {
                                        try {
                                            // addtime is a seconds string; appending "000" turns
                                            // it into milliseconds ("42" becomes 42000). A value
                                            // that does not parse throws, and the catch below
                                            // stops the loop; the entries grouped so far are still
                                            // added.
                                            if (!DateUtils.isSameDay((logs[i - 1].addtime + "000").toLong(),
                                                            (logs[i].addtime + "000").toLong())) {
                                                // A new day starts: a copy of the entry becomes its date header
                                                val title = logs[i].copy()
                                                title.isTimeTitle = true
                                                // When the very first new entry starts a new day,
                                                // items is still empty, so no entry in this batch
                                                // gets isBottom.
                                                if (items.size > 0) {
                                                    items[items.size - 1].isBottom = true
                                                }
                                                items.add(title)
                                                logs[i].isTop = true
                                                items.add(logs[i])
                                            } else {
                                                items.add(logs[i])
                                            }
                                            i++
                                        } catch (e: Exception) {
                                            KLog.e("demoApp", "loading catch $e")
                                            break
                                        }
                                    }
                                    adapter.addData(items)
                                }
                            }
                            // The page loaded successfully, so the next request should ask for
                            // page + 1; for example, after page 3 the activity's curpage becomes
                            // 4.
                            adapter.loadMoreComplete()
                            val pageValue = page + 1
                            val listener = loader.devLogListener
                            if (listener != null) {
                                listener.activity.curpage = pageValue
                            }
                        } else {
                            adapter.loadMoreEnd()
                        }
                    } else if (loadType == -1) {
                        if (!loader.keepExisting) {
                            adapter.setNewData(jrb.data as List<DevLogBean>?)
                        }
                        if (loader.topLogHolder != null) {
                            DevLogActivity.populateLogs(adapter, jrb)
                        }
                        val pageValue = page + 1
                        val listener = loader.devLogListener
                        if (listener != null) {
                            listener.activity.curpage = pageValue
                        }
                        loader.loadFinished = true
                        PagedLoader.finish(loader)
                    } else if (loadType == 0) {
                        if (!loader.keepExisting) {
                            adapter.setNewData(jrb.data as List<DevLogBean>?)
                        }
                        if (loader.bottomLogHolder != null) {
                            DevLogActivity.populateLogs(adapter, jrb)
                        }
                        val pageValue = page + 1
                        val listener = loader.devLogListener
                        if (listener != null) {
                            listener.activity.curpage = pageValue
                        }
                        loader.loadFinished = true
                        PagedLoader.finish(loader)
                    }
                } else {
                    // A failed result check ends paging instead of reporting failure, so the
                    // adapter does not offer a retry.
                    if (loadType == 1) {
                        adapter.loadMoreEnd()
                    } else {
                        if (loadType == -1) {
                            loader.loadFinished = true
                            PagedLoader.finish(loader)
                        }
                        if (loadType == 0) {
                            loader.loadFinished = true
                            PagedLoader.finish(loader)
                        }
                        ToastUtils.show("load error!!")
                    }
                }
            }
            1 -> {
                // Here and in the last branch, result must be a non-null JsonResultListBeanNew;
                // any other value makes the cast throw.
                val listResult = result as JsonResultListBeanNew<*>
                val loader = target as ListLoader
                val adapter = loader.adapter

                if (NetClient.checkListResult(listResult)) {
                    if (loadType == 1) {
                        val list = listResult.data.list
                        if (list != null && list.size > 0) {
                            if (!loader.keepExisting) {
                                adapter.addData(listResult.data.list)
                            }
                            // loadDataListener is called even when keepExisting skipped the
                            // append, so the listener can add the page itself.
                            val loadDataListener = loader.loadDataListener
                            if (loadDataListener != null) {
                                loadDataListener.onDataLoaded(adapter, listResult)
                            }
                            adapter.loadMoreComplete()
                            val pageValue = page + 1
                            val pageIndexListener = loader.pageIndexListener
                            if (pageIndexListener != null) {
                                pageIndexListener.onPageIndex(pageValue)
                            }
                        } else {
                            adapter.loadMoreEnd()
                        }
                    } else if (loadType == -1) {
                        if (!loader.keepExisting) {
                            adapter.setNewData(listResult.data.list)
                        }
                        val refreshListener = loader.refreshListener
                        if (refreshListener != null) {
                            refreshListener.onDataLoaded(adapter, listResult)
                        }
                        val pageValue = page + 1
                        val pageIndexListener = loader.pageIndexListener
                        if (pageIndexListener != null) {
                            pageIndexListener.onPageIndex(pageValue)
                        }
                        loader.loadFinished = true
                        ListLoader.finish(loader)
                    } else if (loadType == 0) {
                        if (!loader.keepExisting) {
                            adapter.setNewData(listResult.data.list)
                        }
                        val replaceListener = loader.replaceListener
                        if (replaceListener != null) {
                            replaceListener.onDataLoaded(adapter, listResult)
                        }
                        val pageValue = page + 1
                        val pageIndexListener = loader.pageIndexListener
                        if (pageIndexListener != null) {
                            pageIndexListener.onPageIndex(pageValue)
                        }
                        loader.loadFinished = true
                        ListLoader.finish(loader)
                    }
                } else {
                    // A failed check on this loader shows no toast: load-more ends paging, and
                    // refresh or replace only close the loading state.
                    if (loadType == 1) {
                        adapter.loadMoreEnd()
                    } else {
                        if (loadType == -1) {
                            loader.loadFinished = true
                            ListLoader.finish(loader)
                        }
                        if (loadType == 0) {
                            loader.loadFinished = true
                            ListLoader.finish(loader)
                        }
                    }
                }
            }
            else -> {
                // A LoadMoreCallback target never changes the adapter's data here; its listeners
                // get the result and fill the list, and there is no loadFinished flag or finish
                // call.
                val listResult = result as JsonResultListBeanNew<*>
                val callback = target as LoadMoreCallback
                val adapter = callback.adapter

                if (NetClient.checkListResult(listResult)) {
                    if (loadType == 1) {
                        val list = listResult.data.list
                        if (list != null && list.size > 0) {
                            // On a non-empty page, activityClickListener.onMoreLoaded receives the
                            // result before the adapter is told that loading is complete.
                            val activityListener = callback.activityClickListener
                            if (activityListener != null) {
                                activityListener.onMoreLoaded(adapter, listResult)
                            }
                            adapter.loadMoreComplete()
                            val pageValue = page + 1
                            val volumeListener = callback.volumeLevelListener
                            if (volumeListener != null) {
                                volumeListener.onPageIndex(pageValue)
                            }
                        } else {
                            adapter.loadMoreEnd()
                        }
                    } else if (loadType == -1) {
                        val refreshListener = callback.refreshListener
                        if (refreshListener != null) {
                            refreshListener.onRefreshLoaded(adapter, listResult)
                        }
                        val pageValue = page + 1
                        val volumeListener = callback.volumeLevelListener
                        if (volumeListener != null) {
                            volumeListener.onPageIndex(pageValue)
                        }
                    } else if (loadType == 0) {
                        val replaceListener = callback.replaceListener
                        if (replaceListener != null) {
                            replaceListener.onReplaced(adapter, listResult)
                        }
                        val pageValue = page + 1
                        val volumeListener = callback.volumeLevelListener
                        if (volumeListener != null) {
                            volumeListener.onPageIndex(pageValue)
                        }
                    }
                } else {
                    // A failed result check only matters for load-more; a refresh or replace that
                    // fails its check changes nothing.
                    if (loadType == 1) {
                        adapter.loadMoreEnd()
                    }
                }
            }
        }
    }

    /**
     * Error handling mirrors the null-result path of onNext, but it shows no toast here and leaves
     * the error report to NetClient.handleError.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                val loader = target as PagedLoader
                val adapter = loader.adapter
                // The error is handed to NetClient.handleError before any adapter or loader state
                // changes.
                NetClient.handleError(e)

                if (loadType == 1) {
                    adapter.loadMoreFail()
                }
                if (loadType == -1) {
                    loader.loadFinished = true
                    PagedLoader.finish(loader)
                }
                if (loadType == 0) {
                    loader.loadFinished = true
                    PagedLoader.finish(loader)
                }
            }
            1 -> {
                val loader = target as ListLoader
                val adapter = loader.adapter
                NetClient.handleError(e)

                if (loadType == 1) {
                    adapter.loadMoreFail()
                }
                if (loadType == -1) {
                    loader.loadFinished = true
                    ListLoader.finish(loader)
                }
                if (loadType == 0) {
                    loader.loadFinished = true
                    ListLoader.finish(loader)
                }
            }
            else -> {
                val callback = target as LoadMoreCallback
                val adapter = callback.adapter
                NetClient.handleError(e)

                // For a LoadMoreCallback target, only a failed load-more changes state; a failed
                // refresh or replace leaves the adapter as it was.
                if (loadType == 1) {
                    adapter.loadMoreFail()
                }
            }
        }
    }

    /**
     * The empty view is attached only after the stream completes, so it does not appear while the
     * first request is still loading. The last branch only casts the target, so a target of the
     * wrong type still throws.
     */
    override fun onComplete() {
        when (kind) {
            0 -> {
                val loader = target as PagedLoader
                val adapter = loader.adapter
                val view = loader.emptyView
                if (view != null) {
                    adapter.setEmptyView(view)
                }
            }
            1 -> {
                val loader = target as ListLoader
                val adapter = loader.adapter
                val view = loader.emptyView
                if (view != null) {
                    adapter.setEmptyView(view)
                }
            }
            else -> target as LoadMoreCallback
        }
    }
}
