/*
 * Builds one card screen from the template resource and key list that a subclass passes to the
 * constructor. onCreate sets the template as the root's background, adds one styled TextView per
 * key, and decodes the photo and signature paths. A worker thread then waits a second and posts
 * the capture and save back to the UI thread. Student_id_blue.outputFile is shared static state:
 * it is cleared here, so share does nothing until saveImage sets it again.
 */
package com.syvirel.fakeidmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

/**
 * A card screen as Student_id_blue's: the template with the form's values (one line per extra,
 * a missing one is empty), photo "pa" and signature "signimg"; a second after it opens the card
 * is saved into the gallery folder and scanned. Back, gallery, home and share sit outside the
 * card. A subclass names only its template and its extras.
 */
public abstract class Card_Activity extends AppCompatActivity {
	int template;
	String[] keys;
	View rl;

	/**
	 * The order of keys is the top-to-bottom order of the text lines. An empty keys array, as for
	 * the FBI badge, adds no lines.
	 */
	Card_Activity(int template, String... keys) {
		this.template = template;
		this.keys = keys;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_card);
		rl = findViewById(R.id.screenroot);
		rl.setBackgroundResource(template);
		LinearLayout lines = (LinearLayout) findViewById(R.id.lines);
		Intent i = getIntent();
		for (String key : keys) {
			// The four-argument constructor applies CardLine as the default style resource, so
			// every line is styled alike.
			TextView t = new TextView(this, null, 0, R.style.CardLine);
			// getStringExtra gives null for a key the intent lacks, and the TextView then shows
			// nothing.
			t.setText(i.getStringExtra(key));
			lines.addView(t);
		}
		((ImageView) findViewById(R.id.imageView3)).setImageBitmap(BitmapFactory.decodeFile(i.getStringExtra("pa")));
		((ImageView) findViewById(R.id.imageView4)).setImageBitmap(BitmapFactory.decodeFile(i.getStringExtra("signimg")));
		Student_id_blue.outputFile = null;
		// Saved once the card has been laid out, as Student_id_blue does.
		new Thread() {
			@Override
			public void run() {
				try {
					// The wait runs off the UI thread so the card can be laid out first; an
					// interrupt only cuts it short.
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Capturing and saving touch the view, so they are posted back to the UI thread
				// through rl.
				rl.post(new Runnable() {
					public void run() {
						Bitmap bitmap = Student_id_blue.captureScreen(rl);
						try {
							// A null capture skips saving and shows no toast.
							if (bitmap != null) {
								Student_id_blue.saveImage(bitmap);
								media.scanMedia(getBaseContext(), Student_id_blue.outputFile, "image/*");
								Toast.makeText(getApplicationContext(), "Image save into your Gallery..!", Toast.LENGTH_LONG).show();
							}
						} catch (IOException e) {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}.start();
		findViewById(R.id.imageView1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		findViewById(R.id.imageButton1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Card_Activity.this, Fack_gallery.class));
			}
		});
		findViewById(R.id.imageButton2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Card_Activity.this, Carditem_Activity.class));
			}
		});
		findViewById(R.id.imageButton3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Student_id_blue.outputFile == null) {
					return;
				}
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Student_id_blue.outputFile));
				startActivity(Intent.createChooser(shareIntent, "Share using"));
			}
		});
		// Without a connected network the banner is hidden instead of being requested.
		if (Util.isNetworkAvailable(this)) {
			((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
		} else {
			findViewById(R.id.adView).setVisibility(View.GONE);
		}
	}
}
