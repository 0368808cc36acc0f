/*
 * Click handler tied to a dimensions dialog that blanks its length and width text fields and
 * leaves the dialog open.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class ClearDimensionsListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;

    private final Dialog dialog;

    ClearDimensionsListener(ProMobileAuditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both fields are looked up in the dialog's own view tree, not the activity's. Each id is
        // cleared once, so both the length and width fields end up empty.
        TextView widthwidget = (TextView) dialog
                .findViewById(R.id.length_edit_text);
        widthwidget.setText("");
        TextView lengthwidget = (TextView) dialog
                .findViewById(R.id.width_edit_text);
        lengthwidget.setText("");
    }
}
