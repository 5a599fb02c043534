package com.calsavex.specialmovieticketordering.util

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.calsavex.specialmovieticketordering.R

/** Asks for a phone number typed with the given input type; confirming hands it on. */
class PhoneInputDialog(activity: Activity, private val inputType: Int, private val onInput: (String) -> Unit) :
    Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_et_layout)
        val input = findViewById<EditText>(R.id.et_input)
        input.inputType = inputType
        findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_confirm).setOnClickListener {
            val phone = input.text.toString().trim()
            // An empty number is refused: the dialog stays open and says so.
            if (phone.isEmpty()) {
                Toast.makeText(context, R.string.phone_empty, Toast.LENGTH_SHORT).show()
            } else {
                dismiss()
                onInput(phone)
            }
        }
    }
}
