/*
 * Dialog button handler that starts a VIEW intent for the app's store listing URL.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class OpenMarketListener implements DialogInterface.OnClickListener  {
	final ProMobileAuditActivity activity;
	OpenMarketListener(ProMobileAuditActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any exception from parsing or launching, such as no app able to handle the intent, is
		// caught, printed and shown as a connection toast.
		try { 
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.lanmenix.cleanoppromobilead"));
			activity.startActivity(intent);

		} catch (Exception e) {
			Toast.makeText(activity.getBaseContext(), "Unable to connect. \n\rCheck internet connection.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
};
