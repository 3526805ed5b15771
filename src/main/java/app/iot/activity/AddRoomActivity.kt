/*
 * Shows a screen for naming a new room and choosing its background image. Callers launch it
 * through start, which passes the family object, a default name and a random background id from
 * "1" to "15" as extras. onCreate copies those extras into the name field, roomBg and familyBean,
 * and fills a three-column grid of suggested names. Tapping a suggestion copies it into the name
 * field. A result delivered to onActivityResult can replace the name or the background the same
 * way.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import kotlin.random.Random
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.TipNameAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.FamilyBean
import zhy.iot.databinding.ActivityAddRoomBinding

class AddRoomActivity : BaseBindingActivity<ActivityAddRoomBinding>(ActivityAddRoomBinding::inflate) {
    /**
     * Id of the background being shown. It is only assigned right before applyRoomBg, so it always
     * matches the image, and it stays null if no id ever arrived.
     */
    var roomBg: String? = null
    /**
     * Null when the extra is missing or is not a FamilyBean, because the safe cast returns null
     * instead of throwing.
     */
    var familyBean: FamilyBean? = null
    val tipNameAdapter: TipNameAdapter = TipNameAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.activity_add_room), null)
        // The same listener class is reused for the confirm text, the background row and the
        // image, and only the integer argument differs.
        TitleBarUtils.setRightText(this, getString(R.string.is_yes), AddRoomClickListener(this, 0))

        val roomName = intent.getStringExtra("ROOM_NAME")
        if (roomName != null) {
            binding.edRoomName.setText(roomName)
        }
        val bgName = intent.getStringExtra("ROOM_BG")
        if (bgName != null) {
            roomBg = bgName
            // The field is stored before drawing so roomBg matches what applyRoomBg shows.
            applyRoomBg(bgName)
        }
        familyBean = intent.getSerializableExtra("FAMILY_BEAN") as? FamilyBean

        binding.rlRoomBg.setOnClickListener(AddRoomClickListener(this, 1))
        binding.ivRoomBg.setOnClickListener(AddRoomClickListener(this, 2))

        val tipNameList = arrayListOf(
            getString(R.string.entrydoor),
            getString(R.string.entrance),
            getString(R.string.corridor),
            getString(R.string.livingroom),
            getString(R.string.diningroom),
            getString(R.string.kitchen),
            getString(R.string.bathroom),
            getString(R.string.bedroom),
            getString(R.string.secondbedroom),
            getString(R.string.childrenroom),
            getString(R.string.bookroom),
            getString(R.string.oldroom),
            getString(R.string.guestroom),
            getString(R.string.cloakroom),
            getString(R.string.balcony)
        )
        // Every item is a String, which lets the click handler below cast getItem back to String.
        tipNameAdapter.setNewData(tipNameList as List<Any>)

        // With three columns, the fifteen suggestions fill five rows.
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dp2px(10f),
                DensityUtils.dp2px(15f),
                true,
                true
            )
        )
        binding.rv.adapter = tipNameAdapter
        // The position follows tipNameList order. For example, position 3 puts the living room
        // string into the name field.
        tipNameAdapter.setOnItemClickListener { _, _, position ->
            binding.edRoomName.setText(tipNameAdapter.getItem(position) as String)
        }
    }

    // Background ids "1".."15" map to room drawables; anything else falls back to the entry door.
    fun applyRoomBg(bgId: String?) {
        // Ids are compared as strings, so "04", " 4" or null fall to the else branch and show the
        // entry door image.
        when (bgId) {
            "1" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_entrydoor)
            "2" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_entrance)
            "3" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_corridor)
            "4" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_livingroom)
            "5" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_diningroom)
            "6" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_kitchen)
            "7" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_bathroom)
            "8" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_bedroom)
            "9" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_secondbedroom)
            "10" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_childrenroom)
            "11" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_bookroom)
            "12" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_oldroom)
            "13" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_guestroom)
            "14" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_cloakroom)
            "15" -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_balcony)
            else -> binding.ivRoomBg.setImageResource(R.drawable.group_bg_entrydoor)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each extra is handled on its own, so a result carrying only ROOM_BG keeps the name
        // already typed.
        data?.let {
            val roomName = it.getStringExtra("ROOM_NAME")
            if (roomName != null) {
                binding.edRoomName.setText(roomName)
            }
        }

        data?.let {
            val bg = it.getStringExtra("ROOM_BG")
            if (bg != null) {
                roomBg = bg
                applyRoomBg(bg)
            }
        }
    }

    companion object {
        fun start(context: Context, familyBean: FamilyBean?) {
            val roomName = context.getString(R.string.new_room)
            // The range includes both ends, so the id is always one of the fifteen explicit
            // branches in applyRoomBg and never the fallback.
            val roomBg = (1..15).random(Random).toString()
            val intent = android.content.Intent(context, AddRoomActivity::class.java)
            // FamilyBean is passed as a Serializable extra, and onCreate reads it back with
            // getSerializableExtra.
            intent.putExtra("FAMILY_BEAN", familyBean)
            intent.putExtra("ROOM_NAME", roomName)
            intent.putExtra("ROOM_BG", roomBg)
            context.startActivity(intent)
        }
    }

}
