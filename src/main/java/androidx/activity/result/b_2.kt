package androidx.activity.result

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import bytes.Buffers
import descriptors.ContextDescriptor
import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.Descriptors
import descriptors.PolymorphicDescriptorKind
import descriptors.StructureDescriptorKind
import fs.FileStore
import fs.FsPath
import fs.FsPathFactory
import fs.ZipFileStore
import functions.NoArgFunction
import io.ktor.http.content.e_2
import ipcamera.util.CallbackRunnable
import ipcamera.util.CameraV2Manager
import ipcamera.util.CameraV2PlayBackTfActivity
import ipcamera.util.CameraV2QRcodeConfigActivity
import ipcamera.util.CameraV2SearchDeviceActivity
import ipcamera.util.CameraV2VoiceConfigActivity
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.reflect.w_2
import kotlin.text.b0_2
import app.ui.listener.AnimatorDetachListener
import app.ui.listener.AnimatorEndListener
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.internal.d
import okio.internal.f
import okio.internal.g
import okio.internal.i
import app.camera.device.TFFile
import serialization.PolymorphicTypeSerializer
import serializers.DescriptorHelpers
import serializers.ObjectTypeSerializer
import zhy.iot.R
import zhy.iot.adapter.DeviceItemNewViewHolder

/**
 * Runs one of several fixed calls on target, chosen by kind. Target must have the type cast for
 * that kind or the call throws ClassCastException. Any kind above 24 falls to the last branch.
 */
class b_2(@JvmField val target: Any?, @JvmField val kind: Int) : NoArgFunction {

    override fun invoke(): Any? {
        val target = target
        return when (kind) {
            0 -> ActivityResultCallerLauncher.a(target as ActivityResultCallerLauncher)
            1 -> TextAnnotatedStringNode.d(target as TextAnnotatedStringNode)
            2 -> TextStringSimpleNode.a(target as TextStringSimpleNode)
            3 -> AndroidRippleIndicationInstance.b(target as AndroidRippleIndicationInstance)
            4 -> AndroidRippleNode.a(target as AndroidRippleNode)
            5 -> SnapshotStateObserver.b(target as SnapshotStateObserver)
            6 -> SavedStateRegistryController.Companion.a(target as SavedStateRegistryOwner)
            7 -> (target as e_2.d).e()
            8 -> {
                val activity = target as CameraV2PlayBackTfActivity
                // Without a ready device no request is sent and nothing is posted to the UI.
                if (!activity.isDeviceReady()) {
                    return Unit
                }
                val map = CameraV2Manager.requestCgi(
                    CameraV2Manager.INSTANCE, "get_record_file.cgi?GetType=date&", 8000L, null, 8
                )
                val list = ArrayList<String>()
                // A missing or non-numeric count counts as zero, which leads to the paged listing
                // below.
                val dateCount = map?.get("record_datenum")?.toIntOrNull() ?: 0
                for (index in 0 until dateCount) {
                    if (map != null) {
                        val date = map["record_date[$index]"]
                        // Only 8-character dates are kept. Others are dropped without notice.
                        if (date != null && date.length == 8) {
                            list.add(date)
                        }
                    }
                }
                // An empty list, whether from a failed request or from no valid dates, switches to
                // paging through every record.
                if (list.isEmpty()) {
                    // No date index on the card: page through the whole record list instead
                    activity.isDateMode = false
                    // LinkedHashMap keeps dates in the order they first appear across pages.
                    val recordsByDate = LinkedHashMap<String, MutableList<TFFile>>()
                    val recordCount = Ref.IntRef()
                    // Starting at 1 makes sure the first page is always asked for. The cap of 100
                    // pages of 100 limits a listing to 10,000 records.
                    var pageCount = 1
                    var page = 0
                    while (page < pageCount && page < 100) {
                        val pageMap = CameraV2Manager.requestCgi(
                            CameraV2Manager.INSTANCE,
                            androidx.compose.foundation.b_2.n(page, "get_record_file.cgi?PageSize=100&PageIndex=", "&"),
                            8000L, null, 8
                        )
                        // A failed page stops paging, but records already collected are still
                        // posted.
                        if (pageMap == null || pageMap["result"] != "0") {
                            break
                        }
                        if (pageMap["support_record_head"] == "1") {
                            activity.supportRecordHead = 1
                        }
                        val recordNum = pageMap["record_num0"]?.toIntOrNull() ?: 0
                        for (index in 0 until recordNum) {
                            val name = pageMap["record_name0[$index]"]
                            if (name != null) {
                                val size = pageMap["record_size0[$index]"]?.toIntOrNull() ?: 0
                                // Names shorter than 18 characters are skipped, and their first 8
                                // characters group them by date.
                                if (name.length >= 18) {
                                    val date = name.substring(0, 8)
                                    var files = recordsByDate[date]
                                    if (files == null) {
                                        files = ArrayList()
                                    }
                                    // A new list is empty until its first add, so each date is put
                                    // in the map only once.
                                    if (files.isEmpty()) {
                                        recordsByDate[date] = files
                                    }
                                    files.add(TFFile(activity.deviceUid, name, size))
                                    recordCount.element++
                                }
                            }
                        }
                        // A missing or non-positive PageCount becomes page + 1, which ends the
                        // loop after this page.
                        pageCount = pageMap["PageCount"]?.toIntOrNull() ?: 0
                        if (pageCount <= 0) {
                            pageCount = page + 1
                        }
                        page++
                    }
                    activity.runOnUiThread(androidx.media3.common.util.e_2(activity, 11, recordsByDate, recordCount))
                    return Unit
                }
                activity.isDateMode = true
                // For equal-length strings, reverse order puts the greatest date at index 0, and
                // that date is loaded first.
                list.sortWith(reverseOrder())
                activity.selectedDate = list[0]
                val files = activity.loadRecordsForDate(list[0])
                activity.runOnUiThread(androidx.media3.common.util.e_2(activity, 10, list, files))
                Unit
            }
            9 -> {
                val activity = target as CameraV2QRcodeConfigActivity
                // The login runs on the calling thread, and only its result is handed to the UI
                // thread.
                val result = CameraV2Manager.INSTANCE.login(activity.deviceUid ?: "", "888888")
                activity.runOnUiThread(androidx.biometric.e_2(27, activity, result))
                Unit
            }
            10 -> {
                val activity = target as CameraV2SearchDeviceActivity
                val result = CameraV2Manager.INSTANCE.login(activity.deviceUid, activity.devicePassword)
                activity.runOnUiThread(androidx.biometric.e_2(28, activity, result))
                Unit
            }
            11 -> {
                val activity = target as CameraV2VoiceConfigActivity
                val result = CameraV2Manager.INSTANCE.login(activity.deviceUid ?: "", "888888")
                activity.runOnUiThread(CallbackRunnable(1, activity, result))
                Unit
            }
            12 -> kotlin.jvm.internal.k.a(target as Array<Any?>)
            13 -> target
            14 -> {
                val holder = target as DeviceItemNewViewHolder
                val view = holder.itemView.findViewById<ImageView>(R.id.iv_sos)
                // No iv_sos view gives null and no animator is created.
                if (view == null) {
                    null
                } else {
                    // The color swings forward and back every 800 ms without end. The listeners
                    // get the animator to handle its end and the view's detach.
                    val animator = ObjectAnimator.ofArgb(view, "backgroundColor", -2130771968, 553648127)
                    animator.duration = 800L
                    animator.repeatCount = ValueAnimator.INFINITE
                    animator.repeatMode = ValueAnimator.REVERSE
                    animator.addListener(AnimatorEndListener(holder, animator))
                    view.addOnAttachStateChangeListener(AnimatorDetachListener(animator))
                    animator
                }
            }
            15 -> ShaderBrushSpan.a(target as ShaderBrushSpan)
            16 -> Handshake.a(target as NoArgFunction)
            17 -> ConnectPlan.b(target as Handshake)
            18 -> Http2Connection.f(target as Http2Connection)
            19 -> RealWebSocket.a(target as RealWebSocket)
            20 -> RealWebSocket.b(target as WebSocketWriter)
            21 -> {
                val resourceFs = target as g
                val classLoader = resourceFs.a
                val fileSystem = resourceFs.b
                // Plain directories on the class path
                val roots = Collections.list(classLoader.getResources(""))
                val directoryRoots = ArrayList<Pair<FileStore, FsPath>>()
                for (url in roots) {
                    // Only file: URLs become directory roots. Other protocols are dropped.
                    val pair = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(fileSystem, FsPathFactory.fromFile(FsPath.FACTORY, File(url.toURI())))
                    }
                    if (pair != null) {
                        directoryRoots.add(pair)
                    }
                }
                // Jar files on the class path, found through their manifests
                val manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<FileStore, FsPath>>()
                for (url in manifests) {
                    val urlText = url.toString()
                    var pair: Pair<FileStore, FsPath>? = null
                    // For example "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives the jar path
                    // "file:/a/b.jar": substring(4, ...) strips "jar:" and the cut ends at the "!"
                    // separator.
                    if (urlText.startsWith("jar:file:")) {
                        val separator = b0_2.J(urlText, 6, "!")
                        if (separator != -1) {
                            val jarPath = FsPathFactory.fromFile(FsPath.FACTORY, File(URI.create(urlText.substring(4, separator))))
                            val handle = fileSystem.openReadOnly(jarPath)
                            val zipFs: ZipFileStore
                            try {
                                // The end of central directory record is at least 22 bytes. A
                                // smaller file cannot hold one.
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The archive comment is at most 65535 bytes, so the record cannot
                                // start more than 64 KiB before the last possible position.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var record: d
                                var commentLength = 0
                                // Scan backwards for the end of central directory record
                                while (true) {
                                    val source = Buffers.buffer(handle.sourceAt(scanOffset))
                                    try {
                                        // The signature is checked at each byte offset, moving
                                        // back one byte per pass until stopOffset.
                                        if (source.readIntLe() == 101010256) {
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // Split archives are rejected: both disk numbers must
                                            // be zero, and the two entry counts must match.
                                            if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                                diskNumber != 0 || diskWithCentralDir != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            source.skip(4L)
                                            // Masking reads the 32-bit offset as unsigned.
                                            val centralDirOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentLength = source.readShortLe().toInt() and 0xffff
                                            // The zip64 record below may replace the count and
                                            // offset, but commentLength is kept from here.
                                            record = d(entryCount, centralDirOffset, commentLength)
                                            // Reading the comment makes a truncated comment fail
                                            // here.
                                            source.readText(commentLength.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    scanOffset--
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                // A zip64 locator may precede the record
                                val locatorOffset = scanOffset - 20
                                // A zip64 locator takes the 20 bytes just before the end record.
                                // At offset 0 there is no room for one.
                                if (locatorOffset > 0L) {
                                    Buffers.buffer(handle.sourceAt(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithZip64 = locator.readIntLe()
                                            val zip64Offset = locator.readLongLe()
                                            // The locator's total disk count must be 1.
                                            if (locator.readIntLe() != 1 || diskWithZip64 != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            Buffers.buffer(handle.sourceAt(zip64Offset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + okio.internal.b_2.g(101075792) +
                                                            " but was " + okio.internal.b_2.g(signature)
                                                    )
                                                }
                                                // Skips the record size (8) and the two version
                                                // fields (2 + 2).
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val diskWithCentralDir = zip64.readIntLe()
                                                val entryCount = zip64.readLongLe()
                                                if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the central directory size to reach its
                                                // offset.
                                                zip64.skip(8L)
                                                val centralDirOffset = zip64.readLongLe()
                                                record = d(entryCount, centralDirOffset, commentLength)
                                            }
                                        }
                                    }
                                }
                                val entries = ArrayList<i>()
                                Buffers.buffer(handle.sourceAt(record.b)).use { centralDir ->
                                    var index = 0L
                                    // Reads exactly record.a entries, starting at the central
                                    // directory offset.
                                    while (index < record.a) {
                                        val entry = okio.internal.b_2.h(centralDir)
                                        // Every local header must come before the central
                                        // directory. Otherwise the directory is treated as
                                        // corrupt.
                                        if (entry.h >= record.b) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only entries passing this check are kept.
                                        if (f.a(g.d, entry.a)) {
                                            entries.add(entry)
                                        }
                                        index++
                                    }
                                }
                                zipFs = ZipFileStore(jarPath, fileSystem, okio.internal.b_2.b(entries))
                            } catch (e: Throwable) {
                                // On failure the handle is closed, and a close error is attached
                                // to the original exception instead of replacing it.
                                try {
                                    handle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            try {
                                // Once the store is built, an error on close is ignored.
                                handle.close()
                            } catch (ignored: Throwable) {
                            }
                            pair = Pair(zipFs, g.e)
                        }
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // Directory roots come before jar roots.
                directoryRoots + jarRoots
            }
            22 -> {
                val serializer = target as PolymorphicTypeSerializer
                val descriptor = Descriptors.build(
                    "kotlinx.serialization.Polymorphic", PolymorphicDescriptorKind.Open.INSTANCE,
                    arrayOf<Descriptor>(), androidx.compose.foundation.contextmenu.c(serializer, 27)
                )
                // Wraps the open polymorphic descriptor together with the serializer's base class.
                ContextDescriptor(descriptor, serializer.baseClass)
            }
            23 -> ((target as ArrayList<*>)[0] as w_2).b()
            24 -> {
                val descriptor = target as DescriptorImpl
                DescriptorHelpers.fromDescriptor(descriptor, descriptor.elements)
            }
            else -> {
                val serializer = target as ObjectTypeSerializer
                Descriptors.build(
                    "kotlin.Unit", StructureDescriptorKind.ObjectKind.INSTANCE,
                    arrayOf<Descriptor>(), androidx.compose.foundation.contextmenu.c(serializer, 28)
                )
            }
        }
    }
}
