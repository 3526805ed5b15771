/*
 * Shows how to link the app's devices to one third-party cloud. start puts the cloud's name in the
 * "TYPE" extra, and onCreate maps that name to a guide fragment placed in the fl container. The
 * binding is built by hand from activity_third_cloud_detail, with the inflated view as its root.
 * The title bar gets its back button and title before the fragment is chosen.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import iot.fragment.ThirdCloudAmazonFragment
import iot.fragment.ThirdCloudAphaeaFragment
import iot.fragment.ThirdCloudGoogleFragment
import iot.fragment.ThirdCloudHonorFragment
import iot.fragment.ThirdCloudHuaweiFragment
import iot.fragment.ThirdCloudJingyuFragment
import iot.fragment.ThirdCloudTianmaoFragment
import iot.fragment.ThirdCloudVivoFragment
import iot.fragment.ThirdCloudWechatFragment
import iot.fragment.ThirdCloudXiaoduFragment
import iot.fragment.ThirdCloudXiaomiFragment
import iot.fragment.ThirdCloudXiaoweiFragment
import iot.fragment.ThirdCloudXiaoyiFragment
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity

/**
 * How to link the app's devices to one third-party cloud or voice assistant ([type], as
 * ThirdCloudListActivity names it): the cloud's own page of steps and videos.
 */
class ThirdCloudDetailActivity : BaseBindingActivity<ViewBinding>({ inflater ->
    val root = inflater.inflate(R.layout.activity_third_cloud_detail, null)
    /**
     * ViewBinding has a single method, so this lambda serves as its getRoot. No child views are
     * bound as fields, and the layout is inflated without a parent.
     */
    ViewBinding { root }
}) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.cloud_link), null)
        // Names must match exactly, case included: "Honor" is mixed case while the rest are upper
        // case, so "HONOR" falls through to else. A missing extra (null) or an unknown name leaves
        // only the title bar on screen.
        val fragment: Fragment? = when (intent.getStringExtra("TYPE")) {
            "Honor" -> ThirdCloudHonorFragment()
            "VIVO" -> ThirdCloudVivoFragment()
            "APHAEA" -> ThirdCloudAphaeaFragment()
            "WECHAT" -> ThirdCloudWechatFragment()
            "GOOGLE" -> ThirdCloudGoogleFragment()
            "AMAZON" -> ThirdCloudAmazonFragment()
            "HUAWEI" -> ThirdCloudHuaweiFragment()
            "XIAODU" -> ThirdCloudXiaoduFragment()
            "TIANMAO" -> ThirdCloudTianmaoFragment()
            "XIAOMI" -> ThirdCloudXiaomiFragment()
            "XIAOWEI" -> ThirdCloudXiaoweiFragment()
            "XIAOYI" -> ThirdCloudXiaoyiFragment()
            "JINGYU" -> ThirdCloudJingyuFragment()
            else -> null
        }
        // replace drops whatever already sits in fl, including a fragment restored by
        // super.onCreate after recreation. commitAllowingStateLoss does not throw if the state has
        // already been saved.
        fragment?.let { supportFragmentManager.beginTransaction().replace(R.id.fl, it).commitAllowingStateLoss() }
    }

    companion object {
        fun start(context: Context, type: String) {
            val intent = Intent(context, ThirdCloudDetailActivity::class.java)
            // The key must stay the same as the "TYPE" read in onCreate.
            intent.putExtra("TYPE", type)
            context.startActivity(intent)
        }
    }
}
