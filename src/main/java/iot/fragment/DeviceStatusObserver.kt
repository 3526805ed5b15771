/*
 * Mirrors one sub-device channel's on/off state from each incoming protocol message into one of
 * three config fragments. The branch value picks the fragment: 1 for
 * ConfigEditMoreDeviceName3Fragment, 0 for ConfigEditMoreDeviceName2Fragment, and anything else
 * for ConfigEditMoreDeviceNameFragment. Each branch runs the same decode. The message must carry
 * the fragment's sub-device number, the sub-device type must be in a fixed list, and the channel
 * field in the data must match deviceIndex. The state field then selects on, off or no change.
 */
package iot.fragment

import androidx.lifecycle.Observer
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SubDeviceNameAddBean

/**
 * fragment must be the concrete class its branch casts to. deviceIndex is 1-based: it is compared
 * against the channel field and also used as list position deviceIndex - 1.
 */
class DeviceStatusObserver(val fragment: BaseBindingFragment<*>, val deviceIndex: Int, val branch: Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (branch) {
            1 -> {
                fragment as ConfigEditMoreDeviceName3Fragment
                val s = t as ProtocolBean
                // Messages for other sub-devices are ignored, because order_number must equal the
                // fragment's subnum.
                if (fragment.subDevice?.subnum?.equals(s.order_number)!!) {
                    try {
                        // p holds the outcome: 0 means the channel reported on, 1 means off, and 2
                        // leaves the UI untouched (blank or unlisted type, or another channel).
                        val p = if (fragment.subDevice?.type.isNullOrBlank()) 2 else {
                            when (fragment.subDevice?.type) {
                                "01", "03", "06", "07", "13", "16", "17", "35", "36", "39", "3A", "3B", "44", "45", "61", "64", "67", "7B", "7C", "7D" -> {
                                    // Characters 4–5 of data hold the channel and are compared
                                    // with toHexByteUpper(deviceIndex). If data is null, this
                                    // comparison is false and p becomes 2.
                                    if (AppLinkUtils.toHexByteUpper(deviceIndex) == s.data?.substring(4, 6)) {
                                        // Characters 6–7 hold the state: "01" parses to 1 and
                                        // gives p = 0, while "00" or any other value gives p = 1.
                                        // Data shorter than eight characters throws, and the catch
                                        // only logs it.
                                        if (s.data?.substring(6, 8)?.toInt(16) == 0x01) 0
                                        else 1
                                    } else 2
                                }
                                else -> 2
                            }
                        }

                        when (p) {
                            0 -> {
                                //列表选中信息
                                (fragment.subDeviceList[deviceIndex - 1] as SubDeviceNameAddBean).isOpen = true
                                fragment.addDeviceNameAdapter.notifyDataSetChanged()
                            }

                            1 -> {
                                //列表选中信息
                                (fragment.subDeviceList[deviceIndex - 1] as SubDeviceNameAddBean).isOpen = false
                                fragment.addDeviceNameAdapter.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            0 -> {
                // Same decode as branch 1, but this fragment applies the state itself: p = 0 calls
                // setNotEnable and p = 1 calls setEnable.
                fragment as ConfigEditMoreDeviceName2Fragment
                val bean = t as ProtocolBean
                if (fragment.subDevice?.subnum?.equals(bean.order_number)!!) {
                    try {
                        val p = if (fragment.subDevice?.type.isNullOrBlank()) 2 else {
                            when (fragment.subDevice?.type) {
                                "01", "03", "06", "07", "13", "16", "17", "35", "36", "39", "3A", "3B", "44", "45", "61", "64", "67", "7B", "7C", "7D" -> {
                                    if (AppLinkUtils.toHexByteUpper(deviceIndex) == bean.data?.substring(4, 6)) {
                                        if (bean.data?.substring(6, 8)?.toInt(16) == 0x01) 0
                                        else 1
                                    } else 2
                                }
                                else -> 2
                            }
                        }

                        when (p) {
                            0 -> {
                                //列表选中信息
                                fragment.setNotEnable(deviceIndex)
                            }

                            1 -> {
                                //列表选中信息
                                fragment.setEnable(deviceIndex)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                fragment as ConfigEditMoreDeviceNameFragment
                val s = t as ProtocolBean
                if (fragment.subDevice?.subnum?.equals(s.order_number)!!) {
                    try {
                        val p = if (fragment.subDevice?.type.isNullOrBlank()) 2 else {
                            // This list lacks 36, 7B, 7C and 7D, so in this branch those types
                            // fall to else and leave the switches alone.
                            when (fragment.subDevice?.type) {
                                "01", "03", "06", "07", "13", "16", "17", "35", "39", "3A", "3B", "44", "45", "61", "64", "67" -> {
                                    if (AppLinkUtils.toHexByteUpper(deviceIndex) == s.data?.substring(4, 6)) {
                                        if (s.data?.substring(6, 8)?.toInt(16) == 0x01) 0
                                        else 1
                                    } else 2
                                }
                                else -> 2
                            }
                        }

                        when (p) {
                            // p = 0 checks the switch at deviceIndex and p = 1 unchecks it. p = 2
                            // matches no case and does nothing.
                            0 -> {
                                //列表选中信息
                                fragment.checkSwitch(deviceIndex)
                            }

                            1 -> {
                                //列表选中信息
                                fragment.uncheckSwitch(deviceIndex)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
