package app.iot.login

import com.utils.FileUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import zhy.iot.bean.UserCache
import java.io.File

/**
 * Reads the accounts signed in on this phone before from the "/userInf" file (records ended by
 * "|", fields joined by "#": account, user id, encrypted password, type and, in newer records,
 * nickname and avatar). A later record of the same user id replaces the earlier one; the list is
 * sorted by user id.
 */
class UserCacheSource(private val activity: LoginActivity) : ObservableOnSubscribe<ArrayList<UserCache>> {

    override fun subscribe(emitter: ObservableEmitter<ArrayList<UserCache>>) {
        val caches = LinkedHashMap<String, UserCache>()
        val text = FileUtils.readFile(File(activity.filesDir, "/userInf").absolutePath)
        if (text != null) {
            for (record in text.split("|")) {
                val fields = record.split("#")
                if (fields.size == 4) {
                    caches[fields[1]] = UserCache(fields[0], fields[1], fields[2], fields[3])
                } else if (fields.size == 6) {
                    caches[fields[1]] = UserCache(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5])
                }
            }
        }
        val list = ArrayList(caches.values.filter { it.id?.toIntOrNull() != null })
        list.sortWith(UserCacheIdComparator())
        emitter.onNext(list)
        emitter.onComplete()
    }
}
