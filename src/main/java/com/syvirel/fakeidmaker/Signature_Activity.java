/*
 * Collects a handwritten signature on a gesture overlay, saves it as a PNG on external storage and
 * returns its path to the caller together with the form values it was started with. The integer
 * extra "pos" (0 when absent) picks which group of string extras onCreate reads into fields, and
 * done() uses the same value to pick which of those fields go back in the result intent. onCreate
 * must therefore run before done(), which writes the file, sets RESULT_OK and finishes. For a pos
 * outside 1 to 5, no fields are read, and done() still writes the file but sets no result and
 * stays open.
 */
package com.syvirel.fakeidmaker;

import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileOutputStream;

public class Signature_Activity extends AppCompatActivity {
	/**
	 * Form selector copied from the launching intent; it decides both which extras are read and
	 * which are sent back.
	 */
	int pos=0;
	/**
	 * Path passed in under "pa"; it is sent back under "path" only when non-null.
	 */
	String path;
	String name,company,job;
	String add1,add2,birthdate,gen,eye,hair,clas,hight,waight,dateoisue,expdate,idno,statee;
	String add,mono;
	String signimg;
	
	ImageView iv1;
	
	private GestureOverlayView gestureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_signature_);
       
        Intent i=getIntent();
        pos=i.getIntExtra("pos", pos);
        if(pos==1)
        {
        	// Every extra named in a branch must be present, because calling toString on a missing
        	// extra throws NullPointerException before the layout is set up.
        	name=i.getStringExtra("name").toString();
        	company=i.getStringExtra("company").toString();
        	job=i.getStringExtra("job").toString();
        	 path=i.getStringExtra("pa").toString();
        }
        else if(pos==2)
        {
        	name=i.getStringExtra("name").toString();
        	add1=i.getStringExtra("add1").toString();
        	add2=i.getStringExtra("add2").toString();
        	birthdate=i.getStringExtra("birthdate").toString();
        	gen=i.getStringExtra("gen").toString();
        	eye=i.getStringExtra("eye").toString();
        	hair=i.getStringExtra("hair").toString();
        	clas=i.getStringExtra("clas").toString();
        	hight=i.getStringExtra("hight").toString();
        	waight=i.getStringExtra("waight").toString();
        	dateoisue=i.getStringExtra("dateoisue").toString();
        	expdate=i.getStringExtra("expdate").toString();
        	idno=i.getStringExtra("idno").toString();
        	// Read from the key "state", but done() sends it back under the key "statee".
        	statee=i.getStringExtra("state").toString();
        	path=i.getStringExtra("pa").toString();
        	
        }
        else if(pos==3)
        {
        	path=i.getStringExtra("pa").toString();
        }
        else if(pos==4)
        {
        	name=i.getStringExtra("name").toString();
        	add=i.getStringExtra("add").toString();
        	birthdate=i.getStringExtra("birthdate").toString();
        	mono=i.getStringExtra("mono").toString();
        	clas=i.getStringExtra("clas").toString();
        	dateoisue=i.getStringExtra("dateoisue").toString();
        	 path=i.getStringExtra("pa").toString();
        }
        else if(pos==5)
        {
        	name=i.getStringExtra("name").toString();
        	add=i.getStringExtra("add").toString();
        	birthdate=i.getStringExtra("birthdate").toString();
        	mono=i.getStringExtra("mono").toString();
        	clas=i.getStringExtra("clas").toString();
        	dateoisue=i.getStringExtra("dateoisue").toString();
        	 path=i.getStringExtra("pa").toString();
        }
        gestureView = (GestureOverlayView) findViewById(R.id.signaturePad);
        
        iv1=(ImageView)findViewById(R.id.imageView1);
        loadAd();
    }
    private void loadAd() {
		// With no network the ad view is set to GONE, so it takes up no space in the layout.
		if(Util.isNetworkAvailable(this)) {
			NativeExpressAdView adView = (NativeExpressAdView)this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
			.build();    
			adView.loadAd(adRequest);        
		} else {
			((NativeExpressAdView)findViewById(R.id.adView)).setVisibility(View.GONE);    
		}
	}
    //this function allows the user to make another gesture
    public void tryAgain(View view){
       // Passing false removes the drawn strokes at once rather than fading them out.
       gestureView.clear(false);
    }
    
  //this function creates the gesture file and places it in External Storage
    public void done(View view){
        //get the gesture and convert to a bitmap
        try {
	    	
			// The drawing cache is the source of the bitmap copied below.
			gestureView.setDrawingCacheEnabled(true);
			// The background is transparent while the copy is made and is set back to white right
			// after, so only the on-screen look is restored.
			gestureView.setBackgroundColor(Color.TRANSPARENT);
			// createBitmap(Bitmap) makes a separate bitmap, so later changes to the view's cache
			// do not alter what gets saved.
			Bitmap bm = Bitmap.createBitmap(gestureView.getDrawingCache()) ;
			gestureView.setBackgroundColor(Color.WHITE);
	
			// The name is fixed, so each signature overwrites the previous signature.png in the
			// storage root.
			File file = new File(Environment.getExternalStorageDirectory() + File.separator + "signature.png");
			
			file.createNewFile();
			// Opening a FileOutputStream truncates the file to zero length; the stream opened on
			// the next line writes the new PNG from the start.
			new FileOutputStream(file).close();
			FileOutputStream fos = new FileOutputStream(file);
			// Quality 100 is passed, but PNG is lossless and ignores the quality value.
			bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
			
		
			// Each branch sends back "signimg" with the saved file's absolute path, "pos" so the
			// caller can tell which form returned, and the fields that onCreate read for that pos.
			if(pos==1)
			{
				
				Intent i=new Intent();
				i.putExtra("signimg", file.getAbsolutePath());
				if(path!=null)
				{
					i.putExtra("path", path);
				}
				i.putExtra("name",name);
				i.putExtra("company",company);
				i.putExtra("job",job);
				i.putExtra("pos", pos);
				setResult(RESULT_OK,i);
				finish();
			}
			else if(pos==2)
			{
				
				Intent i=new Intent();
				i.putExtra("signimg", file.getAbsolutePath());
				if(path!=null)
				{
					i.putExtra("path", path);
				}
				i.putExtra("name",name);
				i.putExtra("add1",add1);
				i.putExtra("add2",add2);
				i.putExtra("birthdate",birthdate);
				i.putExtra("gen",gen);
				i.putExtra("eye",eye);
				i.putExtra("hair",hair);
				i.putExtra("clas",clas);
				i.putExtra("hight",hight);
				i.putExtra("waight",waight);
				i.putExtra("dateoisue",dateoisue);
				i.putExtra("expdate",expdate);
				i.putExtra("idno",idno);
				i.putExtra("statee",statee);
				i.putExtra("pos", pos);
				setResult(RESULT_OK,i);
				finish();
			}
			else if(pos==3)
			{
				
				Intent i=new Intent();
				i.putExtra("signimg", file.getAbsolutePath());
				if(path!=null)
				{
					i.putExtra("path", path);
				}
				i.putExtra("pos", pos);
				setResult(RESULT_OK,i);
				finish();
			}
			else if(pos==4)
			{
				Intent i=new Intent();
				i.putExtra("signimg", file.getAbsolutePath());
				i.putExtra("pos", pos);
				if(path!=null)
				{
					i.putExtra("path", path);
				}
				i.putExtra("name",name);
				i.putExtra("add",add);
				i.putExtra("birthdate",birthdate);
				i.putExtra("mono",mono);
				i.putExtra("clas",clas);
				i.putExtra("dateoisue",dateoisue);
				// For pos 4 and 5 onCreate never reads "expdate", so this field is still null when
				// it is put here.
				i.putExtra("expdate",expdate);
				setResult(RESULT_OK,i);
				finish();
			}
			else if(pos==5)
			{
				Intent i=new Intent();
				i.putExtra("signimg", file.getAbsolutePath());
				i.putExtra("pos", pos);
				if(path!=null)
				{
					i.putExtra("path", path);
				}
				i.putExtra("name",name);
				i.putExtra("add",add);
				i.putExtra("birthdate",birthdate);
				i.putExtra("mono",mono);
				i.putExtra("clas",clas);
				i.putExtra("dateoisue",dateoisue);
				i.putExtra("expdate",expdate);
				setResult(RESULT_OK,i);
				finish();
			}
			
			
		} catch (Exception e) {
			// Any failure in capture, file creation or writing shows its message and leaves the
			// activity open, so the user can tap done again.
			Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
		}
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.signature_, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
