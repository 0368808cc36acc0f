/*
 * Keeps a dialog's area field equal to length times width. Only afterTextChanged acts, and it
 * reads all three fields from the dialog on each change.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class LengthCsfTextWatcher implements TextWatcher {
    final ProMobileAuditActivity activity;

    private final Dialog dialog;

    LengthCsfTextWatcher(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        TextView length = (TextView) dialog
                .findViewById(R.id.length_edit_text);
        String length_edit_text = length.getText().toString();
        TextView length2 = (TextView) dialog
                .findViewById(R.id.width_edit_text);
        String width_edit_text = length2.getText().toString();
        TextView csf = (TextView) dialog.findViewById(R.id.csf_edit_text);
        // The area text is captured before any change so the both-empty case below can restore it.
        String csf_edit_text = csf.getText().toString();
        length2.setFocusable(true);
        // Both fields must parse as int. For example, length 12 and width 10 give 120.
        if (!width_edit_text.equals("") && !length_edit_text.equals("")) {
            csf.setText(String.valueOf(Integer.valueOf(length_edit_text)
                    * Integer.valueOf(width_edit_text)));
        } else {
            // If only one field is filled, the area is blanked.
            csf.setText(String.valueOf(""));
        }
        // With both fields empty, the blanking above is undone by putting back the captured text,
        // so an area typed directly survives.
        if (width_edit_text.equals("") && length_edit_text.equals("")) {
            csf.setText(String.valueOf(csf_edit_text));
        }
    }
}
