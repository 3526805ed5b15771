package com.efs.sdk.memleaksdk.monitor.internal

import kotlin.jvm.internal.Lambda

/** Matches devices whose manufacturer is "samsung" and whose SDK level is 27. */
class SamsungModelFilter : Lambda<Boolean>(1), (DeviceBuild) -> Boolean {

    override fun invoke(build: DeviceBuild): Boolean =
        build.manufacturer == "samsung" && build.sdkInt == 27

    companion object {
        @JvmField
        val INSTANCE = SamsungModelFilter()
    }
}
