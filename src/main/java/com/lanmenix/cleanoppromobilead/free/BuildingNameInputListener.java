/*
 * OK handler that reads the two text boxes from the inflated dialog view and passes their
 * contents, in order, to the activity. It then removes dialog 2 so that dialog is rebuilt on its
 * next showDialog call.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * OK handler for the two-field input dialog. It hands both entries to confirmReplaceBuildingName.
 */
class BuildingNameInputListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    private final View view;

    BuildingNameInputListener(ProMobileAuditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        TextView field1 = (TextView) activity
                .findViewById(R.id.BLDGComboBox1tnew);
        // view is the dialog's own layout, so both input fields are looked up there rather than in
        // the activity.
        TextView field2 = (TextView) view
                .findViewById(R.id.EditText_InputBoxtwo_a);
        TextView field3 = (TextView) view
                .findViewById(R.id.EditText_InputBoxtwo_b);

        activity.confirmReplaceBuildingName(field2.getText().toString(),
                field3.getText().toString());
        activity.removeDialog(2);
    }
}
