/*
 * Fills SceneDialogFragment's pager with one detail page per scene when the request emits, then
 * refreshes the pager and its dot indicator when the stream completes. onNext appends pages for
 * hardware scenes, then local scenes, then network scenes, in that order, each carrying the scene
 * under "param1" and the dialog's device id under "param2". The emitted string is not read. On
 * error the error goes to NetClient.handleError and the dialog is dismissed, leaving the pager
 * untouched.
 */
package iot.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.utils.DensityUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

/**
 * 描述： 把场景详情页加入卡片列表，完成后刷新卡片和指示器
 */
class SceneCardObserver(private val fragment: SceneDialogFragment) : ResultObserver<String> {
    override fun onSubscribe(d: Disposable) {}
    /**
     * Pages are appended to fragment.fragments without clearing it, so each emission adds a full
     * set; a null list simply contributes no pages.
     */
    override fun onNext(t: String) {
        if (fragment.hardwareSceneList != null) {
            for (detail in fragment.hardwareSceneList!!) {
                val detailFragment: Fragment = HardwareSceneDetailFragment()
                val bundle = Bundle()
                bundle.putSerializable("param1", detail)
                bundle.putString("param2", fragment.deviceBean?.id)
                detailFragment.arguments = bundle
                fragment.fragments.add(detailFragment)
            }
        }
        if (fragment.localSceneList != null) {
            for (detail in fragment.localSceneList!!) {
                val detailFragment: Fragment = LocalSceneDetailFragment()
                val bundle = Bundle()
                bundle.putSerializable("param1", detail)
                bundle.putString("param2", fragment.deviceBean?.id)
                detailFragment.arguments = bundle
                fragment.fragments.add(detailFragment)
            }
        }
        if (fragment.sceneList != null) {
            for (bean in fragment.sceneList!!) {
                val detailFragment: Fragment = NetSceneDetailFragment()
                val bundle = Bundle()
                bundle.putSerializable("param1", bean)
                bundle.putString("param2", fragment.deviceBean?.id)
                detailFragment.arguments = bundle
                fragment.fragments.add(detailFragment)
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        fragment.dismiss()
    }

    override fun onComplete() {
        val fragments = fragment.fragments
        val adapter: PagerAdapter? = fragment.binding.vp.adapter
        adapter?.notifyDataSetChanged()
        // The limit exceeds the page count so every page stays alive while swiping; with 3 pages
        // the limit is 4.
        fragment.binding.vp.offscreenPageLimit = fragments.size + 1
        fragment.binding.indicator.setRadius(DensityUtils.dp2px(4.0f).toFloat())
        fragment.binding.indicator.setCount(fragments.size)
        // The indicator is initialised and made visible only for two or more pages; with one page
        // its visibility is left as it was.
        if (fragments.size > 1) {
            fragment.binding.indicator.initIndicator(fragments.size, 0)
            fragment.binding.indicator.visibility = View.VISIBLE
        }
        // A new page listener is added on every completion.
        fragment.binding.vp.addOnPageChangeListener(SceneDialogPageListener(fragment))
    }

}
