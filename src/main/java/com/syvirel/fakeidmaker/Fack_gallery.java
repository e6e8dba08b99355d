package com.syvirel.fakeidmaker;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the card images saved in the folder that Student_id_blue.saveImage writes.
 */
public class Fack_gallery extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fack_gallery);
		// listFiles is null when the folder does not exist yet; the gallery is then empty.
		File[] files = new File(Environment.getExternalStorageDirectory(), "Fake Id Generator").listFiles();
		ArrayList<File> images = new ArrayList<File>();
		if (files != null) {
			// Every file in the folder is listed, in whatever order listFiles returns them.
			images.addAll(Arrays.asList(files));
		}
		GridView grid = (GridView) findViewById(R.id.gridView1);
		grid.setEmptyView(findViewById(R.id.empty));
		// The resource id is 0 because getView inflates its own item and never uses it.
		grid.setAdapter(new ArrayAdapter<File>(this, 0, images) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView iv = (ImageView) convertView;
				if (iv == null) {
					iv = (ImageView) getLayoutInflater().inflate(R.layout.gallery_item, parent, false);
				}
				// A saved card is a full screen capture; a quarter of its size is enough here.
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Each side is divided by 4. A 1080x1920 capture decodes at 270x480, a sixteenth
				// of the pixels.
				options.inSampleSize = 4;
				iv.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
				return iv;
			}
		});
	}
}
