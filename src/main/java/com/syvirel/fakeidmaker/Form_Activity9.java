/*
 * Builds a form of five text fields plus an optional photo and passes them as intent extras to
 * Student_id_green. Each field can be typed, filled from a sample list shown by DialogUtil, or
 * cleared. The photo is chosen in Captureimg, started with request code 1; the current text goes
 * out with it and is read back from the result. The field path ties the photo flow to the delete,
 * clear and outgoing-intent code. The next button may show an interstitial first; its listener
 * then navigates, using clickedId to know which button asked.
 */
package com.syvirel.fakeidmaker;

import android.app.Activity;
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

public class Form_Activity9 extends AppCompatActivity {

    TextInputLayout nameLayout, idNoLayout, classLayout, expiryLayout, schoolLayout;
    /**
     * These strings are a snapshot of the form, refreshed just before each navigation. path is
     * different: it is the current photo file path, set only in onActivityResult and reset to null
     * by clear or delete, and it is sent as the "pa" extra even when null.
     */
    String name, idno, clas, expdate, schoolname, path;
    ImageButton saveButton, clearFormButton, nextButton;
    Context context = this;
    ImageView photoImage ;

    ImageView backImage, pickNameImage, clearNameImage, pickIdNoImage, clearIdNoImage,
            pickClassImage, clearClassImage, deletePhotoImage, pickSchoolImage, clearSchoolImage, pickExpiryImage, clearExpiryImage;
    /**
     * Read from the launching intent with a default of 0 and only forwarded to Captureimg; nothing
     * here branches on it.
     */
    int pos;
    private InterstitialAd interstitial;
    /**
     * Records which button triggered the interstitial so onAdClosed can resume that action; only
     * imageButton6 is handled, so any other value makes closing the ad just reload it.
     */
    private int clickedId;
    /**
     * confirmButton and cancelButton are rebound to the views of each new clear-form dialog.
     */
    Button confirmButton, cancelButton, btn4;
    LinearLayout photoLayout;
    /**
     * Used only inside the delete-photo handler to remove the file at path.
     */
    File photoFile;
    /**
     * The banner is requested only when Util.isNetworkAvailable says so; otherwise it is set to
     * GONE so its space collapses instead of staying blank.
     */
    private void loadAd() {

        if (Util.isNetworkAvailable(this)) {
            AdView adView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            AdView adView = (AdView) this.findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
        }

        // The interstitial is created and requested whatever the network state, so the next button
        // checks isLoaded before showing it; a failed load leaves isLoaded false and the click
        // navigates straight away.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_inter));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Showing the ad replaces the navigation the click asked for, so it runs here once
                // the user closes the ad.
                switch (clickedId) {
                    case R.id.imageButton6:
                        loadNextActivity();
                        break;
                }
                // An interstitial is shown once per load, so a fresh request is made after each
                // close; without it later clicks would skip the ad.
                requestNewInterstitial();
            }
        });
    }

    // Request for the new Interstitial Ads
    private void requestNewInterstitial() {
        // Reuses the same InterstitialAd object, so the listener set in loadAd stays attached.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    private void hideKeyboard() {
        // getCurrentFocus returns null when no view has focus; then there is no window token and
        // nothing to hide.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 1 matches the startActivityForResult in the photo handler; a cancelled result
        // changes neither the fields nor path.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // Every field is overwritten from the result, so text typed earlier survives only if
            // Captureimg returns the extras it was given; a missing extra gives null and the field
            // shows empty.
            nameLayout.getEditText().setText(data.getStringExtra("name"));
            idNoLayout.getEditText().setText(data.getStringExtra("idno"));
            classLayout.getEditText().setText(data.getStringExtra("clas"));
            expiryLayout.getEditText().setText(data.getStringExtra("expdate"));
            schoolLayout.getEditText().setText(data.getStringExtra("schoolname"));
            // decodeFile returns null for a missing or undecodable file, which leaves the photo
            // view blank while path still holds the value.
            path = data.getStringExtra("pa");
            photoImage.setImageBitmap(BitmapFactory.decodeFile(path));


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reads the fields at the moment of navigation, not when they were edited, so it reflects
     * picks, clears and typing alike. Called by the next button directly or from onAdClosed.
     */
    private void loadNextActivity(){
        name = nameLayout.getEditText().getText().toString();
        idno = idNoLayout.getEditText().getText().toString();
        clas = classLayout.getEditText().getText().toString();
        expdate = expiryLayout.getEditText().getText().toString();
        schoolname = schoolLayout.getEditText().getText().toString();
        Intent intent = new Intent(this, Student_id_green.class);
        intent.putExtra("name", name);
        intent.putExtra("idno", idno);
        intent.putExtra("clas", clas);
        intent.putExtra("expdate", expdate);
        intent.putExtra("schoolname", schoolname);
        // Null when no photo was chosen or after a clear or delete.
        intent.putExtra("pa",path);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden; backImage provides the way back instead.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity9);

        pos = getIntent().getIntExtra("pos", 0);

        photoLayout = (LinearLayout) findViewById(R.id.ly1);

        nameLayout = (TextInputLayout) findViewById(R.id.text1);
        idNoLayout = (TextInputLayout) findViewById(R.id.text2);
        classLayout = (TextInputLayout) findViewById(R.id.text3);
        expiryLayout = (TextInputLayout) findViewById(R.id.text4);
        schoolLayout = (TextInputLayout) findViewById(R.id.text5);

        saveButton = (ImageButton) findViewById(R.id.imageButton1);
        clearFormButton = (ImageButton) findViewById(R.id.imageButton2);
        nextButton = (ImageButton) findViewById(R.id.imageButton6);

        backImage = (ImageView) findViewById(R.id.imageView1);
        pickNameImage = (ImageView) findViewById(R.id.imageView2);
        clearNameImage = (ImageView) findViewById(R.id.imageView3);
        pickIdNoImage = (ImageView) findViewById(R.id.imageView4);
        clearIdNoImage = (ImageView) findViewById(R.id.imageView5);
        pickClassImage = (ImageView) findViewById(R.id.imageView6);
        clearClassImage = (ImageView) findViewById(R.id.imageView7);
        photoImage = (ImageView) findViewById(R.id.imageView8);
        deletePhotoImage = (ImageView) findViewById(R.id.imageView9);
        pickSchoolImage = (ImageView) findViewById(R.id.imageView10);
        clearSchoolImage = (ImageView) findViewById(R.id.imageView11);
        pickExpiryImage = (ImageView) findViewById(R.id.imageView12);
        clearExpiryImage = (ImageView) findViewById(R.id.imageView13);

        // Sends the same extras under the same keys as loadNextActivity, but never goes through
        // the interstitial.
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                name = nameLayout.getEditText().getText().toString();
                idno = idNoLayout.getEditText().getText().toString();
                clas = classLayout.getEditText().getText().toString();
                expdate = expiryLayout.getEditText().getText().toString();
                schoolname = schoolLayout.getEditText().getText().toString();
                Intent intent = new Intent(Form_Activity9.this, Student_id_green.class);
                intent.putExtra("name", name);
                intent.putExtra("idno", idno);
                intent.putExtra("clas", clas);
                intent.putExtra("expdate", expdate);
                intent.putExtra("pa",path);
                intent.putExtra("schoolname", schoolname);
                startActivity(intent);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before show so the listener, which fires later, sees which action to resume.
                clickedId = R.id.imageButton6;
                // The null check covers a click before loadAd has run; loadAd is called at the end
                // of onCreate.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    loadNextActivity();
                }

            }
        });

        clearFormButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and new button listeners are built on every click, so nothing is
                // carried over between uses.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.deletepopup);
                confirmButton=(Button)dialog.findViewById(R.id.button1);
                cancelButton=(Button)dialog.findViewById(R.id.button2);
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears text, path and the photo view; unlike the delete-photo handler it
                        // leaves the image file on storage.
                        nameLayout.getEditText().getText().clear();
                        idNoLayout.getEditText().getText().clear();
                        classLayout.getEditText().getText().clear();
                        expiryLayout.getEditText().getText().clear();
                        schoolLayout.getEditText().getText().clear();
                        path = null;
                        photoImage.setImageDrawable(null);
                        nameLayout.setFocusable(true);
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // The current text is sent along so the result can hand it back, since onActivityResult
        // refills all fields from the returned extras.
        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Form_Activity9.this, Captureimg.class);
                intent.putExtra("name", nameLayout.getEditText().getText().toString());
                intent.putExtra("idno", idNoLayout.getEditText().getText().toString());
                intent.putExtra("clas", classLayout.getEditText().getText().toString());
                intent.putExtra("expdate", expiryLayout.getEditText().getText().toString());
                intent.putExtra("schoolname", schoolLayout.getEditText().getText().toString());
                intent.putExtra("pos", pos);
                // Request code 1 is the only one onActivityResult accepts.
                startActivityForResult(intent,1);
            }
        });

        deletePhotoImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no photo set the click does nothing, so the view and storage are untouched.
                if(path != null){
                    photoFile = new File(path);
                    // The file itself is removed from storage, not just hidden from view, and
                    // path is cleared.
                    photoFile.delete();
                    path = null;
                    photoImage.setImageDrawable(null);
                    hideKeyboard();
                }
            }
        });



        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        pickNameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the chosen sample string and writes it into the name
                // field, replacing what was there.
                DialogUtil.showdialog(context, new String[]{"John Smith", "Sally Seashells", "Mr.Biggelesworth"},
                        "Full Name", "What is your full name?", new onItemclickListener() {
                            @Override
                            public void onitemcliked(String value) {
                                nameLayout.getEditText().setText(value);
                            }
                        });
            }
        });
        // Each clear handler also hides the keyboard, since the field being cleared may hold
        // focus.
        clearNameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameLayout.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        pickIdNoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the name picker; the chosen value only replaces the field text
                // and is checked nowhere.
                DialogUtil.showdialog(context, new String[]{"F123456", "CIA-0001", "Dec.5, 1985", "06 Aug 1998"}, "Id Number",
                        "Make up an Id Number.", new onItemclickListener() {
                            @Override
                            public void onitemcliked(String value) {
                                idNoLayout.getEditText().setText(value);
                            }
                        });
            }
        });
        clearIdNoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idNoLayout.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // Class values are kept as plain text, not numbers, and go out under the "clas" key.
        pickClassImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showdialog(context, new String[]{"7", "12", "3"}, "Class", "On Which Class your id?",
                        new onItemclickListener() {
                            @Override
                            public void onitemcliked(String value) {
                                classLayout.getEditText().setText(value);
                            }
                        });
            }
        });
        clearClassImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classLayout.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // The chosen school name lands in schoolLayout and is sent as "schoolname".
        pickSchoolImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showdialog(context, new String[]{"New York Univercity", "madison High School", "School of Hard Knocks"},
                        "Name of School", "What is the Name of Your School?", new onItemclickListener() {
                            @Override
                            public void onitemcliked(String value) {
                                schoolLayout.getEditText().setText(value);
                            }
                        });
            }
        });
        clearSchoolImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schoolLayout.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // Expiry values are free-form text; nothing here parses or checks them as dates.
        pickExpiryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showdialog(context, new String[]{"01/15/2018", "NEVER", "TODAY", "06 Aug 2020"}, "Expiration Date",
                        "When will your Id card expire?", new onItemclickListener() {
                            @Override
                            public void onitemcliked(String value) {
                                expiryLayout.getEditText().setText(value);
                            }
                        });
            }
        });
        // Clears only the expiry text; the other fields and path stay as they are.
        clearExpiryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expiryLayout.getEditText().getText().clear();
                hideKeyboard();
            }
        });





        // Runs last because loadAd looks up the banner view, which exists only after
        // setContentView, and sets up the interstitial the next button checks.
        loadAd();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity9, menu);
        // Returning true lets the menu be shown; with the action bar hidden it has no bar to sit
        // in.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; other items fall through to the
            // default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
