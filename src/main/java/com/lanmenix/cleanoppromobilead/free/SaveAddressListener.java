/*
 * OK handler for the addresses dialog. It saves the trimmed entry in the private 'MyPrefsFile'
 * preferences under the 'defaultAddress_presist' key and removes dialog 1.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

class SaveAddressListener implements DialogInterface.OnClickListener {
    final ProMobileReportsActivity activity;

    private final EditText text;

    SaveAddressListener(ProMobileReportsActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        /* Save the entered default address. */
        SharedPreferences settings = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Toast.makeText(activity.getBaseContext(), "Addresses entered.",
                Toast.LENGTH_SHORT).show();
        // Leading and trailing whitespace is trimmed, and an empty entry is still saved as an
        // empty string.
        String defaultAddress = text.getText().toString().trim();
        activity.removeDialog(1);
        editor.putString("defaultAddress_presist", defaultAddress);
        // commit writes synchronously and returns whether the write succeeded. That result is not
        // checked, and the toast has already been shown by this point.
        editor.commit();
    }
}
