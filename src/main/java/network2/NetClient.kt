package network2

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.net.JsonResultBean
import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import com.net.JsonResultListBeanNew2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import zhy.iot.R

/**
 * The Retrofit client of the cloud API ([IotApiService], RxJava 2 calls, Gson answers) and the
 * checks of its answers. The base URL is the system property [BASE_URL_PROPERTY] when it is set (a
 * stand-in server on this machine), else [BASE_URL]; the client is built anew when it changes.
 */
class NetClient private constructor(private val baseUrl: String) {

    @JvmField
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> getService(service: Class<T>): T = retrofit.create(service)

    companion object {
        private const val TAG = "NetClient"

        const val BASE_URL = "https://service.example/"

        const val BASE_URL_PROPERTY = "iot.api.url"

        private var current: NetClient? = null

        val instance: NetClient
            @JvmName("currentInstance")
            get() = getInstance()

        @JvmStatic
        @Synchronized
        fun getInstance(): NetClient {
            val url = System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL
            val client = current
            if (client != null && client.baseUrl == url) return client
            return NetClient(url).also { current = it }
        }

        /**
         * True when [result] is an answer envelope with code 0. A failed answer shows the server's
         * message; null or anything else is a failure.
         */
        @JvmStatic
        fun checkResult(result: Any?): Boolean {
            val code: Int
            val msg: String?
            when (result) {
                is JsonResultBean<*> -> { code = result.code; msg = result.msg }
                is JsonResultBeanNew<*> -> { code = result.code; msg = result.msg }
                is JsonResultListBeanNew<*> -> { code = result.code; msg = result.msg }
                is JsonResultListBeanNew2<*, *> -> { code = result.code; msg = result.msg }
                else -> return false
            }
            if (code == 0) return true
            Log.w(TAG, "result code $code: $msg")
            if (!msg.isNullOrEmpty()) ToastUtils.showShort(msg)
            return false
        }

        @JvmStatic
        fun checkBaseResult(result: Any?): Boolean = checkResult(result)

        @JvmStatic
        fun checkListResult(result: Any?): Boolean = checkResult(result)

        @JvmStatic
        fun isSuccess(result: Any?): Boolean = checkResult(result)

        /** A call that failed before an answer came (no network, timeout, unreadable answer). */
        @JvmStatic
        fun handleError(e: Throwable) {
            Log.e(TAG, "request failed", e)
            ToastUtils.showShort(R.string.net_loaddata_error)
        }

        @JvmStatic
        fun onError(e: Throwable) = handleError(e)
    }
}
