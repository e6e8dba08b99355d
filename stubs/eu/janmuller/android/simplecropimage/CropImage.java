/*
 * Stand-in for the outside cropping library (eu.janmuller.android.simplecropimage), which cannot be
 * had here; it is not that library. It has no UI: it crops the image at "image-path" to the aspect
 * aspectX:aspectY (centred), scales it to outputX x outputY when "scale" is set, writes it back to
 * "image-path" as JPEG and returns RESULT_OK with "image-path".
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		String path = in.getStringExtra("image-path");
		Bitmap bm = BitmapFactory.decodeFile(path);
		int w = bm.getWidth(), h = bm.getHeight();
		int ax = in.getIntExtra("aspectX", w), ay = in.getIntExtra("aspectY", h);
		if (w * ay > h * ax) {
			w = h * ax / ay;
		} else {
			h = w * ay / ax;
		}
		bm = Bitmap.createBitmap(bm, (bm.getWidth() - w) / 2, (bm.getHeight() - h) / 2, w, h);
		if (in.getBooleanExtra("scale", false)) {
			bm = Bitmap.createScaledBitmap(bm, in.getIntExtra("outputX", w), in.getIntExtra("outputY", h), true);
		}
		try {
			FileOutputStream fos = new FileOutputStream(path);
			bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.close();
			setResult(RESULT_OK, new Intent().putExtra("image-path", path));
		} catch (IOException e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
