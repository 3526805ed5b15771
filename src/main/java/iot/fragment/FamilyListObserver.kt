/*
 * Turns a family list response into the family popup and message badge of HomeNewFragment. onNext
 * sorts the families, moves the current family to the front and puts a manager entry before it.
 * For the linkAccount action it also stores the linked account's credentials. It then shows or
 * hides view l and, unless refreshList is set, opens the popup anchored on binding.m.
 */
package iot.fragment

import android.view.View
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.FamilyBean

/**
 * userId and userToken are used only when action is linkAccount; with refreshList true only the
 * badge is updated and no popup opens.
 */
class FamilyListObserver(
    private val homeFragment:HomeNewFragment,
    private val action:String,
    private val userId:String,
    private val userToken:String,
    private val refreshList:Boolean
):ResultObserver<Any> {
    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(any: Any?) {
        val resultBean=any as JsonResultListBeanNew<FamilyBean>
        if(CameraV2Helpers.checkListResult(resultBean,"resultBean",resultBean!!)) {
            // A missing list becomes empty, so the manager entry is still added and the popup can
            // open with that one entry.
            var list = resultBean.data?.list ?: ArrayList()
            if(list.size>1){
                list.sortWith(FamilyMessageComparator())
                // Example: sorted [A, B, C] with current family C at index 2 becomes [C, A, B]; an
                // index of 0 or -1 leaves the sorted order unchanged.
                val targetIndex=list.indexOfFirst {
                    it.id==BaseApplication.currentFamilyId
                }
                if(targetIndex>0){
                    val targetFamily=list.removeAt(targetIndex)
                    list.add(0,targetFamily)
                }
            }
            // The fragment may already be detached when the response arrives
            val managerName = if (homeFragment.context != null && homeFragment.isAdded) {
                homeFragment.getString(R.string.family_manager)
            } else {
                "Manager"
            }
            // The manager entry with id -1 goes in front of every family, so the current family
            // ends up at index 1.
            list.add(
                0,
                FamilyBean(
                    "-1",
                    null,
                    null,
                    managerName,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            // Only the linkAccount action, whose list was asked for as the master account, stores
            // the userId and gives the linked account its own token back.
            if(action=="linkAccount"){
                SpUtils.putValue(null, "userId", userId)
                BaseApplication.setUserToken(userToken)
            }
            // If any entry has has_message above zero, view l is shown; otherwise it is hidden.
            val i = if(list.isNotEmpty()){
                list.count { it.has_message > 0 }
            }else 0
            try {
                if (i > 0) {
                    homeFragment.binding.let {
                        it.l.visibility=View.VISIBLE
                    }
                } else {
                    homeFragment.binding.let {
                        it.l.visibility=View.GONE
                    }
                }
                if(!refreshList){
                    homeFragment.showFamilyPopup(homeFragment.binding.m,list)
                }
            }catch (e:Exception){

            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

}
