package app.iot.activity

import android.view.View
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.hasInvalidChars

/**
 * mode 0 submits the nickname, and any other value clears the field.
 */
class NickNameClickListener(private val activity: EditNickNameActivity,
                            /**
                             * 是否是确认按钮
                             */
                            private val mode: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Whitespace-only input counts as blank. Any other input is sent exactly as typed,
                // without trimming.
                if (activity.binding.etNickname.text.isNullOrBlank()) {
                    activity.showToast(activity.getString(R.string.p_enter_new_nickname))
                } else if (!hasInvalidChars(activity.binding.etNickname.text.toString())) {
                    NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        .editUserInfo(
                            SignedParams().apply {
                                putParam("userid", BaseApplication.AppSession.getUserId())
                                putParam("nickname", activity.binding.etNickname.text.toString())
                            }.buildSignedParams()
                        )
                        .autoDisposeSingle(activity)
                        .subscribe(EditNickNameSubscriber(activity))
                }
            }
            else -> {
                activity.binding.etNickname.setText("")
            }
        }

    }

}
