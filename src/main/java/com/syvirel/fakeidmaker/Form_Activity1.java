/*
 * Collects name, company and job title, plus optional photo and signature images from two other
 * screens, and sends them to Employe as the extras "name", "company", "job", "pa" and "signimg".
 * Captureimg (request code 1) and Signature_Activity (request code 2) are started for a result.
 * onActivityResult writes the returned text and file paths back and shows the images in iv8 and
 * iv11. The fields path, signimg and pos carry the state across these round trips. ibtn6 shows an
 * interstitial ad when one has loaded and continues to loadNextActivity when it closes; with no ad
 * loaded it launches at once.
 */
package com.syvirel.fakeidmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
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

public class Form_Activity1 extends AppCompatActivity {
    TextInputLayout e1,e2,e3,e4;
    ImageButton ibtn1,ibtn2,ibtn6;
    LinearLayout ly1,ly2;
    ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,iv11;
    /**
     * path is the photo file path and signimg the signature file path; each is null until a result
     * sets it and again after it is cleared.
     */
    String name,company,job,date,path,signimg;
    /**
     * Taken from the launching intent (0 if absent) and passed to both capture screens and back;
     * this class does not interpret it.
     */
    int pos;
    /**
     * Reused for each file deletion.
     */
    File f;
    Button btn1,btn2,btn4;

    Context context = this;
    /**
     * Created and first loaded in loadAd; it is null before that, which is why ibtn6 checks for
     * null.
     */
    private InterstitialAd interstitial;
    /**
     * Remembers which button asked for the ad, so onAdClosed knows where to continue; only
     * imageButton6 is handled there.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_form__activity1);

        Intent i = getIntent();
        pos=i.getIntExtra("pos",0);

        e1=(TextInputLayout) findViewById(R.id.text1);
        e2=(TextInputLayout) findViewById(R.id.text2);
        e3=(TextInputLayout) findViewById(R.id.text3);

        ly1=(LinearLayout) findViewById(R.id.ly1);
        ly2=(LinearLayout) findViewById(R.id.ly2);

        ibtn1=(ImageButton) findViewById(R.id.imageButton1);
        ibtn2=(ImageButton) findViewById(R.id.imageButton2);
        ibtn6=(ImageButton)findViewById(R.id.imageButton6);

        iv1=(ImageView)findViewById(R.id.imageView1);
        iv2=(ImageView)findViewById(R.id.imageView2);
        iv3=(ImageView)findViewById(R.id.imageView3);
        iv4=(ImageView)findViewById(R.id.imageView4);
        iv5=(ImageView)findViewById(R.id.imageView5);
        iv6=(ImageView)findViewById(R.id.imageView6);
        iv7=(ImageView)findViewById(R.id.imageView7);
        iv8=(ImageView)findViewById(R.id.imageView8);
        iv9=(ImageView)findViewById(R.id.imageView9);
        iv10=(ImageView)findViewById(R.id.imageView10);
        iv11=(ImageView)findViewById(R.id.imageView11);


        // Launches Employe directly with no ad; path and signimg may be null.
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = e1.getEditText().getText().toString();
                company = e2.getEditText().getText().toString();
                job = e3.getEditText().getText().toString();
                Intent it = new Intent(Form_Activity1.this, Employe.class);
                it.putExtra("name", name);
                it.putExtra("company", company);
                it.putExtra("job", job);
                it.putExtra("pa", path);
                it.putExtra("signimg", signimg);
                startActivity(it);
            }
        });

        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before show(), because onAdClosed reads it to decide whether to call
                // loadNextActivity.
                id = R.id.imageButton6;
                // If no ad is ready yet, or it failed to load, the next screen opens immediately.
                if (interstitial != null && interstitial.isLoaded()){
                    interstitial.show();
                } else {
                    loadNextActivity();
                }

            }
        });

        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh confirm dialog is built each time; its buttons replace whatever btn1 and
                // btn2 held before.
                final Dialog db = new Dialog(context);
                db.requestWindowFeature(Window.FEATURE_NO_TITLE);
                db.setContentView(R.layout.deletepopup);
                btn1 = (Button) db.findViewById(R.id.button1);
                btn2 = (Button) db.findViewById(R.id.button2);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        e1.getEditText().getText().clear();
                        e2.getEditText().getText().clear();
                        e3.getEditText().getText().clear();
                        // The image files stay on disk, but are no longer passed on.
                        path = null;
                        signimg = null;
                        // Previews are emptied to match the cleared paths.
                        iv8.setImageDrawable(null);
                        iv11.setImageDrawable(null);
                        e1.setFocusable(true);
                        db.dismiss();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        db.dismiss();
                    }
                });
                db.show();
            }
        });

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sample strings offered to the user for this input.
                String a[] = {"John Smith", "Sally Seashells", "Mr.Biggelesworth"};
                DialogUtil.showdialog(context,
                        a, "Full Name", "What is your full name?",
                        new onItemclickListener() {
                            @Override
                            public void onitemcliked(String s) {
                                e1.getEditText().setText(s);
                            }
                        });
            }
        });

        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e1.getEditText().getText().clear();
                // Hide the keyboard.
                hideKeyboard();
            }
        });

        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String a[] = {"Walmart", "Police Department", "IBM"};
                DialogUtil.showdialog(context,
                        a, "Organization or Company", "What is the name of the organization or company you work for?",
                        new onItemclickListener() {
                            @Override
                            public void onitemcliked(String s) {
                                e2.getEditText().setText(s);
                            }
                        });
            }
        });


        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e2.getEditText().getText().clear();
                // Hide the keyboard.
                hideKeyboard();
            }
        });

        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String a[] = {"Alien Hunter", "CEO", "Sales Associate"};
                DialogUtil.showdialog(context,
                        a, "Job Title", "Enter your name of your job. What do you do for a living?",
                        new onItemclickListener() {
                            @Override
                            public void onitemcliked(String s) {
                                e3.getEditText().setText(s);
                            }
                        });
            }
        });

        iv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e3.getEditText().getText().clear();
                // Hide the keyboard.
                hideKeyboard();
            }
        });

        // The current text and pos go along so the capture screen can send them back; the result
        // arrives under request code 1.
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(Form_Activity1.this,Captureimg.class);
                it.putExtra("name",e1.getEditText().getText().toString());
                it.putExtra("company",e2.getEditText().getText().toString());
                it.putExtra("job",e3.getEditText().getText().toString());
                it.putExtra("pos",pos);
                startActivityForResult(it,1);
            }
        });

        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a photo path exists. The file is deleted, the preview
                // and path cleared.
                if(path!=null){
                    f=new File(path);
                    f.delete();
                    path=null;
                    iv8.setImageDrawable(null);
                    hideKeyboard();
                }
            }
        });

        // Request code 2; the current photo path is also passed so the signature screen can return
        // it.
        ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(Form_Activity1.this,Signature_Activity.class);
                it.putExtra("name",e1.getEditText().getText().toString());
                it.putExtra("company",e2.getEditText().getText().toString());
                it.putExtra("job",e3.getEditText().getText().toString());
                it.putExtra("pos",pos);
                // The "pa" extra is always set; without a photo a fixed non-null string is sent
                // instead of null.
                if(path!=null)
                {
                it.putExtra("pa",path);
                }
                else
                {
                    it.putExtra("pa","\0");
                }
                startActivityForResult(it,2);
            }
        });

        // Does the same for the signature as iv9 does for the photo: deletes the file and clears
        // signimg and its preview, and does nothing while signimg is null.
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(signimg!=null){
                    f=new File(signimg);
                    f.delete();
                    signimg=null;
                    iv11.setImageDrawable(null);
                    hideKeyboard();
                }
            }
        });

        // Called after all listeners exist, so an ibtn6 click before the interstitial loads falls
        // through to loadNextActivity.
        loadAd();
    }

    /**
     * The banner is requested only when a network is available and hidden otherwise; the
     * interstitial is created and requested either way.
     */
    private void loadAd() {
        if (Util.isNetworkAvailable(this)) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            // Remove the ad container when internet is turn off.
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
        }

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_inter));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // The listener acts only when the ad is closed.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Only a close started from ibtn6 continues to the next screen; for any other id
                // it just reloads.
                switch (id) {
                    case R.id.imageButton6:
                        loadNextActivity();
                        break;
                }
                // An interstitial can be shown only once, so a new one is requested for the next
                // click.
                requestNewInterstitial();
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Same launch as ibtn1: reads the three inputs at call time and passes the current file paths.
     */
    private void loadNextActivity() {
        name = e1.getEditText().getText().toString();
        company = e2.getEditText().getText().toString();
        job = e3.getEditText().getText().toString();
        Intent it = new Intent(Form_Activity1.this, Employe.class);
        it.putExtra("name", name);
        it.putExtra("company", company);
        it.putExtra("job", job);
        it.putExtra("pa", path);
        it.putExtra("signimg", signimg);
        startActivity(it);
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Both branches need RESULT_OK, so a cancelled capture leaves the inputs and paths unchanged;
     * data is used without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==1 && resultCode==RESULT_OK)
            {
                // The form text is restored from what the capture screen returned.
                e1.getEditText().setText(data.getStringExtra("name"));
                e2.getEditText().setText(data.getStringExtra("company"));
                e3.getEditText().setText(data.getStringExtra("job"));

                path=data.getStringExtra("pa");
                // decodeFile returns null for a missing or unreadable file, which leaves the
                // preview empty.
                iv8.setImageBitmap(BitmapFactory.decodeFile(path));
                pos=data.getIntExtra("pos",0);
            }
        // Here the photo path is read from the "path" extra rather than "pa", and the signature
        // path from "signimg".
        if(requestCode==2 && resultCode==RESULT_OK)
            {
                e1.getEditText().setText(data.getStringExtra("name"));
                e2.getEditText().setText(data.getStringExtra("company"));
                e3.getEditText().setText(data.getStringExtra("job"));
                pos=data.getIntExtra("pos",0);
                path=data.getStringExtra("path");
                signimg=data.getStringExtra("signimg");
                iv11.setImageBitmap(BitmapFactory.decodeFile(signimg));
            }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.form__activity1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action; any other item goes to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
