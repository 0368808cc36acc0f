/*
 * Confirm handler for inserting a space at the current position. It raises recordCount, shifts the
 * current record and all later ones up one slot, and reuses the current slot for a new room. The
 * shift copies every per-record array together so the slots stay aligned. The refresh calls at the
 * end show the new record and update the unsaved-edits state.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

class InsertSpaceListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    InsertSpaceListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Toast myToast = Toast.makeText(activity.getBaseContext(),
                "Space inserted. Edit new record as desired.", Toast.LENGTH_LONG);
        myToast.setGravity(Gravity.CENTER, 0, 100);
        myToast.show();
        // The new room id is taken before any slot is shifted.
        String newName = activity.nextNewSpaceId();
        // The count is raised before the loop because the loop starts at the new top slot.
        activity.recordCount += 1;
        ((TextView) activity.findViewById(R.id.noOfRecordsLabel7))
                .setText(String.valueOf(activity.recordCount));
        // Shift the records after the current one up by one slot
        for (int i = activity.recordCount; i > activity.currentRecordNo; i--) {
            // Example: with 4 records and current 2, the count becomes 5, then slot 4 moves to 5,
            // 3 to 4 and 2 to 3. Going from the top down means nothing is overwritten before it is
            // copied, and slot 2 keeps a copy of its old contents.
            activity.recordNos[i] = String.valueOf(i - 1);
            activity.buildings[i] = activity.buildings[i - 1];
            activity.buildingEntries[i] = activity.buildingEntries[i - 1];
            activity.floors[i] = activity.floors[i - 1];
            activity.rooms[i] = activity.rooms[i - 1];
            activity.recordSpaceTypes[i] = activity.recordSpaceTypes[i - 1];
            activity.recordCsf[i] = activity.recordCsf[i - 1];
            activity.averageScores[i] = activity.averageScores[i - 1];
            activity.notes[i] = activity.notes[i - 1];
            for (int j = 1; j <= 11; j++) {
                activity.recordScores[i][j] = activity.recordScores[i - 1][j];
                activity.recordWeights[i][j] = activity.recordWeights[i - 1][j];
            }
        }
        // The inserted slot keeps the copied building, floor, type, CSF and weights. Only
        // room, note, average and scores are reset.
        activity.rooms[activity.currentRecordNo] = newName;
        activity.notes[activity.currentRecordNo] = "";
        activity.averageScores[activity.currentRecordNo] = "";
        ((TextView) activity.findViewById(
                R.id.SpaceCleaningLeveTextBox))
                .setText("");
        for (int j = 1; j <= 11; j++) {
            activity.recordScores[activity.currentRecordNo][j] = "";
        }
        // The refresh follows the shift and the resets, so the view reads the finished slot.
        activity.showRecord(activity.currentRecordNo);
        activity.showItemsWithScores();
        activity.checkUnsavedEdits("", "");
    }
}
