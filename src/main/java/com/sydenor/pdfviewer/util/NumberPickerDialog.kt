/*
 * Shows a NumberPicker inside an AlertDialog and, when the positive button is pressed, passes the
 * chosen value to valueChangeListener. The bounds are stored in the fragment arguments by the
 * two-argument constructor and read back each time the dialog is built. The dialog must therefore
 * be created through that constructor, because requireArguments() throws when there are no
 * arguments.
 */
package com.sydenor.pdfviewer.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.NumberPicker

import androidx.fragment.app.DialogFragment

import com.sydenor.pdfviewer.R

class NumberPickerDialog() : DialogFragment() {
    /**
     * This is a plain field and is not part of the arguments, so it must be set again after the
     * fragment is re-created.
     */
    var valueChangeListener: NumberPicker.OnValueChangeListener? = null

    // The bounds are kept in the arguments, so the system can re-create the dialog after the
    // activity is re-created.
    constructor(minValue: Int, maxValue: Int) : this() {
        arguments = Bundle().apply { putInt("minValue", minValue); putInt("maxValue", maxValue) }
    }
    private val minValue get() = requireArguments().getInt("minValue")
    private val maxValue get() = requireArguments().getInt("maxValue")


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = NumberPicker(activity as Context)
        picker.minValue = minValue
        picker.maxValue = maxValue
        // Values are shown zero-padded to two digits, e.g. 7 as 07.
        picker.setFormatter { value ->
            String.format("%02d", value)
        }

        val builder = AlertDialog.Builder(activity as Context)
        builder.setTitle("Choose Value")
        builder.setMessage("Choose a number :")
        builder.setPositiveButton("Set Page") { _, _ ->
            valueChangeListener?.let {
                // Old and new value are both the picked number, so the listener receives only the
                // final choice.
                it.onValueChange(
                    picker,
                    picker.value,
                    picker.value
                )
            }
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        builder.setView(picker)
        val alert = builder.create()
        alert.window?.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog)
        return alert
    }
}
