/*
 * Runs one Robolectric test from a main method, so the launch can be started as a plain program,
 * and exits with 0 if the test passed and 1 otherwise. Failures are reported by printing each
 * one's trace. The test runs at a tall 400x1100 dp screen and makes its screenshot with
 * Student_id_blue.captureScreen.
 */
package com.syvirel.fakeidmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Starts the app as Android would: the launcher activity that the manifest names, under
 * Robolectric. It answers the permission request as a user tapping Allow, prints the texts that
 * the first screen shows and writes a screenshot of it to target/start-screen.png.
 */
public class Start {

	public static void main(String[] args) {
		// JUnitCore honours Run's own runner annotation, so Robolectric sets up the Android
		// environment for it.
		org.junit.runner.Result result = new JUnitCore().run(Run.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// The exit code lets a calling script tell a passing launch from a failing one.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(qualifiers = "w400dp-h1100dp")
	public static class Run {
		@Test
		public void start() throws Exception {
			android.app.Application app = RuntimeEnvironment.getApplication();
			// The intent comes from the manifest's launcher entry; if there were none it would be
			// null, and the next line would throw.
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			System.out.println("Launcher: " + launch.getComponent().getClassName());
			@SuppressWarnings("unchecked")
			Class<? extends Activity> launcher =
					(Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

			// Only the last permission request is answered; both the app's grant state and the
			// activity's callback are set, so later permission checks and the callback agree.
			ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
			if (request != null) {
				System.out.println("Asked for " + Arrays.toString(request.requestedPermissions) + ": Allow");
				shadowOf(app).grantPermissions(request.requestedPermissions);
				int[] grants = new int[request.requestedPermissions.length];
				Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
				activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
			}
			// Idling runs any work posted during start-up or by the callback before the texts are
			// read.
			shadowOf(Looper.getMainLooper()).idle();

			View root = activity.getWindow().getDecorView();
			System.out.println("The first screen shows:");
			printTexts(root);
			File png = new File("target/start-screen.png");
			// The path is relative to the working directory; mkdirs creates target if it is
			// missing.
			png.getParentFile().mkdirs();
			Bitmap shot = Student_id_blue.captureScreen(root);
			try (FileOutputStream out = new FileOutputStream(png)) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + shot.getWidth() + "x" + shot.getHeight() + ")");
		}

		private static void printTexts(View view) {
			// A view that is not visible is skipped along with all its children; TextViews with
			// empty text are not printed.
			if (view.getVisibility() != View.VISIBLE) {
				return;
			}
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				System.out.println("  " + ((TextView) view).getText());
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					printTexts(((ViewGroup) view).getChildAt(i));
				}
			}
		}
	}
}
