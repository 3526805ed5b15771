/*
 * Sets up a picker for a room's background image. onCreate builds a fixed list of fifteen
 * SelectBgPicBean entries and shows them in a vertical list with 15dp spacing. Each entry holds
 * the "SceneBg" tag, an id string from "1" to "15" and a drawable. Item clicks go to
 * ActivityCallbackRouter with this activity and code 29. Other screens open the picker through
 * start, so any result returns to the caller's onActivityResult with request code 100.
 */
package app.iot.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.SelectBgPicAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.SelectBgPicBean
import zhy.iot.databinding.ActivitySelectBgPicBinding

class RoomBgSettingActivity :
    BaseBindingActivity<ActivitySelectBgPicBinding>(ActivitySelectBgPicBinding::inflate) {

    val bgPicAdapter = SelectBgPicAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.activity_room_bg), null)

        binding.rv.layoutManager = LinearLayoutManager(this)
        // Converts only the first gap, 15dp, to pixels, and the second gap is 0.
        binding.rv.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dpToPx(15f), 0, false, true))
        binding.rv.adapter = bgPicAdapter

        // The order of the adds is the display order, so the entry with id "N" sits at position
        // N-1. For example, "4" and the living room image are at position 3.
        val bgList: ArrayList<SelectBgPicBean> = arrayListOf()
        bgList.add(SelectBgPicBean("SceneBg", "1", R.drawable.group_bg_entrydoor))
        bgList.add(SelectBgPicBean("SceneBg", "2", R.drawable.group_bg_entrance))
        bgList.add(SelectBgPicBean("SceneBg", "3", R.drawable.group_bg_corridor))
        bgList.add(SelectBgPicBean("SceneBg", "4", R.drawable.group_bg_livingroom))
        bgList.add(SelectBgPicBean("SceneBg", "5", R.drawable.group_bg_diningroom))
        bgList.add(SelectBgPicBean("SceneBg", "6", R.drawable.group_bg_kitchen))
        bgList.add(SelectBgPicBean("SceneBg", "7", R.drawable.group_bg_bathroom))
        bgList.add(SelectBgPicBean("SceneBg", "8", R.drawable.group_bg_bedroom))
        bgList.add(SelectBgPicBean("SceneBg", "9", R.drawable.group_bg_secondbedroom))
        bgList.add(SelectBgPicBean("SceneBg", "10", R.drawable.group_bg_childrenroom))
        bgList.add(SelectBgPicBean("SceneBg", "11", R.drawable.group_bg_bookroom))
        bgList.add(SelectBgPicBean("SceneBg", "12", R.drawable.group_bg_oldroom))
        bgList.add(SelectBgPicBean("SceneBg", "13", R.drawable.group_bg_guestroom))
        bgList.add(SelectBgPicBean("SceneBg", "14", R.drawable.group_bg_cloakroom))
        bgList.add(SelectBgPicBean("SceneBg", "15", R.drawable.group_bg_balcony))

        // The list is cast to List<Any> because setNewData takes that type.
        bgPicAdapter.setNewData(bgList as List<Any>)
        bgPicAdapter.onItemClickListener =
            ActivityCallbackRouter(this, 29)
    }

    companion object {
        /**
         * Takes an Activity and not a Context, because startActivityForResult is defined on
         * Activity.
         */
        fun start(context: Activity) {
            val intent = Intent(context, RoomBgSettingActivity::class.java)
            context.startActivityForResult(
                intent,
                100
            )
        }
    }
}
