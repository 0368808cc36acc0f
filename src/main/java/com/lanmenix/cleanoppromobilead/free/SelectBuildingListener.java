/*
 * Selection handler for the building list. It toasts the choice and clears building-dependent
 * fields if the building field currently passes validation. It then writes the choice into the
 * building box and rechecks unsaved edits.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

class SelectBuildingListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    private final String label;

    private final CharSequence[] items;

    SelectBuildingListener(ProMobileAuditActivity activity, String label, CharSequence[] items) {
        this.activity = activity;
        this.label = label;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        Toast.makeText(activity.getBaseContext(),
                "Selected " + label + " " + items[item], Toast.LENGTH_SHORT).show();
        // The cast requires every entry in items to be a String.
        String selectedBLDG = (String) items[item];
        TextView BLDGComboBox1t = (TextView) activity.findViewById(R.id.BLDGComboBox1tnew);
        // clearFields runs before the new name is set, so it acts while the box still shows the
        // previous building.
        if (!activity.isBuildingFieldInvalid("")) {
            activity.clearFields("Bldg");
        }
        BLDGComboBox1t.setText(selectedBLDG);
        activity.checkUnsavedEdits("", "");
    }
}
