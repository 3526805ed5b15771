/*
 * Runs a device repair report screen that collects a fault date, device name, details, contact
 * name and phone, and up to four images shown in a four-column grid, then builds a signed repair
 * request. Clicks on the title-bar right text, the date field and the submit button go to
 * DeviceRepairClickListener with codes 0, 1 and 2, and photo picker results go to
 * ActivityCallbackRouter with code 1. The images list is the shared state: refreshImages rebuilds
 * the grid from it, and createSubmitRequest reads each entry's uploadedUrl. The adapter must exist
 * before refreshImages runs, because imageAdapter is lateinit.
 */
package app.iot.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.net.JsonResultBeanNew
import io.reactivex.Observable
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import java.util.Calendar
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityDeviceRepairBinding

class DeviceRepairActivity : BaseBindingActivity<ActivityDeviceRepairBinding>(ActivityDeviceRepairBinding::inflate) {

    /**
     * Holds a yyyy-MM-dd date string, sent as occur_time; it is set to today's date in onCreate.
     */
    @JvmField var occurTime: String = ""
    /**
     * Only entries whose uploadedUrl is non-null are included in the submitted request.
     */
    @JvmField val images = mutableListOf<ImageItem>()
    lateinit var imageAdapter: RepairImageAdapter
    /**
     * Stays null below API 33 because it is only registered there, so any caller must check for
     * null before launching.
     */
    var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.device_repair_title), null)
        TitleBarUtils.setRightText(
            this,
            getString(R.string.upload_log),
            DeviceRepairClickListener(this, 0),
        )

        // 默认故障发生时间：当前日期
        val cal = Calendar.getInstance()
        occurTime = formatDate(cal)
        binding.tvOccurTime.text = occurTime

        imageAdapter = RepairImageAdapter()
        binding.rvImages.layoutManager = GridLayoutManager(this, 4)
        binding.rvImages.adapter = imageAdapter
        // With no images yet, this shows a single add tile.
        refreshImages()

        binding.tvOccurTime.setOnClickListener(DeviceRepairClickListener(this, 1))
        binding.btSubmit.setOnClickListener(DeviceRepairClickListener(this, 2))

        // registerForActivityResult has to run before the activity starts, which is why it is
        // called here in onCreate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            photoPickerLauncher = registerForActivityResult(
                ActivityResultContracts.PickVisualMedia(),
                ActivityCallbackRouter(this, 1),
            )
        }
    }

    /**
     * Returns a cold Observable scheduled on the io scheduler, so nothing is sent until a caller
     * subscribes, and results arrive off the main thread unless the caller changes that.
     */
    fun createSubmitRequest(): Observable<JsonResultBeanNew<String>> {
        val deviceName = binding.edDeviceName.text.toString().trim()
        val detail = binding.edDetail.text.toString().trim()
        val contactName = binding.edContactName.text.toString().trim()
        val contactPhone = binding.edContactPhone.text.toString().trim()

        val signedParams = SignedParams()
        signedParams.putParam("occur_time", occurTime)
        signedParams.putParam("device_name", deviceName)
        signedParams.putParam("detail", detail)
        signedParams.putParam("contact_name", contactName)
        signedParams.putParam("contact_phone", contactPhone)

        // For example, three images with URLs a, b and none give img = "a,b"; if no image has a
        // URL, the img parameter is left out entirely.
        val uploadUrls = images.mapNotNull { it.uploadedUrl }
        if (uploadUrls.isNotEmpty()) {
            signedParams.putParam("img", uploadUrls.joinToString(","))
        }

        return NetClient.getInstance().retrofit
            .create(IotApiService::class.java)
            .deviceRepair(signedParams.buildSignedParams())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    fun refreshImages() {
        val list = mutableListOf<ImageItem>()
        // Add tiles are filtered out first so a stale placeholder is never listed twice.
        list.addAll(images.filter { !it.isAddButton })
        // With three images the grid shows three images plus one add tile; with four or more it
        // shows only the images and no add tile.
        if (list.size < 4) {
            list.add(ImageItem(isAddButton = true))
        }
        imageAdapter.items = list
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Represents either the add-tile placeholder (isAddButton) or a picked image; uploadedUrl is
     * mutable so it can be filled in after the item is created.
     */
    data class ImageItem(
        val uri: Uri? = null,
        val path: String? = null,
        val localPath: String? = null,
        val isAddButton: Boolean = false,
        var uploadedUrl: String? = null,
    )

    inner class RepairImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView: ImageView = itemView.findViewById(R.id.iv_image)
            val deleteButton: ImageView = itemView.findViewById(R.id.iv_delete)
        }

        var items: List<ImageItem> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_repair_image, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ViewHolder
            val item = items[position]
            val activity = this@DeviceRepairActivity
            val imageView = vh.imageView
            val deleteButton = vh.deleteButton

            // The add tile's listener receives both the position and the item, while the delete
            // listener receives only the item, through different RepairImageClickListener
            // constructors.
            if (item.isAddButton) {
                imageView.setImageResource(R.drawable.ic_add)
                imageView.setOnClickListener(RepairImageClickListener(activity, position, item))
                deleteButton.visibility = View.GONE
            } else {
                Glide.with(vh.itemView.context)
                    .load(item.localPath)
                    .placeholder(R.drawable.ic_add)
                    .error(R.drawable.ic_add)
                    .into(imageView)
                // View holders are recycled, so this clears any add-tile click listener a reused
                // view may still carry.
                imageView.setOnClickListener(null)
                deleteButton.visibility = View.VISIBLE
                deleteButton.setOnClickListener(RepairImageClickListener(activity, item))
            }
        }
    }

    companion object {
        fun formatDate(cal: Calendar): String {
            val y = cal.get(Calendar.YEAR)
            // Calendar months are zero-based, so index 0 becomes month 01 here.
            val m = cal.get(Calendar.MONTH) + 1
            val d = cal.get(Calendar.DAY_OF_MONTH)
            return String.format("%04d-%02d-%02d", y, m, d)
        }
    }
}
