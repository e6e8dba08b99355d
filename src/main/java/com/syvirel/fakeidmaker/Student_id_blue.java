/*
 * Shows a blue student ID card built from intent extras and a photo file, then a second later
 * renders the root layout into a bitmap and saves it as a timestamped PNG in a "Fake Id Generator"
 * folder on external storage, telling the media scanner about it. The saved file is kept in the
 * static outputFile, which the share button sends; until a save succeeds, sharing does nothing. A
 * second button opens the card item screen, first showing an interstitial ad when one is loaded;
 * the shared id field tells the ad's close handler to continue there afterwards. Tapping
 * imageView1 closes the screen, and the first button opens the gallery screen.
 */
package com.syvirel.fakeidmaker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Student_id_blue extends AppCompatActivity {
	
	/**
	 * Static, so it is shared by every instance of this screen; it is reset in onCreate and set by
	 * saveImage.
	 */
	static File outputFile;
		
		static File wallpaperDirectory;
	
	private InterstitialAd interstitial;
	
	 ImageView iv3,iv1;
	 ImageButton ibtn1,ibtn2,ibtn3;
	TextView t4,t5,t6,t7,t8;
	String name,clas,expdate,idno,schoolname,path;
	public static final int DIALOG_LOADING = 1;
	ProgressDialog progressDialog;
	Bitmap myBitmap;
	RelativeLayout rl;
	Button btn2;
	Context context=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_student_id_blue);
		t4=(TextView)findViewById(R.id.textView4);
		t5=(TextView)findViewById(R.id.textView5);
		t6=(TextView)findViewById(R.id.textView6);
		t7=(TextView)findViewById(R.id.textView7);
		t8=(TextView)findViewById(R.id.textView8);
		ibtn1=(ImageButton)findViewById(R.id.imageButton1);
		ibtn2=(ImageButton)findViewById(R.id.imageButton2);
		ibtn3=(ImageButton)findViewById(R.id.imageButton3);
		rl=(RelativeLayout)findViewById(R.id.screenroot);
		iv1=(ImageView)findViewById(R.id.imageView1);
		iv3=(ImageView)findViewById(R.id.imageView3);
		Intent i=getIntent();
		name=i.getStringExtra("name").toString();
		idno=i.getStringExtra("idno").toString();
		clas=i.getStringExtra("clas").toString();
		expdate=i.getStringExtra("expdate").toString();
		schoolname=i.getStringExtra("schoolname").toString();
		path=i.getStringExtra("pa");
    	t4.setText(name);
    	t5.setText(idno);
    	t6.setText(clas);
    	t7.setText(expdate);
    	t8.setText(schoolname);
    	// The photo is decoded from the file path passed under "pa"; the card's other text comes
    	// from the five string extras, each of which must be present for toString to succeed.
    	Bitmap  bitmap=BitmapFactory.decodeFile(path);
    	iv3.setImageBitmap(bitmap);
    	// Nothing of this card is saved yet, so there is nothing to share.
    	outputFile = null;
    	// after a short delay, capture the card layout and save it to the gallery
    	Thread myThread = new Thread() {
            @Override
            public void run() {
                try {
                    // The one-second wait gives the layout time to be measured; if it is not yet
                    // measured, captureScreen gets a zero size and returns null, and nothing is
                    // saved.
                    sleep(1000);
                    } 
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finally
                {
                	// post runs the capture on the UI thread, where the view can be drawn; the
                	// finally block makes it run even if the sleep is interrupted.
                	rl.post(new Runnable() {
                        public void run() {
                            myBitmap = captureScreen(rl);
                            try {
                                if (myBitmap != null) {
                                    saveImage(myBitmap);
                                    // The media scanner is given the new file so it shows up in
                                    // the device gallery.
                                    media.scanMedia(getBaseContext(),outputFile, "image/*");
                                    Toast.makeText(getApplicationContext(), "Image save into your Gallery..!", Toast.LENGTH_LONG).show();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }

            }
        };
        myThread.start();
    	ibtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(Student_id_blue.this, Fack_gallery.class);
				startActivity(intent);
			}
		});
    	iv1=(ImageView) findViewById(R.id.imageView1);
    	iv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
    	ibtn3.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Until this card is saved there is no file to share.
			if (outputFile == null) {
				return;
			}
			progressDialog = ProgressDialog.show(Student_id_blue.this, "", "Loading...");

			new Thread() {

			public void run() {
					// The loop only repeats when the sleep or the dismiss throws; after a normal
					// two-second wait the dialog is dismissed and the thread ends.
					while (true){
					try{
					sleep(2000);
					progressDialog.dismiss();
					break;
					}catch (Exception e) {
					Log.e("tag", e.getMessage());
					}
					}
					}
					}.start();

			
			// outputFile is set only by saveImage, once the delayed capture has run.
			Uri d=Uri.fromFile(outputFile);
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			
			shareIntent.setType("image/*");
	        shareIntent.putExtra(Intent.EXTRA_STREAM, d);
	        startActivity(Intent.createChooser(shareIntent,"Share using"));
		
			}
		});
    	 ibtn2.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 
				 // Records which button requested the ad, so onAdClosed knows to open the card
				 // item screen afterwards.
				 id = R.id.imageButton2;
				 if (interstitial != null && interstitial.isLoaded()) {
						interstitial.show();
				 } else {
					 // With no interstitial ready, the card item screen opens at once instead of
					 // after the ad.
					 loadCardItem();
				 }
			 }
		 });
		 loadAd();
    }
    /**
     * Last button that triggered an interstitial; it is 0 until a button sets it, and for 0 the
     * switch in onAdClosed opens nothing.
     */
    private int id;
    private void loadAd() {
		if(Util.isNetworkAvailable(this)) {
			AdView adView = (AdView)this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.build();    
			adView.loadAd(adRequest);        
		} else {
			((AdView)findViewById(R.id.adView)).setVisibility(View.GONE);    
		}
		// The interstitial is created and requested whether or not the network check passed.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {
				switch(id) {
				case R.id.imageButton2: loadCardItem(); break;
				}
				// A new ad is requested after each close, so a later tap can show one again.
				requestNewInterstitial();
			}
		});
	}
	
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		interstitial.loadAd(adRequest);
	}
	 /**
	  * Draws the view into a new ARGB_8888 bitmap of its measured size; for a null view, or when
	  * creation or drawing throws (for example with a zero width), it logs the error and returns
	  * null.
	  */
	 public static Bitmap captureScreen(View v) {
	        Bitmap screenshot = null;
	        try {
	            if(v!=null) {
	                screenshot = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	                Canvas canvas = new Canvas(screenshot);
	                v.draw(canvas);
	                }
	            } catch (Exception e) { 
	                Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage()); 
	            }
	        return screenshot;
	        } 

	 public static void saveImage(Bitmap finalBitmap) throws IOException {

         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         // PNG is lossless, so the quality value of 40 has no effect on the output; the image is
         // first encoded into memory and then written in one go.
         finalBitmap.compress(Bitmap.CompressFormat.PNG, 40, bytes);
         File wallpaperDirectory = new File(
                 Environment.getExternalStorageDirectory(), "Fake Id Generator");
         // mkdir creates only this last folder level, and its result is not checked, so a folder
         // that already exists is simply reused.
         wallpaperDirectory.mkdir();
         // The name is the current time in milliseconds, such as 1234567890123.png, so each save
         // creates a new file instead of overwriting the last one.
         outputFile = new File(wallpaperDirectory,
                 ((System.currentTimeMillis()) + ".png"));
         outputFile.createNewFile();
         FileOutputStream fo = new FileOutputStream(outputFile);
         try {
             fo.write(bytes.toByteArray());
         } finally {
             // The stream is closed even when the write throws; the IOException still reaches the
             // caller, which shows "Image not saved".
             fo.close();
         }

         
	  }
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.student_id_blue, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle action bar item clicks here.
			int id = item.getItemId();
			
			//noinspection SimplifiableIfStatement
			if (id == R.id.action_settings) {
				return true;
			}
			
			return super.onOptionsItemSelected(item);
		}
		private void loadCardItem() {
			// Reached either straight from the second button's click or from onAdClosed after the
			// interstitial is dismissed.
			Intent intent=new Intent(this, Carditem_Activity.class);
			startActivity(intent);
		}
		@Override
    	public void onBackPressed() {
    		super.onBackPressed();
    	
    	}
}
