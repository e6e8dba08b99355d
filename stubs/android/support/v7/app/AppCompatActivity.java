/*
 * Stand-in for the support library's AppCompatActivity, which no registry here serves: only the
 * members the app calls, handing on to the framework's Activity, ActionBar and FragmentManager.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

	public ActionBar getSupportActionBar() {
		android.app.ActionBar bar = getActionBar();
		// New wrapper on every call.
		return bar == null ? null : new ActionBar(bar);
	}

	public android.support.v4.app.FragmentManager getSupportFragmentManager() {
		return new android.support.v4.app.FragmentManager(getFragmentManager());
	}
}
