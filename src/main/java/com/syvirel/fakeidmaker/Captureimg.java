/*
 * Lets the user take a photo or pick one from the gallery, crops it to a square through the
 * CropImage activity, shows it, and hands its file path back to the caller together with form
 * values received on launch. onCreate reads a set of string extras chosen by "pos", picks where
 * the shared temp file lives and wires the buttons. Camera and gallery results both end in
 * mFileTemp and then start the crop. The crop result is decoded from mFileTemp into mImageView,
 * and btn1 returns that file's absolute path as "pa" along with "pos" and the stored fields.
 */
package com.syvirel.fakeidmaker;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Captureimg extends AppCompatActivity {
	
	/**
	 * Request codes that let onActivityResult tell the three returning activities apart; each must
	 * stay distinct.
	 */
	public static final int REQUEST_CODE_GALLERY      = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE   = 0x3;

    private ImageView       mImageView;

    /**
     * The single image file shared by every step: the camera or the gallery copy writes it, the
     * cropper and decodeFile read it, ibtn1 deletes it, and btn1 returns its path.
     */
    private File            mFileTemp;
    public static final String TEMP_PHOTO_FILE_NAME = "temp.jpg";
	public static final String TAG = "MainActivity";
	Button btn1,btn2,btn3;
	ImageButton ibtn1;
	ImageView iv1;
	/**
	 * Holds the extras read in onCreate until btn1 sends them back; which ones are set depends on
	 * pos, and the rest stay null.
	 */
	String name,company,job,add1,add2,birthdate,gen,eye,hair,clas,hight,waight,dateoisue,expdate,idno,statee,schoolname,path,add
	,mono,signimg;
	private int id;
	/**
	 * Selects both which extras onCreate reads and which keys btn1 returns, so the two if-chains
	 * must stay in step.
	 */
	int pos;
	private InterstitialAd interstitial;
	
	/**
	 * Requests an ad only when Util.isNetworkAvailable reports a connection; otherwise the ad view
	 * is set to GONE so it takes no layout space.
	 */
	private void loadAd() {
		if (Util.isNetworkAvailable(this)) {
			NativeExpressAdView adform = (NativeExpressAdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adform.loadAd(adRequest);
		} else {
			NativeExpressAdView adform = (NativeExpressAdView) this.findViewById(R.id.adView);
			adform.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns -1 at end of stream; read may fill less than
	 * the buffer, so only bytesRead bytes are written each time. Neither stream is closed here;
	 * the caller owns them.
	 */
	public static void copyStream( InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }
	/**
	 * The extras ask for a square 200 by 200 output (aspect 2:2). The crop result handler then
	 * decodes mFileTemp itself rather than the path it is given back, so it relies on the cropped
	 * image being at this same path.
	 */
	private void startCropImage() {

        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);

        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);

        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 2);

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        // A cancelled or failed result from any of the three activities returns here, before
        // super.onActivityResult is called.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
	        case REQUEST_CODE_GALLERY:
	
	            try {
	
	                // A gallery pick is a content Uri, not a file path, so it is first copied into
	                // mFileTemp for the cropper. If the copy throws, the crop is not started; both
	                // streams are closed either way.
	                try (InputStream inputStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
	                     FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
	                    copyStream(inputStream, fileOutputStream);
	                }
	
	                startCropImage();
	
	            } catch (Exception e) {
	
	                Log.e(TAG, "Error while creating temp file", e);
	                Toast.makeText(this, "Could not open the picked image", Toast.LENGTH_LONG).show();
	            }
	
	            break;
	        // The capture intent was already given an output target, so there is nothing to copy
	        // and the crop starts straight away on mFileTemp.
	        case REQUEST_CODE_TAKE_PICTURE:
	
	            startCropImage();
	            break;
	        case REQUEST_CODE_CROP_IMAGE:
	
	            // The returned path is only checked for null; the bitmap itself is read from
	            // mFileTemp.
	            String path = imageReturnedIntent.getStringExtra("image-path");
	            if (path == null) {
	
	            	Log.e("img path sts", "null");
	                return;
	            }
	            
	            // decodeFile gives null when the file cannot be decoded, in which case
	            // setImageBitmap(null) leaves the preview empty.
	            Bitmap bm = BitmapFactory.decodeFile(mFileTemp.getPath());
	            mImageView.setImageBitmap(bm);
	            break;
        }

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }
	@Override	
	public void onBackPressed(){
		super.onBackPressed();
	}	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the action bar before the layout is set, so the activity shows no title bar.
		getSupportActionBar().hide();
		setContentView(R.layout.activity_captureimg);
		Intent cn=getIntent();
		// The current field value, 0, is the default, so a launch without "pos" matches no branch
		// below and reads no extras.
		pos=cn.getIntExtra("pos",pos);
		// Each branch calls toString on getStringExtra, so a missing key throws
		// NullPointerException; the caller must send every key its pos reads. pos 3 reads nothing,
		// and pos 6 or any value outside 1 to 11 matches no branch.
		if(pos==1)
		{
			name= cn.getStringExtra("name").toString();
			company=cn.getStringExtra("company").toString();
			job= cn.getStringExtra("job").toString();
		}
		else if(pos==2)
		{
			name= cn.getStringExtra("name").toString();
			add1=cn.getStringExtra("add1").toString();
			add2=cn.getStringExtra("add2").toString();
			birthdate= cn.getStringExtra("birthdate").toString();
			gen=cn.getStringExtra("gen").toString();
			eye=cn.getStringExtra("eye").toString();
			hair= cn.getStringExtra("hair").toString();
			clas= cn.getStringExtra("clas").toString();
			hight= cn.getStringExtra("hight").toString();
			waight= cn.getStringExtra("waight").toString();
			dateoisue=cn.getStringExtra("dateoisue").toString();
			expdate=cn.getStringExtra("expdate").toString();
			idno= cn.getStringExtra("idno").toString();
			// Read from the key "state", but btn1 returns it under "statee".
			statee=cn.getStringExtra("state").toString();
		}
		else if(pos==3)
		{
			
		}
		else if(pos==4)
		{
			
			// pos 4 and 5 read the same keys. "expdate" is not among them, so the value btn1
			// returns under that key for these positions is null.
			name= cn.getStringExtra("name").toString();
			add=cn.getStringExtra("add").toString();
			birthdate= cn.getStringExtra("birthdate").toString();
			mono= cn.getStringExtra("mono").toString();
			clas=cn.getStringExtra("clas").toString();
			dateoisue=cn.getStringExtra("dateoisue").toString();
		}
		else if(pos==5)
		{
			name= cn.getStringExtra("name").toString();
			add=cn.getStringExtra("add").toString();
			birthdate= cn.getStringExtra("birthdate").toString();
			mono= cn.getStringExtra("mono").toString();
			clas=cn.getStringExtra("clas").toString();
			dateoisue=cn.getStringExtra("dateoisue").toString();
		}
		else if(pos==7)
		{
			// pos 7 reads the same "state" key as pos 2 and likewise returns it as "statee".
			name= cn.getStringExtra("name").toString();
			idno= cn.getStringExtra("idno").toString();
			birthdate= cn.getStringExtra("birthdate").toString();
			eye=cn.getStringExtra("eye").toString();
			hair= cn.getStringExtra("hair").toString();
			hight=cn.getStringExtra("hight").toString();
			waight=cn.getStringExtra("waight").toString();
			statee=cn.getStringExtra("state").toString();
		}
		else if(pos==8)
		{
			// pos 8 through 11 read the identical five keys.
			name= cn.getStringExtra("name").toString();
			idno= cn.getStringExtra("idno").toString();
			clas=cn.getStringExtra("clas").toString();
			expdate=cn.getStringExtra("expdate").toString();
			schoolname=cn.getStringExtra("schoolname").toString();
		}
		else if(pos==9)
		{
			name= cn.getStringExtra("name").toString();
			idno= cn.getStringExtra("idno").toString();
			clas=cn.getStringExtra("clas").toString();
			expdate=cn.getStringExtra("expdate").toString();
			schoolname=cn.getStringExtra("schoolname").toString();
		}
		else if(pos==10)
		{
			name= cn.getStringExtra("name").toString();
			idno= cn.getStringExtra("idno").toString();
			clas=cn.getStringExtra("clas").toString();
			expdate=cn.getStringExtra("expdate").toString();
			schoolname=cn.getStringExtra("schoolname").toString();
		}
		else if(pos==11)
		{
			name= cn.getStringExtra("name").toString();
			idno= cn.getStringExtra("idno").toString();
			clas=cn.getStringExtra("clas").toString();
			expdate=cn.getStringExtra("expdate").toString();
			schoolname=cn.getStringExtra("schoolname").toString();
		}
		
		btn1=(Button)findViewById(R.id.button1);
		btn2=(Button)findViewById(R.id.button2);
		btn3=(Button)findViewById(R.id.button3);
		ibtn1=(ImageButton)findViewById(R.id.imageButton1);
		mImageView=(ImageView)findViewById(R.id.imageView2);
		iv1=(ImageView)findViewById(R.id.imageView1);
		
		// The temp file goes to the root of external storage when it is mounted, otherwise to the
		// app's private files directory; the camera button makes the same check to choose its
		// output target.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
		iv1.setOnClickListener(new View.OnClickListener() {										
			@Override												
			public void onClick(View v) {							
				// Finishes without setResult, so the caller receives RESULT_CANCELED and no path.
				finish();
			}															
		});																								
		ibtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the image and clears the preview. btn1 still returns the path
				// afterwards, even though the file no longer exists.
				mFileTemp.delete();
				mImageView.setImageDrawable(null);
			}
		});
		btn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@SuppressLint("InlinedApi")
			public void onClick(View v) {
				// The result arrives under REQUEST_CODE_TAKE_PICTURE; if no camera app can handle
				// the intent, the catch below only logs it.
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		        try {
		
		            Uri mImageCaptureUri = null;
		            String state = Environment.getExternalStorageState();
		            if (Environment.MEDIA_MOUNTED.equals(state)) {
		                // With storage mounted, the camera is told to write straight into
		                // mFileTemp.
		                mImageCaptureUri = Uri.fromFile(mFileTemp);
		            }
		            else {
		
		                // No external storage: the camera writes through the app's content provider
		                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
		            }
		            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		            // Nothing reads data from the returned intent, since the capture case in
		            // onActivityResult only starts the crop.
		            intent.putExtra("return-data", true);
		
		            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
		        } catch (ActivityNotFoundException e) {
		
		            Log.d(TAG, "cannot take picture", e);
		        }
			}
		});
		
		btn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_PICK);
	            i.setType("image/*");
	            startActivityForResult(i, REQUEST_CODE_GALLERY);
			}
		});
		
		btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Each branch returns the same keys its pos read in onCreate, plus "pa" and "pos"
				// so the caller can route the result. For pos 6 or any value outside 1 to 11, the
				// activity stays open.
				if(pos==1)
				{
					// For example, with pos 1 the result carries "pa", "name", "company", "job"
					// and "pos" = 1, all values read in onCreate.
					Intent in=new Intent();
					in.putExtra("pa",mFileTemp.getAbsolutePath() );
					in.putExtra("name", name);
					in.putExtra("company",company );
					in.putExtra("job", job);
					in.putExtra("pos", pos);
					setResult(RESULT_OK, in);
					finish();
				}
				else if(pos==2)
				{
					Intent in=new Intent();
					in.putExtra("pa",mFileTemp.getAbsolutePath() );
					in.putExtra("name", name);
					in.putExtra("add1",add1 );
					in.putExtra("add2", add2);
					in.putExtra("birthdate", birthdate);
					in.putExtra("gen", gen);
					in.putExtra("eye", eye);
					in.putExtra("hair", hair);
					in.putExtra("clas", clas);
					in.putExtra("hight", hight);
					in.putExtra("waight", waight);
					in.putExtra("dateoisue", dateoisue);
					in.putExtra("expdate", expdate);
					in.putExtra("idno", idno);
					// Sent under "statee", although onCreate read it from "state".
					in.putExtra("statee", statee);
					in.putExtra("pos", pos);
					setResult(RESULT_OK, in);
					finish();
				}
				else if(pos==3)
				{
					// pos 3 reads no extras, so only the image path and pos are returned.
					Intent in=new Intent();
					in.putExtra("pa",mFileTemp.getAbsolutePath() );
					in.putExtra("pos", pos);
					setResult(RESULT_OK, in);
					finish();
				}
				else if(pos==4)
				{
					Intent in=new Intent();
					in.putExtra("pa",mFileTemp.getAbsolutePath() );
					in.putExtra("pos", pos);
					in.putExtra("name", name);
					in.putExtra("add",add );
					in.putExtra("birthdate", birthdate);
					in.putExtra("mono", mono);
					in.putExtra("clas", clas);
					in.putExtra("dateoisue", dateoisue);
					// Always null for pos 4, since onCreate does not read "expdate" for this
					// position.
					in.putExtra("expdate", expdate);
					setResult(RESULT_OK, in);
					finish();
				}
				else if(pos==5)
				{
					Intent in=new Intent();
					in.putExtra("pa",mFileTemp.getAbsolutePath() );
					in.putExtra("pos", pos);
					in.putExtra("name", name);
					in.putExtra("add",add );
					in.putExtra("birthdate", birthdate);
					in.putExtra("mono", mono);
					in.putExtra("clas", clas);
					in.putExtra("dateoisue", dateoisue);
					// Always null for pos 5, for the same reason as pos 4.
					in.putExtra("expdate", expdate);
					setResult(RESULT_OK, in);
					finish();
				}
				else if(pos==7)
				{
					Intent in=new Intent();
					in.putExtra("pa",mFileTemp.getAbsolutePath() );
					in.putExtra("name", name);
					in.putExtra("idno",idno );
					in.putExtra("birthdate", birthdate);
					in.putExtra("eye", eye);
					in.putExtra("hair", hair);
					in.putExtra("hight", hight);
					in.putExtra("waight", waight);
					in.putExtra("statee", statee);
					in.putExtra("pos", pos);
					setResult(RESULT_OK, in);
					finish();
				}
				else if(pos==8)
				{
					Intent in=new Intent();
					in.putExtra("pa",mFileTemp.getAbsolutePath() );
					in.putExtra("name", name);
					in.putExtra("idno",idno );
					in.putExtra("clas", clas);
					in.putExtra("expdate", expdate);
					in.putExtra("schoolname", schoolname);
					in.putExtra("pos", pos);
					setResult(RESULT_OK, in);
					finish();
				}
				else if(pos==9)
				{
					Intent in=new Intent();
					in.putExtra("pa",mFileTemp.getAbsolutePath() );
					in.putExtra("name", name);
					in.putExtra("idno",idno );
					in.putExtra("clas", clas);
					in.putExtra("expdate", expdate);
					in.putExtra("schoolname", schoolname);
					in.putExtra("pos", pos);
					setResult(RESULT_OK, in);
					finish();
				}
				else if(pos==10)
				{
					Intent in=new Intent();
					in.putExtra("pa",mFileTemp.getAbsolutePath() );
					in.putExtra("name", name);
					in.putExtra("idno",idno );
					in.putExtra("clas", clas);
					in.putExtra("expdate", expdate);
					in.putExtra("schoolname", schoolname);
					in.putExtra("pos", pos);
					setResult(RESULT_OK, in);
					finish();
				}
				else if(pos==11)
				{
					Intent in=new Intent();
					in.putExtra("pa",mFileTemp.getAbsolutePath() );
					in.putExtra("name", name);
					in.putExtra("idno",idno );
					in.putExtra("clas", clas);
					in.putExtra("expdate", expdate);
					in.putExtra("schoolname", schoolname);
					in.putExtra("pos", pos);
					setResult(RESULT_OK, in);
					finish();
				}
				
			}
		});
		
		// Runs after setContentView, so findViewById inside loadAd can find R.id.adView.
		loadAd();
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	@Override	
	protected void onPause() {							
		super.onPause();							
	}															
	@Override												
	protected void onResume() {							
		super.onResume();  	
	}	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.captureimg, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed here and does nothing else.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
