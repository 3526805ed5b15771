/*
 * Shows and edits the profile of the person looked after through a device, which arrives as the
 * "DEVICE_BEAN" intent extra. onCreate parses the device's customer_info JSON into customerInfo,
 * fills each row only for non-empty fields, and gives each row and the save button a listener with
 * its own index. showEditDialog opens a bottom sheet prefilled from customerInfo for the tapped
 * view, and on submit writes non-empty input into both customerInfo and that view. Edits change
 * only the in-memory customerInfo object.
 */
package app.iot.activity

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.time.LocalDate
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.CustomerInfo
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceCareManager2Binding

class DeviceCareManagerUserActivity :
    BaseBindingActivity<ActivityDeviceCareManager2Binding>(ActivityDeviceCareManager2Binding::inflate) {


    companion object {
    }

    /**
     * Set in onCreate; null when the extra is missing or is not a DeviceBean.
     */
    var deviceBean: DeviceBean? = null


    /**
     * Gson returns null for a null JSON string, so a missing device leaves this null;
     * showEditDialog then updates only the views.
     */
    var customerInfo: CustomerInfo? = null


    /**
     * Only tv_name, tv_addr, tv_phone and tv_health are mapped; any other view opens with an empty
     * field, and on submit only that view's text changes.
     */
    fun showEditDialog(view: TextView) {
        val dialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        dialog.setContentView(R.layout.dialog_edit_common)
        dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dialog.dismiss()
        }
        val ed_text = dialog.findViewById<EditText>(R.id.ed_text)
        var edText = ""
        when (view.id) {
            R.id.tv_name -> {
                edText = customerInfo?.name ?: ""
            }

            R.id.tv_addr -> {
                edText = customerInfo?.address ?: ""
            }

            R.id.tv_phone -> {
                // The input type is switched before the text is set, so phone editing gets a
                // number keyboard.
                ed_text?.inputType = InputType.TYPE_CLASS_NUMBER
                edText = customerInfo?.phone ?: ""
            }

            R.id.tv_health -> {
                edText = customerInfo?.physical_condition ?: ""
            }
        }
        ed_text?.setText(edText)
        dialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener {
            var value = ed_text?.text?.toString() ?: ""

            // A blank submit keeps the old value, but the dialog still closes below.
            if(!TextUtils.isEmpty(value)){
                when(view.id){

                    R.id.tv_name ->  customerInfo?.name = value


                    R.id.tv_addr ->  customerInfo?.address = value


                    R.id.tv_phone -> customerInfo?.phone = value


                    R.id.tv_health -> customerInfo?.physical_condition = value
                }

                view.text = value
            }

            dialog.dismiss()
        }
        dialog.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_manager_user_info, null)



        val gson = Gson()

        // When this yields null, the apply block below is skipped and every row keeps its layout
        // text.
        this.customerInfo = gson.fromJson(deviceBean?.customer_info, CustomerInfo::class.java)

        // The refresh listener only clears the spinner and reloads nothing.
        binding.srl.setOnRefreshListener {
            binding.srl.isRefreshing = false
        }


        customerInfo?.apply {
            // Empty fields are skipped, so those rows keep the layout's default text.
            if (name.isNotEmpty()) {

                binding.tvName.text = name
            }
            if (sex.isNotEmpty()) {
                binding.tvSex.text = sex
            }


            if (birthday.isNotEmpty()) {

                try {
                    // LocalDate.parse expects ISO form; a parse error is swallowed and the row
                    // keeps its default text. Only years are subtracted, so a difference of 30 is
                    // shown as 31.
                    val birthdayLocalDate = LocalDate.parse(birthday)
                    val today = LocalDate.now()
                    birthdayLocalDate.lengthOfYear()
                    val age = (today.year - birthdayLocalDate.year)
                    // the current year is counted as well
                    binding.tvBirth.text = getString(R.string.care_manager_user_year_ago, age + 1)


                } catch (e: Exception) {
                }



            }


            if (phone.isNotEmpty()) {
                binding.tvPhone.text = phone
            }






            if (address.isNotEmpty()) {
                binding.tvAddr.text = address
            }

            if (physical_condition.isNotEmpty()) {
                binding.tvHealth.text = physical_condition
            }


        }


        // Indexes 0 to 5 follow the rows in layout order, and 6 marks the save button.
        binding.rlName.setOnClickListener(CareManagerUserClickListener(this, 0))

        binding.rlSex.setOnClickListener(CareManagerUserClickListener(this, 1))

        binding.rlBirth.setOnClickListener(CareManagerUserClickListener(this, 2))

        binding.rlPhone.setOnClickListener(CareManagerUserClickListener(this, 3))

        binding.rlAddr.setOnClickListener(CareManagerUserClickListener(this, 4))

        binding.rlHealth.setOnClickListener(CareManagerUserClickListener(this, 5))


        binding.btSave.setOnClickListener(CareManagerUserClickListener(this, 6))


    }


}
