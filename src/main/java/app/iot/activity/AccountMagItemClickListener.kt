/*
 * Manages the saved-account list of AccountMagActivity: a row tap offers to switch to that
 * account, a child-view tap offers to delete it, and load rebuilds the list from the userInf file.
 * Both tap handlers refuse the logged-in account and otherwise show a non-cancelable dialog whose
 * positive button hands the choice to another listener. load merges the file into
 * activity.userCaches, puts the logged-in account first and the rest in UserIdComparator order,
 * writes that order back and emits the list.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import app.listener2.DialogActionListener
import com.utils.FileUtils
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.UserCache
import ipcamera.activity.ClickDispatcher
import io.reactivex.ObservableEmitter
import reactive.AccountListLoader

class AccountMagItemClickListener(private val activity: AccountMagActivity) : BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, AccountListLoader {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val userId = BaseApplication.currentUserId();
        activity.run {
            // run is inline, so this return leaves onItemChildClick itself; the logged-in account
            // never gets a delete dialog, and the same holds for the switch dialog in onItemClick.
            if (userId == (userAdapter.data[i] as UserCache).id) {
                showToast(getString(R.string.account_mag_has_login))
                return
            }
            (userAdapter.data[i] as UserCache).id?.let { id ->
                WeakReference(activity).get()?.let {
                    MaterialAlertDialogBuilder(it).setCancelable(false).setMessage(
                        getString(
                            R.string.account_mag_del,
                            (userAdapter.data[i] as UserCache).nickname
                        )
                    ).setPositiveButton(getString(R.string.is_yes),
                        ClickDispatcher(18,activity,id))
                        .setNegativeButton(getString(R.string.is_cancel),DialogActionListener(12))
                        .create().show()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val userId = BaseApplication.currentUserId();
        activity.run {
            if (userId == (userAdapter.data[i] as UserCache).id) {
                showToast(getString(R.string.account_mag_has_login))
                return
            }
            val weakReference = WeakReference(activity);
            weakReference.get()?.let {
                MaterialAlertDialogBuilder(it).setCancelable(false).setMessage(
                    getString(
                        R.string.account_mag_change,
                        (userAdapter.data[i] as UserCache).nickname
                    )
                ).setPositiveButton(getString(R.string.is_yes), ActionDialogClickListener(activity,i,0)).run {
                    setNegativeButton(getString(R.string.is_cancel), DialogActionListener(12))
                }.create().show()
            }
        }
    }

    override fun load(loader: ObservableEmitter<Any>) {
        val stringBuilder = StringBuilder();
        val userCaches = activity.userCaches;
        val file = File(activity.filesDir, "/userInf").absolutePath;
        val readFile = FileUtils.readFile(file);
        // A missing file, or one of two characters or fewer, ends the load without calling onNext,
        // so subscribers get no list.
        if (readFile == null || readFile.length <= 2) {
            return;
        }
        // records are separated by "|", their fields by "#"; the id is the second field
        val split = readFile.split("|");
        for (record in split) {
            // Example: "a#7#x#1|b#3#y#1#n#p|" splits into three pieces; the empty last piece is
            // skipped here and the other two become entries keyed "7" and "3".
            if (record.length > 2) {
                val arrayList2 = record.split("#");
                // Records with any other field count are ignored, and a later record with an
                // existing id is assigned over the earlier one.
                if (arrayList2.size == 4) {
                    userCaches[arrayList2[1]] = UserCache(arrayList2[0], arrayList2[1], arrayList2[2], arrayList2[3])
                }
                if (arrayList2.size == 6) {
                    userCaches[arrayList2[1]] = UserCache(arrayList2[0], arrayList2[1], arrayList2[2], arrayList2[3], arrayList2[4], arrayList2[5])
                }
            }
        }
        val arrayList = ArrayList<UserCache>();
        var defValue3: UserCache? = null;
        val keys = userCaches.keys.iterator();
        while (keys.hasNext()) {
            val next = keys.next();
            val defValue2 = userCaches[next];
            if (defValue2 != null) {
                // the logged-in account is kept apart and put first
                if (CameraV2Helpers.isCurrentAccount(BaseApplication.Companion, defValue2.id)) {
                    defValue3 = defValue2;
                } else {
                    arrayList.add(defValue2);
                }
            }
        }
        if (arrayList.size > 1) {
            arrayList.sortWith(UserIdComparator())
        }
        if (defValue3 != null) {
            arrayList.add(0, defValue3);
        }
        // Every account is written back in the six-field form with a trailing "|", so a record
        // read with four fields leaves this step with six.
        for (next in arrayList) {
            stringBuilder.append(next.account)
            stringBuilder.append("#")
            stringBuilder.append(next.id)
            stringBuilder.append("#")
            stringBuilder.append(next.pwdEncrypt)
            stringBuilder.append("#")
            stringBuilder.append(next.type)
            stringBuilder.append("#")
            stringBuilder.append(next.nickname)
            stringBuilder.append("#")
            stringBuilder.append(next.pic)
            stringBuilder.append("|")
        }
        FileUtils.writeFile(File(activity.filesDir, "/userInf").absolutePath, stringBuilder.toString(), false);

        loader.onNext(arrayList);
    }

}
