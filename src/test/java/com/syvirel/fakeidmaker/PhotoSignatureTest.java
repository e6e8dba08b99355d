/*
 * Tests the photo and signature screens in depth. Captureimg takes a camera shot or a gallery
 * pick, passes it to CropImage and returns a 200x200 square to the student form, while
 * Signature_Activity turns touch strokes on a GestureOverlayView into a PNG. capture builds the
 * form and the Captureimg it starts and keeps both in fields; camera, crop and done then move that
 * Captureimg through capture, crop and return, in that order. The photo is drawn so that a centred
 * square crop is all red, which lets assertPhoto check the crop by pixel colour.
 */
package com.syvirel.fakeidmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhotoSignatureTest {
    /**
     * VALUES[i] is typed into field e(i+1), and Captureimg must return it under KEYS[i].
     */
    private static final String[] KEYS = {"name", "idno", "clas", "expdate", "schoolname"};
    private static final String[] VALUES = {"Ann Lee", "S-12", "7", "NEVER", "Hill High"};
    /**
     * Both are set by capture; done sends Captureimg's result back to form against toCapture.
     */
    private Form_Activity8 form;
    private Intent toCapture;

    /** A 400x100 photo, blue with a red middle (x 120-280): a centred square crop is all red. */
    private static byte[] photo() {
        Bitmap b = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Paint p = new Paint();
        p.setColor(Color.RED);
        // Red spans x 120 to 280 around the centre at 200; a centred 100x100 square covers x 150
        // to 250, well inside the red.
        new Canvas(b).drawRect(120, 0, 280, 100, p);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 95 blurs colours slightly, which is why assertPhoto uses thresholds
        // instead of exact colours.
        b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    private static void assertPhoto(ImageView v) {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        assertEquals(200, b.getWidth());
        assertEquals(200, b.getHeight());
        // At 200 px wide, x 2 and x 197 map back to about source x 151 and 249, both inside the
        // red band, so any blue from outside the band would fail the check.
        for (int x : new int[] {2, 197}) {
            int c = b.getPixel(x, 100);
            assertTrue(Color.red(c) > 200 && Color.blue(c) < 60);
        }
    }

    /** Student form (card 8) with its five fields filled; ly1 opens Captureimg with pos 8. */
    private Captureimg capture() {
        // The five fields are filled before ly1 is tapped, so done can check that Captureimg hands
        // them back.
        form = Robolectric.buildActivity(Form_Activity8.class, new Intent().putExtra("pos", 8)).setup().get();
        form.e1.getEditText().setText(VALUES[0]);
        form.e2.getEditText().setText(VALUES[1]);
        form.e3.getEditText().setText(VALUES[2]);
        form.e4.getEditText().setText(VALUES[3]);
        form.e5.getEditText().setText(VALUES[4]);
        form.ly1.performClick();
        toCapture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Captureimg.class.getName(), toCapture.getComponent().getClassName());
        // The value 8 must reach Captureimg; 0 is the default, so a missing "pos" fails.
        assertEquals(8, toCapture.getIntExtra("pos", 0));
        return Robolectric.buildActivity(Captureimg.class, toCapture).setup().get();
    }

    private static Intent camera(Captureimg c) {
        // btn2 is the camera button; it must start ACTION_IMAGE_CAPTURE for a result.
        c.btn2.performClick();
        Intent cam = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        return cam;
    }

    /** Runs the cropper Captureimg started and hands its result back. */
    private static void crop(Captureimg c) {
        Intent in = shadowOf(c).getNextStartedActivityForResult().intent;
        CropImage crop = Robolectric.buildActivity(CropImage.class, in).setup().get();
        // The cropper's own result code and intent are handed back, so the whole round trip runs;
        // after it, Captureimg's preview imageView2 must show the 200x200 square.
        shadowOf(c).receiveResult(in, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertPhoto((ImageView) c.findViewById(R.id.imageView2));
    }

    /** Done: "pa" and the five fields go back to the form, which shows them and the photo. */
    private void done(Captureimg c, File photo) {
        // btn1 is Done.
        c.btn1.performClick();
        Intent res = shadowOf(c).getResultIntent();
        // "pa" must be the absolute path of the temp photo file, which depends on where the camera
        // wrote.
        assertEquals(photo.getAbsolutePath(), res.getStringExtra("pa"));
        for (int i = 0; i < KEYS.length; i++) {
            assertEquals(VALUES[i], res.getStringExtra(KEYS[i]));
        }
        shadowOf(form).receiveResult(toCapture, shadowOf(c).getResultCode(), res);
        assertEquals(VALUES[4], form.e5.getEditText().getText().toString());
        // Once the form has the result, its fields keep their values and iv8 shows the same crop.
        assertPhoto(form.iv8);
    }

    @Test
    public void cameraPhotoIsCroppedAndReturnedThenDeleted() throws Exception {
        // With storage mounted, the camera is pointed at the temp file in the external storage
        // root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Captureimg c = capture();
        File photo = new File(Environment.getExternalStorageDirectory(), Captureimg.TEMP_PHOTO_FILE_NAME);
        Intent cam = camera(c);
        assertEquals(Uri.fromFile(photo), cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The test plays the camera's part: it writes the JPEG where EXTRA_OUTPUT points, then
        // returns RESULT_OK with no data.
        FileOutputStream out = new FileOutputStream(photo);
        out.write(photo());
        out.close();
        shadowOf(c).receiveResult(cam, Activity.RESULT_OK, null);
        crop(c);
        done(c, photo);
        // The form's iv9 deletes the photo: the temp file goes and iv8 is emptied.
        form.iv9.performClick();
        assertFalse(photo.exists());
        assertNull(form.iv8.getDrawable());
    }

    @Test
    public void withoutExternalStorageCameraWritesThroughProvider() throws Exception {
        // With storage unmounted, the camera output becomes InternalStorageContentProvider's URI,
        // and done expects the same temp name under the files dir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Captureimg c = capture();
        Intent cam = camera(c);
        assertEquals(InternalStorageContentProvider.CONTENT_URI, cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        OutputStream out = c.getContentResolver().openOutputStream(InternalStorageContentProvider.CONTENT_URI);
        out.write(photo());
        out.close();
        shadowOf(c).receiveResult(cam, Activity.RESULT_OK, null);
        crop(c);
        done(c, new File(c.getFilesDir(), Captureimg.TEMP_PHOTO_FILE_NAME));
    }

    @Test
    public void galleryPickIsCroppedAndDeleteRemovesIt() {
        Captureimg c = capture();
        c.btn3.performClick();
        Intent pick = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver serves the JPEG for this URI; after cropping, the temp file exists
        // in the files dir.
        shadowOf(c.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo()));
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        crop(c);
        File temp = new File(c.getFilesDir(), Captureimg.TEMP_PHOTO_FILE_NAME);
        assertTrue(temp.exists());
        // Captureimg's ibtn1 deletes the temp file and clears the preview.
        c.ibtn1.performClick();
        assertFalse(temp.exists());
        assertNull(((ImageView) c.findViewById(R.id.imageView2)).getDrawable());
    }

    @Test
    public void cancelledCameraChangesNothing() {
        Captureimg c = capture();
        Object before = form.iv8.getDrawable();
        shadowOf(c).receiveResult(camera(c), Activity.RESULT_CANCELED, null);
        // A cancelled camera starts no cropper and leaves the preview empty.
        assertNull(shadowOf(c).getNextStartedActivityForResult());
        assertNull(((ImageView) c.findViewById(R.id.imageView2)).getDrawable());
        shadowOf(form).receiveResult(toCapture, Activity.RESULT_CANCELED, null);
        assertEquals(VALUES[0], form.e1.getEditText().getText().toString());
        // A cancelled Captureimg leaves the form's fields and iv8 untouched; assertSame demands
        // the very same drawable object, null included.
        assertSame(before, form.iv8.getDrawable());
    }

    private static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view found with that text; get(0) throws if no view matches.
        found.get(0).performClick();
    }

    private static void stroke(View pad, float y) {
        long t = SystemClock.uptimeMillis();
        // Draws one horizontal line at height y: down at x 20, moves every 20 px up to 200, up at
        // 200, with event times t+x and the last at t+220.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 40; x <= 200; x += 20) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 200, y, 0));
    }

    /** ly2 opens the pad with the form's pos; a stroke, Try again, another stroke, Done. */
    private static Intent sign(Activity form, View ly2, int pos) {
        ly2.performClick();
        Intent in = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(pos, in.getIntExtra("pos", 0));
        Signature_Activity s = Robolectric.buildActivity(Signature_Activity.class, in).setup().get();
        GestureOverlayView pad = (GestureOverlayView) s.findViewById(R.id.signaturePad);
        // The first stroke at y 50 is wiped by Try again, so only the second one, at y 150, should
        // reach the PNG.
        stroke(pad, 50);
        click(s, "Try again");
        stroke(pad, 150);
        click(s, "Done");
        Intent res = shadowOf(s).getResultIntent();
        assertEquals(pos, res.getIntExtra("pos", 0));
        Bitmap png = BitmapFactory.decodeFile(res.getStringExtra("signimg"));
        assertTrue(res.getStringExtra("signimg").endsWith("signature.png"));
        // (100,150) lies on the kept stroke and must be opaque black; (100,50) lies on the wiped
        // stroke and must be fully transparent.
        assertEquals(Color.BLACK, png.getPixel(100, 150));
        assertEquals(0, Color.alpha(png.getPixel(100, 50)));
        shadowOf(form).receiveResult(in, Activity.RESULT_OK, res);
        return res;
    }

    @Test
    public void signatureGoesBackToEmployeeAndFbiForms() {
        // Employee and FBI forms show the returned signature in iv11, and the name typed before
        // signing survives the round trip.
        Form_Activity1 f1 = Robolectric.buildActivity(Form_Activity1.class, new Intent().putExtra("pos", 1)).setup().get();
        f1.e1.getEditText().setText("Ann Lee");
        sign(f1, f1.ly2, 1);
        assertEquals("Ann Lee", f1.e1.getEditText().getText().toString());
        assertEquals(Color.BLACK, ((BitmapDrawable) f1.iv11.getDrawable()).getBitmap().getPixel(100, 150));
        Form_Activity3 f3 = Robolectric.buildActivity(Form_Activity3.class, new Intent().putExtra("pos", 3)).setup().get();
        sign(f3, f3.ly2, 3);
        assertEquals(Color.BLACK, ((BitmapDrawable) f3.iv11.getDrawable()).getBitmap().getPixel(100, 150));
    }
}
