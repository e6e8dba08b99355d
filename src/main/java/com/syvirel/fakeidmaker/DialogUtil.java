package com.syvirel.fakeidmaker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The forms' picker of preset values.
 */
public class DialogUtil {

    /**
     * Shows title, message and items; a tapped item goes to listener and the dialog closes.
     */
    public static void showdialog(Context context, String[] items, String title, String message,
            final onItemclickListener listener) {
        ListView list = new ListView(context);
        TextView msg = new TextView(context);
        // Padding is in pixels, not dp.
        msg.setPadding(24, 16, 24, 16);
        msg.setText(message);
        // The message sits above the items as a header that can't be picked.
        list.addHeaderView(msg, null, false);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        // The click listener is attached after show(); that is fine because no tap can arrive
        // before this method returns.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(list).show();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the header row, and getItemAtPosition allows for it. Tapping the
                // first item gives position 1 and returns items[0].
                listener.onitemcliked((String) parent.getItemAtPosition(position));
                dialog.dismiss();
            }
        });
    }
}
