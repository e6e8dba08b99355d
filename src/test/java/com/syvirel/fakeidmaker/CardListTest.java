/*
 * Robolectric tests that drive Carditem_Activity. Each test starts it and answers its permission
 * request, then checks one area: card selection and the form each button opens, the drawer pages
 * and the back key, the gallery of saved cards, or the denial path. rbpos is static and outlives
 * each activity, so it is reset to 0 before every test.
 */
package com.syvirel.fakeidmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardListTest {

	@Before
	public void reset() {
		Carditem_Activity.rbpos = 0;
	}

	/** Starts the app's first screen and answers its permission request with grant for all. */
	private Carditem_Activity start(int grant) {
		// setup runs create, start and resume, so the permission request has already been made
		// when the shadow is read.
		Carditem_Activity a = Robolectric.buildActivity(Carditem_Activity.class).setup().get();
		ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
		int[] grants = new int[req.requestedPermissions.length];
		// Every requested permission gets the same answer.
		Arrays.fill(grants, grant);
		a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, grants);
		return a;
	}

	private String opened(Carditem_Activity a, int button) {
		a.findViewById(button).performClick();
		Intent it = shadowOf(a).getNextStartedActivity();
		// Reports the class name plus pos, with -1 when the intent has no pos; for example
		// Form_Activity9's name followed by ":9".
		return it.getComponent().getClassName() + ":" + it.getIntExtra("pos", -1);
	}

	@Test
	public void listSelectsCardAndOpensItsForm() {
		Carditem_Activity a = start(PackageManager.PERMISSION_GRANTED);
		ListView lv1 = Carditem_Activity.lv1;
		assertEquals(12, lv1.getAdapter().getCount());
		// The row's own click listener runs select(9), which updates the checks, the shared
		// adapter, rbpos and the preview.
		lv1.getAdapter().getView(9, null, lv1).performClick();
		for (int i = 0; i < 12; i++) {
			RadioButton rb = (RadioButton) lv1.getAdapter().getView(i, null, lv1).findViewById(R.id.cardcheck);
			assertEquals(i == 9, rb.isChecked());
		}
		// Card 9's template, shown in the preview, is the green school image.
		assertEquals(R.drawable.school_green, shadowOf(Carditem_Activity.iv3.getDrawable()).getCreatedFromResId());
		assertEquals(Form_Activity9.class.getName() + ":9", opened(a, R.id.imageButton3));
		assertEquals(Form_Activity9.class.getName() + ":9", opened(a, R.id.imageButton2));

		// shownext flips to the second list, whose twelve rows map in order to the twelve forms.
		shadowOf(a).clickMenuItem(R.id.shownext);
		assertEquals(1, ((ViewFlipper) a.findViewById(R.id.view_flipper)).getDisplayedChild());
		Class<?>[] forms = {Form_Acitivity.class, Form_Activity1.class, Form_Acitivity2.class,
				Form_Activity3.class, Form_Activity4.class, Form_Activity5.class, Form_Activity6.class,
				Form_Activity7.class, Form_Activity8.class, Form_Activity9.class, Form_Activity10.class,
				Form_Activity11.class};
		ListView lv2 = Carditem_Activity.lv2;
		for (int i = 0; i < 12; i++) {
			lv2.getAdapter().getView(i, null, lv2).performClick();
			// Forms 0 and 6 are expected without a pos extra, so opened reports -1 for them; every
			// other index i carries pos i.
			String form = forms[i].getName() + ":" + (i == 0 || i == 6 ? -1 : i);
			assertEquals(form, opened(a, R.id.imageButton3));
			assertEquals(form, opened(a, R.id.imageButton2));
		}
	}

	@Test
	public void drawerRowShowsItsPageAndBackClosesDrawer() {
		Carditem_Activity a = start(PackageManager.PERMISSION_GRANTED);
		DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.drawer_layout);
		shadowOf(a).clickMenuItem(android.R.id.home);
		assertTrue(drawer.isDrawerOpen(Gravity.START));
		((ListView) a.findViewById(R.id.drawer)).performItemClick(null, 3, 3);
		// Idling the main looper lets the pending drawer close and page change finish.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(drawer.isDrawerOpen(Gravity.START));
		ViewGroup content = (ViewGroup) a.findViewById(R.id.main_content);
		assertEquals("Feedback", ((TextView) content.getChildAt(0)).getText().toString());

		shadowOf(a).clickMenuItem(android.R.id.home);
		// Back with the drawer open only closes the drawer; the activity keeps running.
		a.onBackPressed();
		assertFalse(drawer.isDrawerOpen(Gravity.START));
		assertFalse(a.isFinishing());
	}

	private GridView gallery() {
		Carditem_Activity a = start(PackageManager.PERMISSION_GRANTED);
		shadowOf(a).clickMenuItem(R.id.gallery);
		Intent it = shadowOf(a).getNextStartedActivity();
		return (GridView) Robolectric.buildActivity(Fack_gallery.class, it).setup().get().findViewById(R.id.gridView1);
	}

	@Test
	public void galleryShowsSavedCards() throws Exception {
		Student_id_blue.saveImage(Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888));
		// The saves are 5 ms apart, and the gallery must list them as two entries.
		Thread.sleep(5);
		Student_id_blue.saveImage(Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888));
		GridView grid = gallery();
		assertEquals(2, grid.getAdapter().getCount());
		// The gallery decodes with inSampleSize 4, so the 40 by 25 image comes out at about 10 by
		// 6 and still gives a drawable.
		assertNotNull(((ImageView) grid.getAdapter().getView(1, null, grid)).getDrawable());
	}

	@Test
	public void galleryWithoutSavedCardsIsEmpty() {
		// With no saved card, the folder listing has no files and the grid has zero items.
		assertEquals(0, gallery().getAdapter().getCount());
	}

	@Test
	public void denialShowsToastAndFinishes() {
		Carditem_Activity a = start(PackageManager.PERMISSION_DENIED);
		// A denied request must show this toast and finish the activity.
		assertEquals("Sorry We cant process ahed due to denied pemission", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}
}
