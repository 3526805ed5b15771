/*
 * Edits the user's nickname. The current name arrives as the "NickName" extra and is shown in
 * binding.c with the cursor near its end; focus and the keyboard follow after a short delay. A
 * click on binding.b trims the entered text and rejects an empty result with a toast. Otherwise
 * the name is put in the result intent and sent with the user id to editUserInfo. binding.d clears
 * the field.
 */
package app.iot.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.utils.KeyboardUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityEditNickNameBinding

class EditNickNameActivity :
    BaseBindingActivity<ActivityEditNickNameBinding>(ActivityEditNickNameBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.user_nickname), null)

        intent.getStringExtra("NickName")?.let { nickName ->
            binding.c.setText(nickName)
            // The cursor goes at the end of the name but no further than device_title_max_length.
            // With a limit of 20, a 25-character name gets position 20 and an 8-character name
            // gets 8.
            var firstIndex = nickName.length
            firstIndex =
                if (firstIndex < resources.getInteger(R.integer.device_title_max_length)) firstIndex else resources.getInteger(
                    R.integer.device_title_max_length
                )
            binding.c.setSelection(firstIndex)
        }

        binding.b.setOnClickListener(View.OnClickListener {
            val newName = binding.c.text.toString().trim()
            // Because the text is trimmed first, a name made only of spaces counts as empty and is
            // never sent.
            if (newName.isEmpty()) {
                showToast(getString(R.string.toast_empty_name))
            } else {
                val intent = Intent()
                intent.putExtra("NickName", newName)
                // The result is set before the request is made, so it is already in place whenever
                // the screen later finishes.
                setResult(RESULT_OK, intent)
                // The name is saved to the account; EditNickNameSubscriber closes the screen then.
                val params = SignedParams()
                params.putParam("userid", BaseApplication.getUserId())
                params.putParam("nickname", newName)
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    .editUserInfo(params.buildSignedParams())
                    .autoDisposeSingle(this)
                    .subscribe(EditNickNameSubscriber(this))
            }
        })

        // Delayed by 200 ms so that focus and the keyboard are requested after onCreate has
        // returned.
        binding.c.postDelayed({
            binding.c.requestFocus()
            KeyboardUtils.showKeyBoard(binding.c)
        }, 200)

        binding.d.setOnClickListener(View.OnClickListener {
            // Clears the field but leaves any result already set untouched.
            binding.c.setText("")
        })
    }

    companion object
}
