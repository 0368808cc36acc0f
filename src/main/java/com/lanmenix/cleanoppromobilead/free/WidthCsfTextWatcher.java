/*
 * Recomputes a dialog's csf field from its length and width fields after each change to the
 * watched text, as their whole-number product. Only afterTextChanged does work; the other two
 * callbacks are empty.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class WidthCsfTextWatcher implements TextWatcher {
    final ProMobileAuditActivity activity;

    /**
     * The dialog whose three fields are looked up again on every change.
     */
    private final Dialog dialog;

    WidthCsfTextWatcher(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Same csf calculation as LengthCsfTextWatcher. For example, 8 and 10 give "80". The one difference
     * is that this watcher makes csf focusable instead of width.
     */
    @Override
    public void afterTextChanged(Editable arg0) {
        TextView length = (TextView) dialog
                .findViewById(R.id.length_edit_text);
        String length_edit_text = length.getText().toString();
        TextView length2 = (TextView) dialog
                .findViewById(R.id.width_edit_text);
        String width_edit_text = length2.getText().toString();
        TextView csf = (TextView) dialog
                .findViewById(R.id.csf_edit_text);
        // Read before any write, so the old csf can be put back when both inputs are empty.
        String csf_edit_text = csf.getText().toString();
        csf.setFocusable(true);
        // Integer.valueOf throws NumberFormatException on text that is not an int, and the int
        // product wraps silently on overflow.
        if (!width_edit_text.equals("") && !length_edit_text.equals("")) {
            csf.setText(String.valueOf(Integer.valueOf(length_edit_text)
                    * Integer.valueOf(width_edit_text)));
        } else {
            // Reached when either input is empty, so a half-filled pair blanks csf.
            csf.setText(String.valueOf(""));
        }
        // Both empty undoes the clearing just done: a csf of "80" stays "80".
        if (width_edit_text.equals("") && length_edit_text.equals("")) {
            csf.setText(String.valueOf(csf_edit_text));
        }
    }
}
