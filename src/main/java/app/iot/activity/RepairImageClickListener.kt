package app.iot.activity

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Taps on the repair screen's image tiles: the add tile opens the photo picker (its result comes
 * back through ActivityCallbackRouter kind 1), an image's delete button drops that image.
 */
class RepairImageClickListener private constructor(
    private val activity: DeviceRepairActivity,
    private val item: DeviceRepairActivity.ImageItem,
    private val add: Boolean
) : View.OnClickListener {

    /** The add tile at [position] of the grid. */
    constructor(activity: DeviceRepairActivity, position: Int, item: DeviceRepairActivity.ImageItem) :
        this(activity, item, true)

    /** The delete button of [item]. */
    constructor(activity: DeviceRepairActivity, item: DeviceRepairActivity.ImageItem) :
        this(activity, item, false)

    override fun onClick(v: View) {
        if (add) {
            activity.photoPickerLauncher?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            activity.images.remove(item)
            activity.refreshImages()
        }
    }
}
