/*
 * Collects a photo and a signature image for an ID and passes both file paths to Fbi_id. The photo
 * comes from Captureimg (request 1) and the signature from Signature_Activity (request 2).
 * onActivityResult stores the returned paths in path and signimg and shows them in iv8 and iv11.
 * Both results also update pos, which is forwarded to each capture screen. One launch button waits
 * for an interstitial ad to close first, using id to remember the request.
 */
package com.syvirel.fakeidmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Form_Activity3 extends AppCompatActivity {
    ImageButton ibtn1,ibtn2,ibtn6;
    /**
     * iv8 previews the photo and iv11 the signature; iv9 and iv10 delete them.
     */
    ImageView iv1,iv8,iv9,iv10,iv11;
    LinearLayout ly1,ly2;
    File f;
    /**
     * File paths of the photo and the signature, null until the matching screen returns a result
     * and again after a clear or delete.
     */
    String path,signimg;
    Context context = this;
    Button btn1,btn2,btn4;
    private InterstitialAd interstitial;
    /**
     * Position from the launching intent, forwarded to both capture screens and replaced by the
     * value each of them returns.
     */
    int pos;
    /**
     * Set only by ibtn6, so onAdClosed knows to continue to Fbi_id.
     */
    private int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity3);
        pos = this.getIntent().getIntExtra("pos", 0);

// *****Variable assaign methode *******/
        ly1 = (LinearLayout) findViewById(R.id.ly1);
        ly2 = (LinearLayout) findViewById(R.id.ly2);
        ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
        ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
        ibtn6 = (ImageButton) findViewById(R.id.imageButton6);
        iv1 = (ImageView) findViewById(R.id.imageView1);
        iv8 = (ImageView) findViewById(R.id.imageView8);
        iv9 = (ImageView) findViewById(R.id.imageView9);
        iv10 = (ImageView) findViewById(R.id.imageView10);
        iv11 = (ImageView) findViewById(R.id.imageView11);


 //*****Next Activity methode *******/
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Launches directly with the current paths; either may be null if that image was
                // never made or was removed.
                Intent in = new Intent(Form_Activity3.this, Fbi_id.class);
                in.putExtra("pa", path);
                in.putExtra("signimg", signimg);
                startActivity(in);

            }
        });

        // Shows the interstitial when one is loaded and defers the launch to onAdClosed; otherwise
        // launches at once.
        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = R.id.imageButton6;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    loadNextActivity();
                }
            }
        });
//*****Clear Information-ActionBar methode *******/
        ibtn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // custom dialog
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.deletepopup);

                btn1 = (Button) dialog.findViewById(R.id.button1);
                btn2 = (Button) dialog.findViewById(R.id.button2);


                // Confirming only forgets the paths and blanks both previews; unlike iv9 and iv10,
                // it leaves the files on disk.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The files are no longer passed on.
                        path = null;
                        signimg = null;
                        iv8.setImageDrawable(null);
                        iv11.setImageDrawable(null);
                        dialog.dismiss();
                    }
                });

                btn2.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }



        });
//*****Onback Icon methode *******/
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

//*****Next Activity methode *******/
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only pos is sent; the reply to request 1 supplies the photo path.
                Intent in = new Intent(Form_Activity3.this, Captureimg.class);
                in.putExtra("pos", pos);
                startActivityForResult(in, 1);


            }
        });
//*****Delete Picture methode *******/
        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to delete until a photo was captured. The delete() result is ignored,
                // and the path is dropped either way.
                if (path != null) {
                    f = new File(path);
                    f.delete();
                    path = null;
                    iv8.setImageDrawable(null);
                    hideKeyboard();
                }

            }
        });
//*****Next Activity methode *******/
         ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                 // The signature screen gets pos and the current photo path under pa.
                 Intent in = new Intent(Form_Activity3.this, Signature_Activity.class);
                 in.putExtra("pos",pos);
                 // With no photo yet, a fixed literal is put under pa instead of null.
                 if(path!=null){

                 in.putExtra("pa",path);
                  }else{
                     in.putExtra("pa","\0");
                 }

                 // Request code 2 tells onActivityResult to read the signature reply.
                 startActivityForResult(in, 2);
            }
        });
//*****Delete Signature methode *******/
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The guard skips deletion when no signature was made. The result of delete() is
                // ignored and signimg is cleared.
                if(signimg!=null) {
                    f = new File(signimg);
                    f.delete();
                    signimg = null;
                    iv11.setImageDrawable(null);
                    hideKeyboard();

                }

            }
        });

        // Runs after all views are looked up, since loadAd finds the banner by id.
        loadAd();
    }

// *****Admob methode *******/
    private void loadAd(){
        // Offline, the banner is hidden; the interstitial is created either way, so it is non-null
        // after onCreate.
        if (Util.isNetworkAvailable(Form_Activity3.this)) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        } else {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
        }

        interstitial = new InterstitialAd(Form_Activity3.this);
         interstitial.setAdUnitId(getString(R.string.admob_inter));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Only a close after an ibtn6 click continues to Fbi_id; a new ad is then loaded,
                // because a shown one cannot be reused.
                switch (id) {
                    case R.id.imageButton6:
                        loadNextActivity();
                        break;
                }
                requestNewInterstitial();
            }

        });

    }

  // *****Admob methode *******/
    private void requestNewInterstitial() {
        // Loads the next ad into the same InterstitialAd for a later ibtn6 click.
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
    }

 // *****Keyboard hide by focus *******/
    private void hideKeyboard() {
        // Does nothing when no view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful capture reply replaces the photo path and pos; a cancelled one changes
        // nothing. decodeFile returns null for an unreadable file, leaving iv8 blank.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            path = data.getStringExtra("pa");
            iv8.setImageBitmap(BitmapFactory.decodeFile(path));
            pos = data.getIntExtra("pos", 0);


        }

         // A successful signature reply replaces pos, path and signimg together, so that reply
         // decides which photo and signature are passed on next. A given request code matches one
         // branch at most.
         if ((requestCode == 2) && (resultCode == RESULT_OK)) {
             pos = data.getIntExtra("pos", 0);
             path = data.getStringExtra("path");
             signimg = data.getStringExtra("signimg");
             iv11.setImageBitmap(BitmapFactory.decodeFile(signimg));

         }





    }

   @Override
    public void onBackPressed() {
        super.onBackPressed();

   }

   /**
    * Same extras as the ibtn1 handler, used after the interstitial closes or when no ad is loaded.
    */
   private void loadNextActivity() {
       Intent i = new Intent(Form_Activity3.this, Fbi_id.class);

       i.putExtra("pa", path);
       i.putExtra("signimg", signimg);
       startActivity(i);
   }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity3, menu);
         return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
