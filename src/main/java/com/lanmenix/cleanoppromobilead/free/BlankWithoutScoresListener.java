/*
 * Click handler that unchecks otherRadio and shows selectedRadio's label in a short toast,
 * changing no activity state.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

class BlankWithoutScoresListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final RadioButton otherRadio;
    private final RadioButton selectedRadio;

    BlankWithoutScoresListener(ProMobileAuditActivity activity, RadioButton otherRadio,
                            RadioButton selectedRadio) {
        this.activity = activity;
        this.otherRadio = otherRadio;
        this.selectedRadio = selectedRadio;
    }

    @Override
    public void onClick(View v) {
        // Only the other button is cleared here. The clicked view v is never read, and the toast
        // always uses selectedRadio's text.
        otherRadio.setChecked(false);
        Toast.makeText(activity.getBaseContext(), selectedRadio.getText().toString(),
                Toast.LENGTH_SHORT).show();
    }
}
