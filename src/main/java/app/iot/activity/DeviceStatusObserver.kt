/*
 * Decodes status updates delivered to an androidx.lifecycle Observer, writes the results into
 * device beans, and refreshes the adapter of the screen that shows them. The kind field, fixed at
 * construction, selects how source and target are cast and which payload onChanged expects:
 * ProtocolBean hex frames, OnOffBean online flags, or a GroupControlBean for a group. Most frame
 * branches follow the same order. They check freshness, store the frame, require the reply's
 * order_number to match the bound device's subnum, and call DeviceCache.updateOfflineStatus. They
 * then slice fixed two-character hex fields according to the device type code. No cast is checked,
 * so kind, device, source and target must be built to agree.
 */
package app.iot.activity

import androidx.lifecycle.Observer
import com.socks.library.KLog
import com.utils.ToastUtils
import app.ui.listener.CommandResult
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.adapter.DeviceItem
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.Device
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.GroupBean
import zhy.iot.bean.GroupControlBean
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.TypeMac
import zhy.iot.bean.VrvBean
import iot.fragment.DeviceListFragment
import iot.fragment.DeviceListLazyFragment
import iot.fragment.HomeFragment
import iot.fragment.MacSubDeviceFragment

/**
 * Shared observer for device updates; [kind] selects the screen ([target]) and the kind of payload handled.
 */
class DeviceStatusObserver : Observer<Any?> {
    /**
     * The device bean this observer is bound to. Its subnum and fenlunum decide which frames are
     * accepted, and many decoded fields are written to it. For kind 9 it must be a GroupBean. For
     * kind 2 it is used only for the zj_type 57 reply.
     */
    val device: DeviceBean
    /**
     * The companion object cast in onChanged. It is a CommandResult for frame kinds 0, 3, 5, 7 and
     * 12, a Device for the online kinds, a VrvBean for kind 2, and a DeviceItem for kinds 9 and
     * 10.
     */
    val source: Any
    /**
     * The screen whose adapter is refreshed and which supplies strings and toasts. It is
     * DeviceSearchActivity for kinds 0 and 1, DeviceVrvListActivity for 2, MacSubDeviceActivity
     * for 3 and 4, DeviceListFragment for 5 and 6, DeviceListLazyFragment for 7 and 8,
     * HomeFragment for 9 to 11, and MacSubDeviceFragment for 12 and any other value.
     */
    val target: Any
    /**
     * Selects the branch in onChanged. Any value outside 0 to 12 falls into the final on/off
     * branch for MacSubDeviceFragment.
     */
    val kind: Int

    /**
     * Fixes kind to 2. Parsed VRV fields go to the VrvBean's deviceBean, while device is used for
     * the zj_type 57 reply.
     */
    constructor(source: VrvBean, target: DeviceVrvListActivity, device: DeviceBean) {
        this.source = source
        this.target = target
        this.device = device
        this.kind = 2
    }

    /**
     * Runs once for each emission of the observed value. Each branch casts value, source and
     * target to its own types without checking, so a payload of another type throws
     * ClassCastException before any state changes. Frame branches catch exceptions only around the
     * per-type parsing. A frame too short for a slice is printed, fields already written keep
     * their new values, and the adapter is still refreshed unless a return inside the try ran
     * first.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0: a ProtocolBean reply for a row on DeviceSearchActivity.
            0 -> {
                val result = source as CommandResult
                val device = result.device
                val activity = target as DeviceSearchActivity
                val adapter = activity.deviceItemAdapter
                val protocolBean = value as ProtocolBean
                // Replies that AppLinkUtils.isRequestTimedOut rejects by changeTime are dropped
                // before any bean is touched or the adapter refreshed.
                if (AppLinkUtils.isRequestTimedOut(protocolBean.changeTime)) return

                // The frame is attached to the bound device before the order check, so a reply
                // carrying another order_number is still stored here even though it is not parsed.
                this.device.protocolBean = protocolBean
                val data = protocolBean.data
                // Continues only when the bound subnum equals the reply's order_number and data
                // has text. After this check, data is smart-cast to a non-null String for the
                // slices below.
                if (!(this@DeviceStatusObserver.device.subnum?.equals(protocolBean.order_number)!! && !data.isNullOrEmpty())) return
                // Only replies that pass both the freshness check and the order check reach
                // DeviceCache.
                DeviceCache.getInstance().updateOfflineStatus(this.device)
                try {
                    // Dispatches on the bound device's type code. Most branches compare the third
                    // hex pair (chars 4..6) with fenlunum run through AppLinkUtils.parseHexByte,
                    // so a frame whose third pair differs writes nothing, yet it still triggers
                    // the refresh at the end.
                    when (this@DeviceStatusObserver.device.type) {
                        "5A" -> {
                            // The 5A layout needs a first pair of 02 and a third pair of 01. The
                            // third pair is then compared again with the parsed fenlunum, so only
                            // a device whose fenlunum parses to 01 is updated.
                            if (data.substring(0, 2) == "02") {
                                if (data.substring(4, 6) == "01") {
                                    val fenlunum = this@DeviceStatusObserver.device.fenlunum
                                    // When fenlunum is null, the left side is null and never
                                    // equals a two-character slice, so nothing in this block runs.
                                    if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                        device.kgstatus = data.substring(6, 8)
                                        this@DeviceStatusObserver.device.speed = data.substring(8, 10)
                                        this@DeviceStatusObserver.device.model = data.substring(12, 14)
                                        // substring(14, 18) either returns four characters or
                                        // throws into the catch below. The value is read as hex
                                        // and divided by 10 with integer division. For example,
                                        // 00FA is 250 and gives "25", and 00FF is 255 and also
                                        // gives "25".
                                        if (data.substring(14, 18).isNotEmpty()) {
                                            this@DeviceStatusObserver.device.temperature =
                                                (data.substring(14, 18).toInt(16) / 10).toString()
                                        }
                                    }
                                }
                            }
                        }
                        "2F", "72", "7E", "04", "05" -> {
                            // For these type codes, a fourth pair of 0A or 0B returns at once.
                            // That leaves kgstatus unchanged and skips the refresh at the end of
                            // the branch.
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                if (data.substring(6, 8) == "0A") {
                                    return
                                } else if (data.substring(6, 8) == "0B") {
                                    return
                                }
                                device.kgstatus = data.substring(6, 8)
                                // The fifth pair is read as hex, so it ranges from 0 to 255. Only
                                // 0..100 goes through the version rules. For example, 32 is 50 and
                                // is accepted, while 88 is 136 and falls to the final else, which
                                // returns silently without a refresh.
                                val jindu = data.substring(8, 10).toInt(16)
                                when {
                                    jindu in 0..100 -> {
                                        var version = device.version
                                        when {
                                            // An eight-character version keeps only its last six
                                            // characters, so "xx191124" becomes "191124". Any
                                            // other length is compared as it stands. A version
                                            // that is not all digits makes toInt throw into the
                                            // catch, leaving kgstatus already written but jindu
                                            // unchanged.
                                            version != null && version.length == 8 -> {
                                                version = version.substring(2, 8)
                                            }
                                        }
                                        when {
                                            // From 191124 upward, the received pair is stored.
                                            version != null && version.toInt() >= 191124 -> {
                                                // The stored value stays as two hex characters, for
                                                // example "32", and is not converted to decimal.
                                                device.jindu = data.substring(8, 10)
                                            }
                                            version != null && version.toInt() == 191118 -> {
                                                val progress = data.substring(8, 10)
                                                val progress2 = data.substring(8, 10).toInt(16)
                                                // At exactly 191118 the pair is clamped. A value of
                                                // 05 or below becomes "00", 5F (95) or above becomes
                                                // "64" (100 in hex), and anything in between is
                                                // kept. For example, 03 gives "00", 60 gives "64",
                                                // and 32 stays "32".
                                                device.jindu = if (progress2 > 5) if (progress2 < 95) progress else "64" else "00"
                                            }
                                            else -> {
                                                // For any other version, or a null one, jindu
                                                // follows the status pair written just above: 01
                                                // gives "00", 02 gives "64", and 03 copies the
                                                // received pair. Any other status leaves jindu as it
                                                // was.
                                                when (device.kgstatus) {
                                                    "01" -> device.jindu = "00"
                                                    "02" -> device.jindu = "64"
                                                    "03" -> device.jindu = data.substring(8, 10)
                                                }
                                            }
                                        }
                                    }
                                    // Values above 100 other than 88 show curtain_need_check with
                                    // the bound device's title, then return before the refresh, so
                                    // the row keeps its previous progress on screen.
                                    data.substring(8, 10) != "88" -> {
                                        val title = this@DeviceStatusObserver.device.title
                                        val string = activity.getString(R.string.curtain_need_check, title)
                                        activity.showToast(string)
                                        return
                                    }
                                    else -> return
                                }
                            }
                        }
                        "08", "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                            // These codes take the status from the fourth pair and the brightness
                            // from chars 16..18, keeping both as raw hex pairs. Chars 8..16 are
                            // not read.
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                device.brightness = data.substring(16, 18)
                            }
                        }
                        "09" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                device.brightness = data.substring(16, 18)
                                // 09 also stores six characters from chars 8..14, upper-cased, as
                                // color.
                                device.color = data.substring(8, 14).uppercase()
                            }
                        }
                        "2E", "46", "66" -> {
                            // These codes read model from the fifth pair and speed from the
                            // seventh. The ninth and tenth pairs are converted from hex to decimal
                            // strings with no scaling, so 1A gives "26", unlike the division by 10
                            // used for 5A.
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                this@DeviceStatusObserver.device.model = data.substring(8, 10)
                                this@DeviceStatusObserver.device.speed = data.substring(12, 14)
                                if (data.substring(16, 18).isNotEmpty()) {
                                    this@DeviceStatusObserver.device.ambient_temperature = data.substring(16, 18)
                                        .toInt(16).toString()
                                }
                                if (data.substring(18, 20).isNotEmpty()) {
                                    this@DeviceStatusObserver.device.temperature = data.substring(18, 20)
                                        .toInt(16).toString()
                                }
                            }
                        }
                        else -> {
                            // Every other type code, including the 2E family when it is not
                            // matched above, updates only the status pair.
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This refresh runs after success or after a caught failure, but not after an
                // early return inside the try.
                adapter.notifyDataSetChanged()
            }
            // Kind 1: an OnOffBean for DeviceSearchActivity. The adapter is refreshed whenever the
            // timestamp passes, even if the mac does not match.
            1 -> {
                val sourceDevice = source as Device
                val activity = target as DeviceSearchActivity
                val adapter = activity.deviceItemAdapter
                val status = value as OnOffBean
                // On/off updates use AppLinkUtils.isTimestampExpired, a different check from the
                // isRequestTimedOut used for frames.
                if (AppLinkUtils.isTimestampExpired(status.changeTime)) return

                // With ignoreCase false the mac comparison is case-sensitive. A state of 0 marks
                // the bound device offline whatever the source is.
                if (device.macaddress.equals(status.mac, false) && status.state == 0) device.online = "0"
                // A state of 1 marks the device online only when the source Device is a TypeMac.
                // Any other state value changes nothing.
                if (sourceDevice is TypeMac && device.macaddress.equals(status.mac, false) && status.state == 1) device.online =
                    "1"
                adapter.notifyDataSetChanged()
            }
            // Kind 2: VRV frames for DeviceVrvListActivity. Unlike the other frame kinds, it has
            // no freshness or order check and no DeviceCache update. A null data returns silently,
            // while an empty one is also logged with the IotApp tag.
            2 -> {
                val vrvBean = source as VrvBean
                val activity = target as DeviceVrvListActivity
                val protocolBean = value as ProtocolBean
                val data = protocolBean.data
                if (data == null) return
                if (data.length == 0) {
                    KLog.e("IotApp", "data is empty")
                    return
                }
                try {
                    if (data.substring(0, 2) == "02") {
                        if (data.substring(4, 6) == "01") {
                            // Each field is set in its own null-safe apply, so a null deviceBean
                            // skips all four. If the temperature slice fails to parse, the first
                            // three fields are already written, and both the refresh and the
                            // zj_type 57 check below are skipped.
                            vrvBean.deviceBean?.apply {
                                kgstatus = data.substring(6, 8)
                            }
                            vrvBean.deviceBean?.apply {
                                speed = data.substring(8, 10)
                            }
                            vrvBean.deviceBean?.apply {
                                model = data.substring(12, 14)
                            }
                            vrvBean.deviceBean?.apply {
                                // Four hex characters divided by 10 with integer division. For
                                // example, 0118 is 280 and is stored as "28".
                                temperature = (data.substring(14, 18).toInt(16) / 10).toString()
                            }
                            // This is the only refresh in the kind 2 branch, so a frame that is
                            // not 02 with a third pair of 01 changes nothing on screen.
                            activity.adapter.notifyDataSetChanged()
                        }
                    }
                    // A unit under a VRV hub (zj_type 57) is checked on the field, independently of
                    // the block above, so a frame starting 020101 goes through both.
                    if (device.zj_type == "57") {
                        // The reply is judged by its fourth pair. A value of 01 sends a status
                        // query through SocketManager.BleUtils and shows control_success, and any
                        // other value shows control_fail. Frames that do not start with 020101
                        // produce neither toast.
                        if (data.substring(0, 6) == "020101") {
                            if (data.substring(6, 8) == "01") {
                                // The query is built from the device passed to the constructor,
                                // not from vrvBean.deviceBean.
                                SocketManager.BleUtils.queryStatus(
                                        device.macaddress,
                                        device.zj_type,
                                        device.type,
                                        device.subnum,
                                        device.id
                                )
                                val string = activity.getString(R.string.control_success)
                                activity.showToast(string)
                            } else {
                                val string = activity.getString(R.string.control_fail)
                                activity.showToast(string)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Kind 3: frames for MacSubDeviceActivity, with the same checks and the same
            // result.device shadowing as kind 0. The type table is smaller here: 5A, 72 and 7E
            // take the default branch.
            3 -> {
                val result = source as CommandResult
                val device = result.device
                val activity = target as MacSubDeviceActivity
                val adapter = activity.adapter
                val protocolBean = value as ProtocolBean
                if (AppLinkUtils.isRequestTimedOut(protocolBean.changeTime)) return

                this.device.protocolBean = protocolBean
                val data = protocolBean.data
                if (!(this@DeviceStatusObserver.device.subnum?.equals(protocolBean.order_number)!! && !data.isNullOrEmpty())) return

                DeviceCache.getInstance().updateOfflineStatus(this.device)
                try {
                    when (this@DeviceStatusObserver.device.type) {
                        "04", "05", "2F" -> {
                            // There is no 0..100 filter for these codes, so any pair goes through
                            // the version rules. For example, 88 is stored as received from
                            // version 191124 upward, clamped to "64" at 191118, and copied when
                            // the status is 03 under other versions.
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                if (data.substring(6, 8) == "0A") {
                                    return
                                } else if (data.substring(6, 8) == "0B") {
                                    return
                                }
                                device.kgstatus = data.substring(6, 8)
                                // The version is normalized exactly as in kind 0: an
                                // eight-character value keeps its last six characters.
                                var version = device.version
                                when {
                                    version != null && version.length == 8 -> {
                                        version = version.substring(2, 8)
                                    }
                                }
                                when {
                                    version != null && version.toInt() >= 191124 -> {
                                        device.jindu = data.substring(8, 10)
                                    }
                                    version != null && version.toInt() == 191118 -> {
                                        val progress = data.substring(8, 10)
                                        val progress2 = data.substring(8, 10).toInt(16)
                                        // Because nothing filters the range first, a pair such as
                                        // 88 (136) reaches this clamp and becomes "64".
                                        device.jindu = if (progress2 > 5) if (progress2 < 95) progress else "64" else "00"
                                    }
                                    else -> {
                                        when (device.kgstatus) {
                                            "01" -> device.jindu = "00"
                                            "02" -> device.jindu = "64"
                                            "03" -> device.jindu = data.substring(8, 10)
                                        }
                                    }
                                }
                            }
                        }
                        "08", "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                device.brightness = data.substring(16, 18)
                            }
                        }
                        "09" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                device.brightness = data.substring(16, 18)
                                device.color = data.substring(8, 14).uppercase()
                            }
                        }
                        "2E", "46", "66" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                this@DeviceStatusObserver.device.model = data.substring(8, 10)
                                this@DeviceStatusObserver.device.speed = data.substring(12, 14)
                                if (data.substring(16, 18).isNotEmpty()) {
                                    this@DeviceStatusObserver.device.ambient_temperature = data.substring(16, 18)
                                        .toInt(16).toString()
                                }
                                if (data.substring(18, 20).isNotEmpty()) {
                                    this@DeviceStatusObserver.device.temperature = data.substring(18, 20)
                                        .toInt(16).toString()
                                }
                            }
                        }
                        else -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                adapter.notifyDataSetChanged()
            }
            // Kind 4: the on/off rules of kind 1, applied for MacSubDeviceActivity.
            4 -> {
                val sourceDevice = source as Device
                val activity = target as MacSubDeviceActivity
                val adapter = activity.adapter
                val status = value as OnOffBean
                if (AppLinkUtils.isTimestampExpired(status.changeTime)) return

                if (device.macaddress.equals(status.mac, false) && status.state == 0) device.online =
                    "0"
                if (sourceDevice is TypeMac && device.macaddress.equals(status.mac, false) && status.state == 1) device.online =
                    "1"
                adapter.notifyDataSetChanged()
            }
            // Kind 5: the DeviceListFragment form of kind 0, with the same type table, range check
            // and shadowing of device. The over-range warning goes through the fragment's
            // showToast.
            5 -> {
                val result = source as CommandResult
                val device = result.device
                val fragment = target as DeviceListFragment
                val adapter = fragment.deviceAdapter
                val protocolBean = value as ProtocolBean
                if (AppLinkUtils.isRequestTimedOut(protocolBean.changeTime)) return

                this.device.protocolBean = protocolBean
                val data = protocolBean.data
                if (!(this@DeviceStatusObserver.device.subnum?.equals(protocolBean.order_number)!! && !data.isNullOrEmpty())) return

                DeviceCache.getInstance().updateOfflineStatus(this.device)
                try {
                    when (this@DeviceStatusObserver.device.type) {
                        "5A" -> {
                            if (data.substring(0, 2) == "02") {
                                if (data.substring(4, 6) == "01") {
                                    val fenlunum = this@DeviceStatusObserver.device.fenlunum
                                    if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                        device.kgstatus = data.substring(6, 8)
                                        this@DeviceStatusObserver.device.speed = data.substring(8, 10)
                                        this@DeviceStatusObserver.device.model = data.substring(12, 14)
                                        if (data.substring(14, 18).isNotEmpty()) {
                                            this@DeviceStatusObserver.device.temperature =
                                                (data.substring(14, 18).toInt(16) / 10).toString()
                                        }
                                    }
                                }
                            }
                        }
                        "2F", "72", "7E", "04", "05" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                if (data.substring(6, 8) == "0A") {
                                    return
                                } else if (data.substring(6, 8) == "0B") {
                                    return
                                }
                                device.kgstatus = data.substring(6, 8)
                                val jindu = data.substring(8, 10).toInt(16)
                                when {
                                    jindu in 0..100 -> {
                                        var version = device.version
                                        when {
                                            version != null && version.length == 8 -> {
                                                version = version.substring(2, 8)
                                            }
                                        }
                                        when {
                                            version != null && version.toInt() >= 191124 -> {
                                                device.jindu = data.substring(8, 10)
                                            }
                                            version != null && version.toInt() == 191118 -> {
                                                val progress = data.substring(8, 10)
                                                val progress2 = data.substring(8, 10).toInt(16)
                                                device.jindu = if (progress2 > 5) if (progress2 < 95) progress else "64" else "00"
                                            }
                                            else -> {
                                                when (device.kgstatus) {
                                                    "01" -> device.jindu = "00"
                                                    "02" -> device.jindu = "64"
                                                    "03" -> device.jindu = data.substring(8, 10)
                                                }
                                            }
                                        }
                                    }
                                    data.substring(8, 10) != "88" -> {
                                        val title = this@DeviceStatusObserver.device.title
                                        val string = fragment.getString(R.string.curtain_need_check, title)
                                        fragment.showToast(string)
                                        return
                                    }
                                    else -> return
                                }
                            }
                        }
                        "08", "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                device.brightness = data.substring(16, 18)
                            }
                        }
                        "09" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                device.brightness = data.substring(16, 18)
                                device.color = data.substring(8, 14).uppercase()
                            }
                        }
                        "2E", "46", "66" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                this@DeviceStatusObserver.device.model = data.substring(8, 10)
                                this@DeviceStatusObserver.device.speed = data.substring(12, 14)
                                if (data.substring(16, 18).isNotEmpty()) {
                                    this@DeviceStatusObserver.device.ambient_temperature = data.substring(16, 18)
                                        .toInt(16).toString()
                                }
                                if (data.substring(18, 20).isNotEmpty()) {
                                    this@DeviceStatusObserver.device.temperature = data.substring(18, 20)
                                        .toInt(16).toString()
                                }
                            }
                        }
                        else -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                adapter.notifyDataSetChanged()
            }
            // Kind 6: the on/off rules of kind 1, applied for DeviceListFragment.
            6 -> {
                val sourceDevice = source as Device
                val fragment = target as DeviceListFragment
                val adapter = fragment.deviceAdapter
                val status = value as OnOffBean
                if (AppLinkUtils.isTimestampExpired(status.changeTime)) return

                if (device.macaddress.equals(status.mac, false) && status.state == 0) device.online = "0"
                if (sourceDevice is TypeMac && device.macaddress.equals(status.mac, false) && status.state == 1) device.online =
                    "1"
                adapter.notifyDataSetChanged()
            }
            // Kind 7: the DeviceListLazyFragment form of kind 0. It differs only in how an
            // over-range progress is reported.
            7 -> {
                val result = source as CommandResult
                val device = result.device
                val fragment = target as DeviceListLazyFragment
                val adapter = fragment.deviceAdapter
                val protocolBean = value as ProtocolBean
                if (AppLinkUtils.isRequestTimedOut(protocolBean.changeTime)) return

                this.device.protocolBean = protocolBean
                val data = protocolBean.data
                if (!(this@DeviceStatusObserver.device.subnum?.equals(protocolBean.order_number)!! && !data.isNullOrEmpty())) return

                DeviceCache.getInstance().updateOfflineStatus(this.device)
                try {
                    when (this@DeviceStatusObserver.device.type) {
                        "5A" -> {
                            if (data.substring(0, 2) == "02") {
                                if (data.substring(4, 6) == "01") {
                                    val fenlunum = this@DeviceStatusObserver.device.fenlunum
                                    if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                        device.kgstatus = data.substring(6, 8)
                                        this@DeviceStatusObserver.device.speed = data.substring(8, 10)
                                        this@DeviceStatusObserver.device.model = data.substring(12, 14)
                                        if (data.substring(14, 18).isNotEmpty()) {
                                            this@DeviceStatusObserver.device.temperature =
                                                (data.substring(14, 18).toInt(16) / 10).toString()
                                        }
                                    }
                                }
                            }
                        }
                        "2F", "72", "7E", "04", "05" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                if (data.substring(6, 8) == "0A") {
                                    return
                                } else if (data.substring(6, 8) == "0B") {
                                    return
                                }
                                device.kgstatus = data.substring(6, 8)
                                val jindu = data.substring(8, 10).toInt(16)
                                when {
                                    jindu in 0..100 -> {
                                        var version = device.version
                                        when {
                                            version != null && version.length == 8 -> {
                                                version = version.substring(2, 8)
                                            }
                                        }
                                        when {
                                            version != null && version.toInt() >= 191124 -> {
                                                device.jindu = data.substring(8, 10)
                                            }
                                            version != null && version.toInt() == 191118 -> {
                                                val progress = data.substring(8, 10)
                                                val progress2 = data.substring(8, 10).toInt(16)
                                                device.jindu = if (progress2 > 5) if (progress2 < 95) progress else "64" else "00"
                                            }
                                            else -> {
                                                when (device.kgstatus) {
                                                    "01" -> device.jindu = "00"
                                                    "02" -> device.jindu = "64"
                                                    "03" -> device.jindu = data.substring(8, 10)
                                                }
                                            }
                                        }
                                    }
                                    data.substring(8, 10) != "88" -> {
                                        val title = this@DeviceStatusObserver.device.title
                                        val string = fragment.getString(R.string.curtain_need_check, title)
                                        // The curtain_need_check text is always built, but
                                        // ToastUtils shows it only when BaseApplication.DEBUG is
                                        // non-zero. The branch returns either way and skips the
                                        // refresh.
                                        if (BaseApplication.DEBUG != 0) {
                                            ToastUtils.show(string)
                                        }
                                        return
                                    }
                                    else -> return
                                }
                            }
                        }
                        "08", "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                device.brightness = data.substring(16, 18)
                            }
                        }
                        "09" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                device.brightness = data.substring(16, 18)
                                device.color = data.substring(8, 14).uppercase()
                            }
                        }
                        "2E", "46", "66" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                this@DeviceStatusObserver.device.model = data.substring(8, 10)
                                this@DeviceStatusObserver.device.speed = data.substring(12, 14)
                                if (data.substring(16, 18).isNotEmpty()) {
                                    this@DeviceStatusObserver.device.ambient_temperature = data.substring(16, 18)
                                        .toInt(16).toString()
                                }
                                if (data.substring(18, 20).isNotEmpty()) {
                                    this@DeviceStatusObserver.device.temperature = data.substring(18, 20)
                                        .toInt(16).toString()
                                }
                            }
                        }
                        else -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                adapter.notifyDataSetChanged()
            }
            // Kind 8: the on/off rules of kind 1, applied for DeviceListLazyFragment.
            8 -> {
                val sourceDevice = source as Device
                val fragment = target as DeviceListLazyFragment
                val adapter = fragment.deviceAdapter
                val status = value as OnOffBean
                if (AppLinkUtils.isTimestampExpired(status.changeTime)) return

                if (device.macaddress.equals(status.mac, false) && status.state == 0) device.online = "0"
                if (sourceDevice is TypeMac && device.macaddress.equals(status.mac, false) && status.state == 1) device.online =
                    "1"
                adapter.notifyDataSetChanged()
            }
            // Kind 9: a GroupControlBean for a group row on HomeFragment. There is no timestamp
            // check and no DeviceCache update.
            9 -> {
                // The bound device is cast to GroupBean, so a kind 9 observer built with any other
                // DeviceBean throws on its first update.
                val groupBean = device as GroupBean
                val deviceItem = source as DeviceItem
                val fragment = target as HomeFragment
                val adapter = fragment.adapter
                val groupControlBean = value as GroupControlBean
                if (!groupBean.id.equals(groupControlBean.id, false)) return
                // Copies isOn as sent into the row's allOn. This happens only after the ids match
                // case-sensitively; a mismatch returns without a refresh.
                deviceItem.allOn = groupControlBean.isOn
                adapter.notifyDataSetChanged()
            }
            // Kind 10: frames for HomeFragment rows. Status, brightness, color, version and
            // progress use the row's DeviceBean, while speed, model, temperatures and the warning
            // title use the bound device.
            10 -> {
                val deviceItem = source as DeviceItem
                val fragment = target as HomeFragment
                val adapter = fragment.adapter
                val protocolBean = value as ProtocolBean
                // The frame is stored on the bound device before the order check, and here without
                // any timestamp check.
                this.device.protocolBean = protocolBean
                val data = protocolBean.data
                // Unlike the other frame kinds, only the order number is checked. A null or empty
                // data passes, so the branches below use safe calls.
                if (!this@DeviceStatusObserver.device.subnum?.equals(protocolBean.order_number)!!) return

                DeviceCache.getInstance().updateOfflineStatus(this.device)
                try {
                    // The cast sits inside the try. A row whose t is not a DeviceBean is caught,
                    // and the adapter is still refreshed.
                    val deviceBean = deviceItem.t as DeviceBean
                    when (device.type) {
                        "5A" -> {
                            // 5A here needs the first three pairs to be exactly 020001 and ignores
                            // fenlunum. The status is stored for any value, but speed, model and
                            // temperature are read only when that status is 01.
                            if (data != null && data.substring(0, 6) == "020001") {
                                deviceBean.kgstatus = data.substring(6, 8)
                                if (data.substring(6, 8) == "01") {
                                    device.speed = data.substring(8, 10)
                                    device.model = data.substring(12, 14)
                                    if (data.substring(14, 18).isNotEmpty()) {
                                        // The same integer division by 10 as in kind 0: 00E6 is
                                        // 230 and is stored as "23".
                                        device.temperature = (data.substring(14, 18).toInt(16) / 10).toString()
                                    }
                                }
                            }
                        }
                        "46", "66" -> {
                            // The first pair is parsed as hex and must equal 2, so 02 passes. Only
                            // the status depends on fenlunum; model, speed and both temperatures
                            // are written for any frame that passes this first check.
                            if (data != null && data.substring(0, 2).toInt(16) == 2) {
                                if (device.fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                    deviceBean.kgstatus = data.substring(6, 8)
                                }
                                device.model = data.substring(8, 10)
                                device.speed = data.substring(12, 14)
                                if (data.substring(16, 18).isNotEmpty()) {
                                    device.ambient_temperature = data.substring(16, 18).toInt(16).toString()
                                }
                                if (data.substring(18, 20).isNotEmpty()) {
                                    device.temperature = data.substring(18, 20).toInt(16).toString()
                                }
                            }
                        }
                        "09" -> {
                            // When data is null, the right side is null, so the match holds only
                            // if fenlunum is null too. In that case kgstatus becomes null and the
                            // data-dependent fields are skipped.
                            if (device.fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data?.substring(4, 6)) {
                                deviceBean.kgstatus = data?.substring(6, 8)
                                if (data != null) {
                                    deviceBean.brightness = data.substring(16, 18)
                                    deviceBean.color = data.substring(8, 14).uppercase()
                                }
                            }
                        }
                        "08", "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                            if (device.fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data?.substring(4, 6)) {
                                deviceBean.kgstatus = data?.substring(6, 8)
                                if (data != null) {
                                    deviceBean.brightness = data.substring(16, 18)
                                }
                            }
                        }
                        "04", "05", "72" -> {
                            // For 04, 05 and 72, only a 0A status returns early; 0B is stored like
                            // any other status. 2F and 7E are not listed here and take the default
                            // branch.
                            if (device.fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data?.substring(4, 6)) {
                                if (data?.substring(6, 8) == "0A") {
                                    return
                                }
                                deviceBean.kgstatus = data?.substring(6, 8)
                                val jindu = data?.substring(8, 10)?.toInt(16)
                                when {
                                    // jindu is null when data is null. The range test then fails,
                                    // and the != "88" test compares null with "88", which leads to
                                    // the warning toast.
                                    jindu != null && jindu in 0..100 -> {
                                        // The version comes from the row's DeviceBean, not from
                                        // the bound device.
                                        var version = deviceBean.version
                                        when {
                                            version != null && version.length == 8 -> {
                                                version = version.substring(2, 8)
                                            }
                                        }
                                        when {
                                            version != null && version.toInt() >= 191124 -> {
                                                if (data != null) {
                                                    deviceBean.jindu = data.substring(8, 10)
                                                }
                                                // For these two version cases, the adapter is
                                                // refreshed here and the method returns, so the
                                                // common refresh after the try is not reached.
                                                adapter.notifyDataSetChanged()
                                                return
                                            }
                                            version != null && version.toInt() == 191118 -> {
                                                if (data != null) {
                                                    val progress = data.substring(8, 10)
                                                    val progress2 = data.substring(8, 10).toInt(16)
                                                    // Clamped as in kind 0 (for example, 03 gives "00"
                                                    // and 60 gives "64"), but written to the row's
                                                    // DeviceBean.
                                                    deviceBean.jindu = if (progress2 > 5) if (progress2 < 95) progress else "64" else "00"
                                                }
                                                adapter.notifyDataSetChanged()
                                                return
                                            }
                                            else -> {
                                                // Older or missing versions fall through to the
                                                // common refresh after the try.
                                                when (deviceBean.kgstatus) {
                                                    "01" -> deviceBean.jindu = "00"
                                                    "02" -> deviceBean.jindu = "64"
                                                    "03" -> {
                                                        if (data != null) {
                                                            deviceBean.jindu = data.substring(8, 10)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // An over-range pair or a null data shows the warning through
                                    // the fragment and returns before any refresh.
                                    data?.substring(8, 10) != "88" -> {
                                        val title = device.title
                                        val string = fragment.getString(R.string.curtain_need_check, title)
                                        fragment.showToast(string)
                                        return
                                    }
                                    else -> return
                                }
                            }
                        }
                        else -> {
                            // The default branch covers 2E, 2F, 7E and every other unlisted code,
                            // storing only the status pair on the row.
                            if (device.fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data?.substring(4, 6)) {
                                deviceBean.kgstatus = data?.substring(6, 8)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                adapter.notifyDataSetChanged()
            }
            // Kind 11: the on/off rules of kind 1, applied for HomeFragment.
            11 -> {
                val sourceDevice = source as Device
                val fragment = target as HomeFragment
                val adapter = fragment.adapter
                val status = value as OnOffBean
                if (AppLinkUtils.isTimestampExpired(status.changeTime)) return

                if (device.macaddress.equals(status.mac, false) && status.state == 0) device.online = "0"
                if (sourceDevice is TypeMac && device.macaddress.equals(status.mac, false) && status.state == 1) device.online =
                    "1"
                adapter.notifyDataSetChanged()
            }
            // Kind 12: the MacSubDeviceFragment form of kind 3, with the same reduced type table
            // and no progress range check.
            12 -> {
                val result = source as CommandResult
                val device = result.device
                val fragment = target as MacSubDeviceFragment
                val adapter = fragment.adapter
                val protocolBean = value as ProtocolBean
                if (AppLinkUtils.isRequestTimedOut(protocolBean.changeTime)) return

                this.device.protocolBean = protocolBean
                val data = protocolBean.data
                if (!(this@DeviceStatusObserver.device.subnum?.equals(protocolBean.order_number)!! && !data.isNullOrEmpty())) return

                DeviceCache.getInstance().updateOfflineStatus(this.device)
                try {
                    when (this@DeviceStatusObserver.device.type) {
                        "04", "05", "2F" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                if (data.substring(6, 8) == "0A") {
                                    return
                                } else if (data.substring(6, 8) == "0B") {
                                    return
                                }
                                device.kgstatus = data.substring(6, 8)
                                var version = device.version
                                when {
                                    version != null && version.length == 8 -> {
                                        version = version.substring(2, 8)
                                    }
                                }
                                when {
                                    version != null && version.toInt() >= 191124 -> {
                                        device.jindu = data.substring(8, 10)
                                    }
                                    version != null && version.toInt() == 191118 -> {
                                        val progress = data.substring(8, 10)
                                        val progress2 = data.substring(8, 10).toInt(16)
                                        device.jindu = if (progress2 > 5) if (progress2 < 95) progress else "64" else "00"
                                    }
                                    else -> {
                                        when (device.kgstatus) {
                                            "01" -> device.jindu = "00"
                                            "02" -> device.jindu = "64"
                                            "03" -> device.jindu = data.substring(8, 10)
                                        }
                                    }
                                }
                            }
                        }
                        "08", "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                device.brightness = data.substring(16, 18)
                            }
                        }
                        "09" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                device.brightness = data.substring(16, 18)
                                device.color = data.substring(8, 14).uppercase()
                            }
                        }
                        "2E", "46", "66" -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                                this@DeviceStatusObserver.device.model = data.substring(8, 10)
                                this@DeviceStatusObserver.device.speed = data.substring(12, 14)
                                if (data.substring(16, 18).isNotEmpty()) {
                                    this@DeviceStatusObserver.device.ambient_temperature = data.substring(16, 18)
                                        .toInt(16).toString()
                                }
                                if (data.substring(18, 20).isNotEmpty()) {
                                    this@DeviceStatusObserver.device.temperature = data.substring(18, 20)
                                        .toInt(16).toString()
                                }
                            }
                        }
                        else -> {
                            val fenlunum = this@DeviceStatusObserver.device.fenlunum
                            if (fenlunum?.let { AppLinkUtils.parseHexByte(it) } == data.substring(4, 6)) {
                                device.kgstatus = data.substring(6, 8)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                adapter.notifyDataSetChanged()
            }
            else -> {
                // Any kind not listed above, whether 13 and higher or negative, treats the update
                // as an OnOffBean for MacSubDeviceFragment, with the same rules as kind 1.
                val sourceDevice = source as Device
                val fragment = target as MacSubDeviceFragment
                val adapter = fragment.adapter
                val status = value as OnOffBean
                if (AppLinkUtils.isTimestampExpired(status.changeTime)) return

                if (device.macaddress.equals(status.mac, false) && status.state == 0) device.online = "0"
                if (sourceDevice is TypeMac && device.macaddress.equals(status.mac, false) && status.state == 1) device.online =
                    "1"
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The general constructor, used for every kind except the VRV one. Nothing here checks that
     * kind agrees with the runtime types of device, source and target. onChanged casts them on
     * each update, so a wrong pairing fails with ClassCastException on the first emission, not at
     * construction.
     */
    constructor(device: DeviceBean, source: Any, target: Any, kind: Int) {
        this.kind = kind
        this.device = device
        this.source = source
        this.target = target
    }
}
