/*
 * Handles clicks in the dialogs of DeviceLock2Activity, with the constructor's selector choosing
 * the behaviour and the activity's fields holding the shared state. Selector 0 opens a bottom
 * popup from popup_lock_remote, hands its icons and text views to the activity, spins the first
 * icon without end and dims the activity window. Selectors 1 and 3 act on the tapped list item,
 * either fetching devices by a type string or binding a stored bean to the current device; 2 and
 * any other value fetch straight away.
 */
package app.iot.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import com.utils.DensityUtils
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceLock2Binding

class DeviceLock2ClickListener(val activity: DeviceLock2Activity, val selector:Int):
    DialogInterface.OnClickListener {
    override fun onClick(dialog:DialogInterface?, which: Int) {
        when(selector){
            0->{
                activity.popupState = 1
                val binding=(activity.getBinding() as ActivityDeviceLock2Binding)
                                    // Any popup still open is dismissed and cleared first, so only
                                    // the one built below stays on screen.
                                    if(activity.popup!=null){
                                        activity.popup!!.dismiss()
                                    }
                                    activity.popup=null
                                    val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                    val view:View = inflater.inflate(R.layout.popup_lock_remote, null, true)
                                    val main:ViewGroup = view as ViewGroup
                                    // The activity keeps these views and the success icon's frame
                                    // animation so its own code can update them after this method
                                    // returns.
                                    activity.firstIcon=main.findViewById(R.id.iv_step)
                                    activity.secondIcon=main.findViewById(R.id.iv_success)
                                    activity.statusText=main.findViewById(R.id.tv_opening)
                                    activity.timeText=main.findViewById(R.id.tv_opened)
                                    activity.frameAnimation=activity.secondIcon?.drawable as AnimationDrawable
                                    main.findViewById<TextView>(R.id.tv_close)?.setOnClickListener(
                                        DeviceLock2ViewClickListener(activity,1)
                                    )
                                    main.isFocusable = true
                                    main.isFocusableInTouchMode = true

                // The popup spans the full width and is 300 dp tall, converted to pixels for the
                // screen density.
                val screenHeight = DensityUtils.dpToPx(300.0f)
                                    activity.popup=PopupWindow(main, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight,true)
                                    activity.popup?.animationStyle= R.style.popWindowUpAnim
                                    activity.popup?.isFocusable=false
                                    activity.popup?.isOutsideTouchable = false
                                    activity.popup?.showAtLocation(binding.cardView, Gravity.BOTTOM, 0, 0)
                                    activity.popup?.update()
                                    activity.popup?.setOnDismissListener(
                                        PopupDismissListener(activity,0)
                                    )
                                    // Going from 360 to 0 degrees turns the icon
                                    // counter-clockwise, one turn every 1700 ms at a linear rate
                                    // with no end, until activity.animator is cancelled.
                                    val ro=ObjectAnimator.ofFloat(activity.firstIcon, "rotation", 360f, 0f)	//属性旋转
                                    activity.animator=ro
                                    ro?.duration=1700
                                    ro?.interpolator=LinearInterpolator()
                                    ro?.repeatCount=ValueAnimator.INFINITE
                                    ro?.start()
                                    // An alpha of 0.7 dims the activity window behind the popup;
                                    // nothing in this method restores it.
                                    val lp: WindowManager.LayoutParams? = activity.window?.attributes
                                    lp?.alpha = 0.7f
                                    activity.window?.attributes = lp
            }
            1->{
                // which is the index of the tapped list item; button presses pass negative
                // constants, so they match neither branch and nothing happens.
                when(which){
                    0->{
                        activity.fetchDevicesByType("56")
                    }
                    1->{
                        // Binds pendingBean to the current device id with the flag true; selector
                        // 3 does the same with boundBean and false.
                        activity.bindAttachedDevice(activity.deviceBean?.id,"1",activity.pendingBean,true)
                    }
                }
            }
            2->{
                activity.fetchDevicesByType("56")
            }
            3->{
                when(which){
                    0->{
                        activity.fetchDevicesByType("switch,button")
                    }
                    1->{
                        activity.bindAttachedDevice(activity.deviceBean?.id,"1",activity.boundBean,false)
                    }
                }
            }
            else->{
                activity.fetchDevicesByType("switch,button")
            }
        }
    }
}
