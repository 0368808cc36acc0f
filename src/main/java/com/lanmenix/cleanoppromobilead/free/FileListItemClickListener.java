/*
 * Copies the tapped entry of the file list into the dialog's text box and marks that row checked.
 * The open, delete and upgrade listeners later read the chosen name from that same box.
 */
package com.lanmenix.cleanoppromobilead.free;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

class FileListItemClickListener implements AdapterView.OnItemClickListener {
    final ProMobileAuditActivity activity;
    private final String[] files;
    private final ListView listview;
    private final Dialog dialog;

    FileListItemClickListener(ProMobileAuditActivity activity, String[] files, ListView listview,
                              Dialog dialog) {
        this.activity = activity;
        this.files = files;
        this.listview = listview;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position indexes the files array directly, so the list's rows must be in the same order
        // as files.
        String selectedItem = files[position];
        listview.setItemChecked(position, true);
        TextView lf_et = (TextView) dialog.findViewById(R.id.list_files_editText);
        lf_et.setText(selectedItem);

    }
}
