/*
 * Provides a base fragment that inflates a view binding with the constructor's lambda in
 * onCreateView, passes the view to the abstract initView from onViewCreated, and clears the
 * binding in onDestroyView. The context is captured in onAttach, and the loading and toast helpers
 * behave like the activity's.
 */
package zhy.iot.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.utils.ToastUtils
import callback.CancelListener

abstract class BaseBindingFragment<VB : ViewBinding>(
        private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {
    /**
     * Set in onAttach; reading it before then throws.
     */
    lateinit var mContext: Context
    /**
     * The JVM getter name avoids a clash with getAttachedContext below.
     */
    val attachedContext: Context @JvmName("attachedContextValue") get() = mContext
    fun getAttachedContext(): Context = mContext
    private var _binding: VB? = null
    /**
     * Usable only between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!  // Α取值时如果为空会出现异常

    abstract fun initView(view: View)

///////////////////////////////// 加载动画生成 //////////////////////////////////////////
    /**
     * 控制加载动画是否显示
     * @param isLoading 是否显示加载动画
     */
    fun setLoading(isLoading: Boolean, text: String? = null, set: CancelListener? = null) {
        if(isLoading) {
            if(text == null) {
                ToastUtils.loading(mContext)
            } else {
                if(set != null) {
                    ToastUtils.loadingState(mContext, text, set)
                } else {
                    ToastUtils.loadingText(mContext, text)
                }
            }
        } else {
            ToastUtils.dismiss()
        }
    }
    fun showToastRes(text: Int) {
        if(BaseApplication.launchCount != 0) {
            showToast(getString(text))
        }
    }
    fun showToast(text: String) {
        if(BaseApplication.launchCount != 0) {
            ToastUtils.show(text)
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }
///////////////////////////////// Fragment加载 //////////////////////////////////////////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        _binding = inflate.invoke(inflater, container, false)
        return _binding?.root
    }
    override fun onDestroyView() {  // Α视图销毁后减少内存泄漏
        super.onDestroyView()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after _binding is set, so binding is safe to read inside it.
        initView(view)
    }

}
