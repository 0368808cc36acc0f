/*
 * Toggles the notes area on the activity's screen. The visibility of the notes box alone decides
 * the direction, and the label block follows it. Hiding the notes turns the button red with "Show
 * Notes"; showing them turns it black with "Hide Notes".
 */
package com.lanmenix.cleanoppromobilead.free;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class ToggleNotesListener implements View.OnClickListener {
    final ProMobileAuditActivity activity;
    private final Button button;

    ToggleNotesListener(ProMobileAuditActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        TextView noteBlock = (TextView) activity.findViewById(R.id.note_textblock);
        TextView noteBox = (TextView) activity.findViewById(R.id.NOTETextBox8);

        // Anything other than VISIBLE, including INVISIBLE, counts as hidden and leads to showing.
        if (noteBox.getVisibility() == View.VISIBLE) {
            noteBox.setVisibility(View.GONE);
            noteBlock.setVisibility(View.GONE);
            button.setText("Show Notes");
            button.setTextColor(Color.RED);
        } else {
            button.setTextColor(Color.BLACK);
            noteBox.setVisibility(View.VISIBLE);
            noteBlock.setVisibility(View.VISIBLE);
            button.setText("Hide Notes");
        }
    }
}
