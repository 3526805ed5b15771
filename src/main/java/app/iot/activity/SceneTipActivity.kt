/*
 * Shows a scene detail screen whose picture, title, description and some status rows are filled
 * from the "SCENETYPE" string extra, where "1", "2" and "3" select the work, go-home and sleep
 * scenes. The same extra is then handed to the guide page when the set-scene button is tapped, so
 * the text shown here and the setup flow there depend on one value.
 */
package app.iot.activity

import android.os.Bundle

import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivitySceneTipBinding

class SceneTipActivity : BaseBindingActivity<ActivitySceneTipBinding>(ActivitySceneTipBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.scene_detail), null)
        // This is null when the extra is absent; then no branch runs and every view keeps what it
        // got from inflation.
        val sceneType = intent.getStringExtra("SCENETYPE")
        sceneType?.let {
            // Each branch overwrites only some rows, for example "3" changes the fourth row's
            // icon, label and state but leaves rows 1 to 3 untouched, and any other value changes
            // nothing.
            when (it) {
                "2" -> {
                    binding.ivSceneBg.setImageResource(R.drawable.iv_scene_tip1)
                    binding.tvSceneTitle.text = getString(R.string.scene_go_home)
                    binding.tvSceneDetail.text = getString(R.string.scene_go_home_tip)
                    binding.iv1.setImageResource(R.drawable.iv_scene_tip_lock)
                    binding.tvTip1.text = getString(R.string.lock)
                    binding.tvState1.text = getString(R.string.open)
                    binding.tvState4.text = getString(R.string.undefend)
                }
                "1" -> {
                    binding.ivSceneBg.setImageResource(R.drawable.iv_scene_tip2)
                    binding.tvSceneTitle.text = getString(R.string.scene_work)
                    binding.tvSceneDetail.text = getString(R.string.scene_work_tip)
                    binding.tvState2.text = getString(R.string.open)
                    binding.tvState3.text = getString(R.string.close)
                    binding.tvState4.text = getString(R.string.defend)
                }
                "3" -> {
                    binding.ivSceneBg.setImageResource(R.drawable.iv_scene_tip3)
                    binding.tvSceneTitle.text = getString(R.string.scene_sleep)
                    binding.tvSceneDetail.text = getString(R.string.scene_sleep_tip)
                    binding.iv4.setImageResource(R.drawable.iv_scene_tip_switch)
                    binding.tvTip4.text = getString(R.string.smart_socket)
                    binding.tvState4.text = getString(R.string.close)
                }
                else -> {}
            }
        }
        binding.btSetScene.setOnClickListener {
            // The raw extra is passed on unchanged, so a null or unmatched type reaches the guide
            // page as well.
            PageRouter.gotoGuide(this, Constant.SMART_MANAGER_CONFIG, sceneType, false)
        }
    }

    companion object
}
