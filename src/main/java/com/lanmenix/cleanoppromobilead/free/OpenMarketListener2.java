/*
 * Button on the startup dialog that closes and removes dialog 0, then opens this app's store
 * listing with a view intent.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class OpenMarketListener2 implements DialogInterface.OnClickListener {
    final ProMobileStartUpActivity activity;

    OpenMarketListener2(ProMobileStartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissDialog(0);
        activity.removeDialog(0);
        // Dialog 0 is cleared before the launch, so it is gone whether or not the launch works.
        // Any exception from building or starting the intent, such as no activity able to handle
        // it, leads to a toast asking the user to check the connection.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://market.android.com/details?id=com.lanmenix.cleanoppromobilead"));
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(
                    activity.getBaseContext(),
                    "Unable to connect. \n\rCheck internet connection.",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
