/*
 * Confirm handler for deleting the current space record. It shifts later records down one slot
 * over it, lowers recordCount, blanks the vacated top slot and refreshes the view. All per-record
 * arrays in the activity move together so their indexes stay aligned. The current record number
 * stays the same unless it was the last record and not record 1, in which case it steps back to
 * the new last record.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

class DeleteSpaceListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    DeleteSpaceListener(ProMobileAuditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Toast myToast = Toast.makeText(activity.getBaseContext(),
                "Space deleted.", Toast.LENGTH_LONG);
        myToast.setGravity(Gravity.CENTER, 0, 100);
        myToast.show();
        // The id returned here is discarded.
        activity.nextNewSpaceId();

        // Shift the following records down over the deleted one
        if (!(activity.currentRecordNo == activity.recordCount)) {
            // Example: deleting record 2 of 4 copies slot 3 into 2, slot 4 into 3 and slot 5 into
            // 4. Slot 4 is then the vacant slot that the clearing below blanks, once the count
            // drops to 3.
            for (int i = activity.currentRecordNo; i <= activity.recordCount; i++) {
                activity.recordNos[i] = String.valueOf(i + 1);
                activity.buildings[i] = activity.buildings[i + 1];
                activity.buildingEntries[i] = activity.buildingEntries[i + 1];
                activity.floors[i] = activity.floors[i + 1];
                activity.rooms[i] = activity.rooms[i + 1];
                activity.recordSpaceTypes[i] = activity.recordSpaceTypes[i + 1];
                activity.recordCsf[i] = activity.recordCsf[i + 1];
                activity.averageScores[i] = activity.averageScores[i + 1];
                activity.notes[i] = activity.notes[i + 1];
                // Only item columns 1 to 11 are moved, the same range the add and insert handlers
                // use.
                for (int j = 1; j <= 11; j++) {
                    activity.recordScores[i][j] = activity.recordScores[i + 1][j];
                    activity.recordWeights[i][j] = activity.recordWeights[i + 1][j];
                }
            }
        }
        activity.recordCount -= 1;
        ((TextView) activity.findViewById(R.id.noOfRecordsLabel7))
                .setText(String.valueOf(activity.recordCount));
        // After the decrement, recordCount+1 is the slot left vacant, whether or not the records
        // were shifted. Example: count 5 becomes 4, and slot 5 is cleared.
        activity.rooms[activity.recordCount + 1] = "";
        activity.notes[activity.recordCount + 1] = "";
        // In the vacated slot, only rooms, notes and scores are blanked. Its building, floor,
        // type, CSF, average and weights keep their old values.
        for (int j = 1; j <= 11; j++) {
            activity.recordScores[activity.recordCount + 1][j] = "";
        }
        // Example: deleting record 5 of 5 leaves count 4 and current 5, so current drops to 4.
        // Deleting the only record leaves current at 1 with count 0.
        if ((activity.currentRecordNo == activity.recordCount + 1)
                && !(activity.currentRecordNo == 1))
            activity.currentRecordNo -= 1;
        ((TextView) activity.findViewById(R.id.CurRecNoComboBox1tnew))
                .setText(String.valueOf(activity.currentRecordNo));
        // The refresh runs after both counters settle, so the shown record and labels match.
        activity.showRecord(activity.currentRecordNo);
        activity.showItemsWithScores();
        activity.checkUnsavedEdits("", "");
    }
}
