package com.bumptech.glide

import android.content.Context
import android.support.v4.media.concatThreeStrings
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.bumptech.glide.load.resource.bitmap.m
import com.socks.library.KLog
import com.warkiz.tickseekbar.TickSeekBar
import content.ContentTypeFilter
import content.MediaType
import encoding.DataEncoder
import encoding.EncodeOptions
import functions.BinaryMapper
import functions.BooleanSource
import functions.Command
import functions.Condition
import functions.PairConsumer
import functions.TernaryMapper
import functions.ValueConsumer
import functions.ValueMapper
import handlers.EventHandler
import ipcamera.util.CameraV2Helpers
import lambdas.OneArgFunction
import photo.ZoomAttacher
import seekbar.BrightnessListener
import seekbar.ProgressValue
import serial.ValueSerializer
import sources.SourceProvider
import sources.SourceReader
import storage.ContextStorage
import transition.DisplayTransition
import transition.NoOpTransition
import transition.TransitionProvider
import zhy.iot.AppLinkUtils
import app.iot.activity.DeviceKettleActivity
import app.iot.activity.DeviceLampActivity
import app.iot.activity.DeviceTemperature2Activity
import app.iot.activity.DeviceTemperature485Activity
import app.iot.activity.DeviceTemperature485kailiActivity
import app.iot.activity.DeviceVrvControl3Activity
import app.iot.activity.SceneCallbackAdapter
import zhy.iot.databinding.ActivityDeviceKettleBinding
import zhy.iot.databinding.ActivityDeviceLampBinding
import zhy.iot.databinding.ActivityDeviceTemperature2Binding
import zhy.iot.databinding.ActivityDeviceTemperature485Binding
import zhy.iot.databinding.ActivityDeviceVrvControl3Binding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import kotlin.reflect.KClass

/**
 * One class serves many interfaces. kind picks the branch in methods that switch on it, and target
 * must have the type that branch casts to, or a ClassCastException follows.
 */
class g : m, EventHandler, TransitionProvider, ContentTypeFilter, ValueConsumer, ValueMapper, Condition,
    PairConsumer, SourceReader, SourceProvider, kotlinx.serialization.modules.g, DataEncoder, BrightnessListener {
    val kind: Int
    var target: Any? = null

    companion object {

        @JvmField
        var instance: g? = null

        /**
         * Lazily created with kind 18, so the target is the package-named SharedPreferences. Later
         * calls ignore their context argument.
         */
        @JvmStatic
        fun getInstance(context: Context): g {
            if (instance == null) {
                instance = g(context, 18)
            }
            return instance as g
        }

    }

    constructor() {
        this.kind = 3
    }

    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.target = obj
    }

    constructor(regex: Regex, linkedHashMap: LinkedHashMap<*, *>) {
        this.kind = 4
        this.target = regex
    }

    constructor(source: f) {
        this.kind = 0
        // The map is copied before wrapping, so later changes to source.a do not show here.
        this.target = Collections.unmodifiableMap(HashMap(source.a))
    }

    constructor(input: io.ktor.utils.io.jvm.javaio.a_2) {
        this.kind = 15
        this.target = kotlinx.serialization.json.internal.j(input, kotlin.text.c.b)
    }

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> this.target = ContextStorage(context, 0)
            else -> this.target = context.getSharedPreferences(context.getPackageName(), 0)
        }
    }

    /**
     * Kinds 7 and 8 unpack an argument array of exact size. Other kinds sort value in place with
     * the target comparator and return that same list, so value must be mutable.
     */
    override fun apply(value: Any?): Any? {
        when (this.kind) {
            7 -> {
                val args = value as Array<*>
                if (args.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got ${args.size}")
                }
                return (this.target as BinaryMapper).apply(args[0], args[1])
            }
            8 -> {
                val args = value as Array<*>
                if (args.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got ${args.size}")
                }
                val mapper = this.target as TernaryMapper
                // Kind 8's target must also be a SceneCallbackAdapter. The result is "OK" whatever
                // the callback does.
                val callback = (mapper as SceneCallbackAdapter).callback as kotlinx.coroutines.k
                callback.invoke(args[0], args[1], args[2])
                return "OK"
            }
            else -> {
                val list = value as MutableList<Any?>
                Collections.sort(list, this.target as Comparator<Any?>)
                return list
            }
        }
    }

    override fun test(value: Any?): Boolean {
        when (this.kind) {
            9 -> {
                return !(this.target as BooleanSource).getAsBoolean()
            }
            else -> {
                // Other kinds hand value and target to ObjectHelper.equals.
                return io.reactivex.internal.functions.ObjectHelper.equals(value, this.target)
            }
        }
    }

    /**
     * The argument is ignored and the Command simply runs.
     */
    override fun accept(value: Any?) {
        (this.target as Command).run()
    }

    /**
     * The key is the mapper's result for obj2, so a repeated key replaces the earlier entry.
     */
    override fun accept(obj: Any?, obj2: Any?) {
        (obj as MutableMap<Any?, Any?>).put((target as ValueMapper).apply(obj2), obj2)
    }

    /**
     * These registrations forward to the module builder in target, always with the last flag true.
     */
    override fun g(kClass: KClass<*>, serializer: ValueSerializer) {
        (this.target as kotlinx.serialization.modules.f).i(kClass, kotlinx.serialization.modules.a_2(serializer), true)
    }

    override fun f(kClass: KClass<*>, provider: OneArgFunction) {
        (this.target as kotlinx.serialization.modules.f).d(kClass, provider, true)
    }

    override fun j(kClass: KClass<*>, provider: OneArgFunction) {
        (this.target as kotlinx.serialization.modules.f).i(kClass, kotlinx.serialization.modules.b_2(provider), true)
    }

    override fun c(kClass: KClass<*>, provider: OneArgFunction) {
        (this.target as kotlinx.serialization.modules.f).e(kClass, provider, true)
    }

    override fun a(kClass: KClass<*>, subclass: KClass<*>, serializer: ValueSerializer) {
        (this.target as kotlinx.serialization.modules.f).h(kClass, subclass, serializer, true)
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // read() yields 0..255 or -1. End of stream becomes EndOfFileException, so callers never
        // receive -1.
        val read = (this.target as InputStream).read()
        if (read != -1) {
            return read.toShort()
        }
        throw EndOfFileException()
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Big-endian: bytes 0x12 then 0x34 give 0x1234 (4660). Kotlin evaluates the left read
        // first.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    override fun accepts(contentType: MediaType): Boolean {
        return contentType.matches(this.target as MediaType)
    }

    /**
     * Copies the whole stream into file through a 64 KiB pooled buffer. An IOException gives
     * false, logged only when DEBUG is loggable. A null file throws NullPointerException past the
     * catch, but the buffer still returns to the pool.
     */
    override fun encode(obj: Any, file: File?, options: EncodeOptions?): Boolean {
        val inputStream = obj as InputStream
        val pool = this.target as com.bumptech.glide.load.engine.bitmap_recycle.j
        val buffer = pool.c(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            // Closing inside the try makes a failed flush count as failure.
            fileOutputStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Close again quietly and hand the buffer back to the pool whatever happened
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: IOException) {
                }
            }
            pool.g(buffer)
        }
        return success
    }

    /**
     * Short reads are retried until byteCount bytes arrive or the stream ends, and a partial count
     * is returned. It throws only when the stream ended before any byte. A byteCount of 0 returns
     * 0.
     */
    override fun read(buffer: ByteArray, byteCount: Int): Int {
        var total = 0
        var read = 0
        while (total < byteCount) {
            read = (this.target as InputStream).read(buffer, total, byteCount - total)
            if (read == -1) {
                break
            }
            total += read
        }
        return if (total == 0 && read == -1) {
            throw EndOfFileException()
        } else {
            total
        }
    }

    /**
     * Returns the bytes actually passed over, fewer if the stream ends. A negative count skips
     * nothing.
     */
    override fun skip(byteCount: Long): Long {
        val inputStream = this.target as InputStream
        if (byteCount < 0) {
            return 0
        }
        var remaining = byteCount
        while (remaining > 0) {
            var skip = inputStream.skip(remaining)
            if (skip > 0) {
                remaining -= skip
            } else if (inputStream.read() == -1) {
                break
            } else {
                // skip() made no progress, so a single byte was read instead
                skip = 1
                remaining -= skip
            }
        }
        return byteCount - remaining
    }

    /**
     * Memory-cache hits get no transition. Other sources share one c(1), created on first use and
     * kept in target.
     */
    override fun getResourceCache(source: DataSource): DisplayTransition {
        if (source == DataSource.MEMORY_CACHE) {
            return NoOpTransition.INSTANCE
        }
        if (this.target == null) {
            this.target = com.bumptech.glide.c(1)
        }
        return this.target as c
    }

    fun onScale(scale: Float, focusX: Float, focusY: Float) {
        val attacher = this.target as ZoomAttacher
        // Zooming in is only allowed below the limit; zooming out always is
        if (!(attacher.currentScale() < attacher.scaleLimit) && !(scale < 1.0f)) {
            return
        }
        attacher.scaleMatrix.postScale(scale, scale, focusX, focusY)
        attacher.applyMatrix()
    }

    /**
     * Kinds 24 and 25 ignore a null value, while the others show "null℃". Kind 25 shows five times
     * the tick: 20 becomes 100%.
     */
    override fun showTemperature(progressValue: ProgressValue?) {
        when (this.kind) {
            24 -> {
                if (progressValue != null) CameraV2Helpers.removeAll(progressValue.progress, "℃", ((this.target as DeviceKettleActivity).binding as ActivityDeviceKettleBinding).tvTemperature)
            }
            25 -> {
                if (progressValue != null) CameraV2Helpers.removeAll(progressValue.progress * 5, "%", ((target as DeviceLampActivity).binding as ActivityDeviceLampBinding).tvBrightness)
            }
            26 -> ((target as DeviceTemperature2Activity).binding as ActivityDeviceTemperature2Binding).tvTemperature.setText(progressValue?.progress.toString() + "℃")
            27 -> ((target as DeviceTemperature485Activity).binding as ActivityDeviceTemperature485Binding).tvTemperature.setText(progressValue?.progress.toString() + "℃")
            28 -> ((target as DeviceTemperature485kailiActivity).binding as ActivityDeviceTemperature485Binding).tvTemperature.setText(progressValue?.progress.toString() + "℃")
            else -> ((target as DeviceVrvControl3Activity).binding as ActivityDeviceVrvControl3Binding).tvTemperature.setText(progressValue?.progress.toString() + "℃")
        }
    }

    override fun onProgressChanged(bar: TickSeekBar) {
        when (this.kind) {
            24 -> {
                val context = this.target as DeviceKettleActivity
                context.deviceBean?.temperature = AppLinkUtils.toHexByteUpper(bar.progress)
                // Falls back to "00" when deviceBean is null, since nothing was stored.
                val temperature = context.deviceBean?.temperature ?: "00"
                val str = concatThreeStrings("02020142", temperature, "000000")
                context.sendCommand(str)
            }
            25 -> {
                val progress = bar.progress
                val context = this.target as DeviceLampActivity
                // The raw tick goes to the lamp, not the 5x value shown on screen.
                val str2 = concatThreeStrings("0203010000", AppLinkUtils.toHexByteUpper(progress), "000000000000F2")
                context.sendCommand(str2)
            }
            26 -> {
                val progress = bar.progress
                KLog.e("iotApp", progress)
                val context = this.target as DeviceTemperature2Activity
                // A null deviceBean passes a null model.
                context.sendCommand(concatThreeStrings("05", context.deviceBean?.model, AppLinkUtils.toHexByteUpper(progress)))
            }
            27 -> {
                val progress = bar.progress
                KLog.e("iotApp", progress)
                val context = this.target as DeviceTemperature485Activity
                context.sendControlCommand("9C9110" + AppLinkUtils.toHexByteUpper(progress))
            }
            28 -> {
                val progress = bar.progress
                KLog.e("iotApp", progress)
                val context = this.target as DeviceTemperature485kailiActivity
                context.sendControlCommand("0500" + AppLinkUtils.toHexByteUpper(progress))
            }
            else -> {
                val context = this.target as DeviceVrvControl3Activity
                val progress = bar.progress
                KLog.e("iotApp", progress)
                // Stored as a decimal string, unlike kind 24's hex, and set before the command is
                // sent.
                context.deviceBean?.temperature = progress.toString()
                context.sendControlCommand(false)
            }
        }
    }

}
