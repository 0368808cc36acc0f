/*
 * Gives a dialog button a handler that takes no action when clicked.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
class EmptyDialogClickListener implements DialogInterface.OnClickListener  {
	/**
	 * Stored at construction but never read by onClick.
	 */
	final ProMobileAuditActivity activity;
	EmptyDialogClickListener(ProMobileAuditActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
