package com.utils

/**
 * Checks on text that may be missing.
 */
object StringChecks {
    @JvmStatic fun isValid(text: CharSequence?) = !text.isNullOrEmpty()
    @JvmStatic fun isNotEmpty(text: CharSequence?) = !text.isNullOrEmpty()
}
