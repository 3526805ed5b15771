/*
 * Provides a base fragment for ViewPager pages that defers data loading until the page is shown.
 * lazyLoad runs from setUserVisibleHint when the page becomes visible, or from onResume when it
 * already is, but only while created is true (set in onActivityCreated) and loaded is false. This
 * class never sets loaded, so lazyLoad runs again on each qualifying call until a subclass sets it
 * to true.
 */
package zhy.iot.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 在设置带有viewpager的fragment的时候，需要懒加载，只加载当前可见的fragment
 * 这个类可以阻止在非活动页的时候，加载其他fragment的数据
 */
abstract class BaseBindingLazyFragment<VB : ViewBinding>(
        private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {
    /**
     * Nullable here, unlike BaseBindingFragment: it is null before onCreateView and after
     * onDestroyView.
     */
    var binding: VB? = null
        private set
    /***************************************懒加载相关属性****************************************/
    lateinit var mContext: Context
    /**
     * The JVM getter name avoids a clash with getAttachedContext below.
     */
    val attachedContext: Context @JvmName("attachedContextValue") get() = mContext
    fun getAttachedContext(): Context = mContext
    /**
     * 是否已经执行过懒加载
     */
    var loaded = false
    /**
     * fragment中的视图是否被创建,如果视图没被创建，就不去让视图加载
     */
    private var created = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * 懒加载的方法，在界面可见、视图已创建且尚未加载时调用
     */
    abstract fun lazyLoad()
    /**
     * Fragment __向用户可见、不可见__改变时会调用，如果是向用户可见，那就__去执行懒加载__
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can arrive before the view exists; created blocks that early call,
        // and onResume then triggers the first load.
        if (isVisibleToUser && userVisibleHint && created && !loaded) {
            lazyLoad()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 进入到onActivityCreated，表示视图被创建
        created = true
    }

    override fun onResume() {
        super.onResume()
        // 进入到当前页面，判断fragment是否可见
        if (userVisibleHint) {
            // 如果当前fragment可见 且被创建 且没被加载，则去执行懒加载方法
            if (created && !loaded) {
                lazyLoad()
            }
        }
    }

    abstract fun initView(view: View)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        binding = inflate.invoke(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
