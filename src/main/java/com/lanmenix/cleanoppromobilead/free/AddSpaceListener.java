/*
 * Confirm handler for adding a space. It appends a new record after the last one, seeding it from
 * the record before it, then refreshes the screen. nextNewSpaceId supplies the room name.
 * recordCount and currentRecordNo both move to the new slot, and the activity's parallel
 * per-record arrays are filled at that index. showRecord, showItemsWithScores and
 * checkUnsavedEdits run last, so the shown record, its item list and the unsaved-edits state all
 * reflect the new slot.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

class AddSpaceListener implements DialogInterface.OnClickListener {
    final ProMobileAuditActivity activity;

    AddSpaceListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Toast myToast = Toast.makeText(activity.getBaseContext(),
                "Space added. Edit new record as desired.", Toast.LENGTH_LONG);
        myToast.setGravity(Gravity.CENTER, 0, 100);
        myToast.show();
        // The id is fetched before the count changes, and the returned name goes into rooms for
        // the new slot.
        String newName = activity.nextNewSpaceId();
        // Example: with 4 records, record 5 is created and copies building, floor, type, CSF
        // and weights from record 4. With no records, the copies come from slot 0.
        activity.recordCount += 1;
        // currentRecordNo must equal the new count before the copies below, since every index here
        // is currentRecordNo or currentRecordNo - 1.
        activity.currentRecordNo = activity.recordCount;
        activity.recordNos[activity.currentRecordNo] = String.valueOf(activity.currentRecordNo);
        activity.buildings[activity.currentRecordNo] =
                activity.buildings[activity.currentRecordNo - 1];
        // buildingEntries takes the building value just copied, so the two arrays agree for the
        // new record.
        activity.buildingEntries[activity.currentRecordNo] = activity.buildings[activity.currentRecordNo];
        activity.floors[activity.currentRecordNo] = activity.floors[activity.currentRecordNo - 1];
        activity.rooms[activity.currentRecordNo] = newName;
        activity.recordSpaceTypes[activity.currentRecordNo] =
                activity.recordSpaceTypes[activity.currentRecordNo - 1];
        activity.recordCsf[activity.currentRecordNo] =
                activity.recordCsf[activity.currentRecordNo - 1];
        // The room gets the new id. Average, note and item scores start empty.
        activity.averageScores[activity.currentRecordNo] = "";
        activity.notes[activity.currentRecordNo] = "";
        ((TextView) activity.findViewById(R.id.noOfRecordsLabel7)).setText(String
                .valueOf(activity.recordCount));
        ((TextView) activity.findViewById(R.id.CurRecNoComboBox1tnew))
                .setText(String.valueOf(activity.currentRecordNo));
        // Items 1 through 11 are handled and index 0 of each row is not touched. Scores are
        // blanked, while weights are carried over from the previous record.
        for (int j = 1; j <= 11; j++) {
            activity.recordScores[activity.currentRecordNo][j] = "";

            activity.recordWeights[activity.currentRecordNo][j] =
                    activity.recordWeights[activity.currentRecordNo - 1][j];
        }
        // The refresh runs only after all arrays are filled, so the record view reads the finished
        // slot.
        activity.showRecord(activity.currentRecordNo);
        activity.showItemsWithScores();
        activity.checkUnsavedEdits("", "");
    }
}
