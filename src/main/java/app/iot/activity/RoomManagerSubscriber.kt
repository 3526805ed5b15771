/*
 * Observes room management requests. A result that passes CameraV2Helpers.checkResult first posts
 * a home page update and then reloads the rooms. Errors go to NetClient.handleError, and subscribe
 * and complete do nothing.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import iot.fragment.HomeNewFragment

class RoomManagerSubscriber(private val activity: RoomManagerActivity):ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: Any) {
        // A value that is not a JsonResultBeanNew throws ClassCastException here.
        val bean = t as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(bean, "resultBean",bean)) {
            HomeNewFragment.postHomePageUpdate()
            val v: RoomManagerActivity.Companion= RoomManagerActivity.Companion
            activity.loadRooms()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {

    }
}
