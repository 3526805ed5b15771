package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.bean.DeviceBean

/**
 * Taps in the spot light mesh lists, by [kind]: 0 picks the host from the candidates (its
 * members are then fetched), 1 marks or unmarks a slave ("01" marked) for the mesh.
 */
class SpotLightMeshItemClickListener(
    private val activity: DeviceSpotLightMeshActivity,
    private val kind: Int
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as DeviceBean
        if (kind == 0) {
            activity.device = bean
            activity.binding.tvMaster.text = bean.title
            activity.binding.btMesh.visibility = View.VISIBLE
            activity.binding.llSub.visibility = View.VISIBLE
            activity.fetchMeshDevices()
        } else {
            bean.dev_state = if (bean.dev_state == "01") "00" else "01"
            adapter.notifyItemChanged(position)
        }
    }
}
