package com.utils

/**
 * Whether the app works on the local network alone: with no internet, requests to the cloud are
 * left out.
 */
object AppMode {
    @JvmStatic fun isLocal() = !WifiUtils.isInternetAvailable(ApplicationHolder.application)
}
