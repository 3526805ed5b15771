package com.utils

import android.widget.EditText

/** Hides the soft keyboard shown for this field. */
fun EditText.hideKeyboard() = KeyboardUtils.hideKeyboardForView(this)
