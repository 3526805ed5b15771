/*
 * Fills the name text fields of one of two device-naming fragments from the item tapped in a
 * bottom-sheet list, then closes the sheet when the filling is done. The type value picks the
 * fragment and its binding: any non-zero type uses a layout with three name fields, and zero uses
 * a layout with four fields that also take focus. In multi mode the shared indexRef counter moves
 * the target to the next field on each tap, so the same listener instance must handle the taps in
 * order. In single mode startType fixes the target field, and the sheet closes after a single tap.
 */
package iot.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentConfigEditMoreDeviceName2Binding
import zhy.iot.databinding.FragmentConfigEditMoreDeviceNameBinding

/**
 * indexRef is a Ref.IntRef, so the caller and this listener share one mutable counter, and every
 * increment carries over to the next click. The fragment must be the class that matches type, or
 * the cast in onItemClick throws.
 */
class EditDeviceNameItemClickListener(
    private val isMulti: Boolean,
    private val indexRef: Ref.IntRef,
    private val dialog: BottomSheetDialog,
    private val startType: Int,
    private val fragment: BaseBindingFragment<*>,
    private val type: Int
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        when {
            // Any non-zero type is sent to the three-field fragment, and only zero reaches the
            // four-field branch below.
            type != 0 -> {
                // This cast throws ClassCastException if the fragment passed in is the other
                // fragment class.
                val self = fragment as ConfigEditMoreDeviceNameFragment
                val data = baseQuickAdapter.data
                // A list item that is not a String gives null, so no field is set for that tap.
                val name = data[position] as? String
                // In multi mode each pick fills the next name field in turn
                if (isMulti) {
                    // Example: the first tap (index 0) fills etName1, the second fills etName2,
                    // and the third fills etName3 and closes the sheet. A fourth tap would reach
                    // the else branch and only dismiss.
                    when (indexRef.element) {
                        0 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceNameBinding
                                binding.etName1.setText(name)
                                // Putting the selection at the text length leaves the cursor after
                                // the inserted name.
                                binding.etName1.setSelection(name.length)
                            }
                        }

                        1 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceNameBinding
                                binding.etName2.setText(name)
                                binding.etName2.setSelection(name.length)
                            }
                        }

                        2 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceNameBinding
                                binding.etName3.setText(name)
                                binding.etName3.setSelection(name.length)
                                this.dialog.dismiss()
                            }
                        }

                        else -> this.dialog.dismiss()
                    }

                    // The counter advances on every tap, even when the item was not a String or
                    // the else branch ran, so a skipped item still uses up a field.
                    indexRef.element++

                } else {
                    // startType 1 to 3 chooses etName1 to etName3. Any other value sets nothing,
                    // but the sheet is still dismissed below.
                    when (startType) {
                        1 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceNameBinding
                                binding.etName1.setText(name)
                                binding.etName1.setSelection(name.length)
                            }
                        }

                        2 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceNameBinding
                                binding.etName2.setText(name)
                                binding.etName2.setSelection(name.length)
                                this.dialog.dismiss()
                            }
                        }

                        3 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceNameBinding
                                binding.etName3.setText(name)
                                binding.etName3.setSelection(name.length)
                            }
                        }
                    }

                    // Single mode always closes the sheet after one tap, whatever startType is.
                    this.dialog.dismiss()
                }
            }

            else -> {
                // Reached only when type is 0, and this branch expects the four-field fragment.
                val self = fragment as ConfigEditMoreDeviceName2Fragment
                val data = baseQuickAdapter.data
                val name = data[position] as? String
                // In multi mode each pick fills the next name field in turn
                if (isMulti) {
                    // In this layout index 3 fills etName4 without dismissing. The sheet closes
                    // only on a fifth tap, when the index is 4 or more.
                    when (indexRef.element) {
                        0 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceName2Binding
                                binding.etName1.setText(name)
                                binding.etName1.setSelection(name.length)
                                // requestFocus moves input focus to the field that was just
                                // filled.
                                binding.etName1.requestFocus()
                            }
                        }

                        1 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceName2Binding
                                binding.etName2.setText(name)
                                binding.etName2.setSelection(name.length)
                                binding.etName2.requestFocus()
                            }
                        }

                        2 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceName2Binding
                                binding.etName3.setText(name)
                                binding.etName3.setSelection(name.length)
                                binding.etName3.requestFocus()
                            }
                        }

                        3 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceName2Binding
                                binding.etName4.setText(name)
                                binding.etName4.setSelection(name.length)
                                binding.etName4.requestFocus()
                            }
                        }

                        else -> this.dialog.dismiss()
                    }

                    // The counter advances here after every tap, just as in the three-field
                    // branch.
                    indexRef.element++
                } else {
                    // startType 1 to 4 maps to etName1 to etName4. Other values set nothing before
                    // the dismiss.
                    when (startType) {
                        1 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceName2Binding
                                binding.etName1.setText(name)
                                binding.etName1.setSelection(name.length)
                                binding.etName1.requestFocus()
                            }
                        }

                        2 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceName2Binding
                                binding.etName2.setText(name)
                                binding.etName2.setSelection(name.length)
                                binding.etName2.requestFocus()
                            }
                        }

                        3 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceName2Binding
                                binding.etName3.setText(name)
                                binding.etName3.setSelection(name.length)
                                binding.etName3.requestFocus()
                            }
                        }

                        4 -> {
                            if (name != null) {
                                val binding = self.binding!! as FragmentConfigEditMoreDeviceName2Binding
                                binding.etName4.setText(name)
                                binding.etName4.setSelection(name.length)
                                binding.etName4.requestFocus()
                            }
                        }
                    }

                    // The sheet closes after the single pick, whether or not a field was set.
                    this.dialog.dismiss()
                }
            }
        }
    }
}
