/*
 * Click handler for a pair of radio buttons. On each click it unchecks the other radio and toasts
 * the selected radio's label, which is read at click time.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

/**
 * Same behavior as BlankWithoutScoresListener. Which radio is cleared depends only on the order the
 * caller passes them.
 */
class BlankWithScoresListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final RadioButton otherRadio;
    private final RadioButton selectedRadio;

    BlankWithScoresListener(ProMobileAuditActivity activity, RadioButton otherRadio,
                                 RadioButton selectedRadio) {
        this.activity = activity;
        this.otherRadio = otherRadio;
        this.selectedRadio = selectedRadio;
    }

    @Override
    public void onClick(View v) {
        // Only the other radio is changed here, and selectedRadio is never checked by this code.
        otherRadio.setChecked(false);
        Toast.makeText(activity.getBaseContext(), selectedRadio.getText().toString(),
                Toast.LENGTH_SHORT).show();
    }
}
