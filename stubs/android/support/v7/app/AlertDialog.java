/*
 * Stand-in for the support library's AlertDialog (not served here): the app only names the type,
 * so it is the framework's AlertDialog.
 */
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
	protected AlertDialog(Context context) {
		super(context);
	}
}
