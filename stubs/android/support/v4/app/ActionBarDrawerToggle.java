/*
 * Stand-in for the support library's ActionBarDrawerToggle (not served here): the home button
 * opens a closed drawer and closes an open one; the DrawerListener callbacks do nothing more.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
	private final DrawerLayout drawerLayout;

	/**
	 * The icon and description resources are ignored; no drawer indicator is drawn.
	 */
	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
			int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		this.drawerLayout = drawerLayout;
	}

	public void syncState() {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item == null || item.getItemId() != android.R.id.home) {
			return false;
		}
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
		} else {
			drawerLayout.openDrawer(Gravity.START);
		}
		return true;
	}

	public void onDrawerSlide(View drawerView, float slideOffset) {
	}

	public void onDrawerOpened(View drawerView) {
	}

	public void onDrawerClosed(View drawerView) {
	}

	public void onDrawerStateChanged(int newState) {
	}
}
