/*
 * Collects five text values for a student ID (name, ID number, class, expiry date, school name)
 * plus a photo path, then forwards them to Student_id_red. Each field has a pick button that opens
 * DialogUtil's list of sample strings and a clear button. Tapping the photo area sends the current
 * text to Captureimg with request code 1, and onActivityResult writes the returned values and
 * photo path back into the form. The next button shows an interstitial ad when one is loaded;
 * otherwise, or when the ad closes, loadNextActivity reads the fields and starts the next screen.
 * The id and path fields carry state between these callbacks.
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

public class Form_Activity10 extends AppCompatActivity {
    /**
     * Copies of the five text fields. They are read from the EditTexts just before an Intent is
     * built, so they are only current at that moment.
     */
    String name, idno, clas, expdate, schoolname;
    Context context = this;
    /**
     * Set by the next button's click handler and read in onAdClosed, so closing the ad only
     * navigates when that button opened it. It stays set after the first click.
     */
    private int id;
    /**
     * Photo file path returned by Captureimg under the "pa" extra. It is null when no photo is
     * attached and is forwarded unchanged, null included.
     */
    String path;
    File file;
    TextInputLayout e1, e2, e3, e4, e5;
    /**
     * Taken from the launching Intent (default 0) and only passed on to Captureimg.
     */
    int pos;
    private InterstitialAd interstitial;

    ImageButton ibtn1, ibtn2, ibtn6;
    ImageView iv8, iv9;
    ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv10, iv11, iv12, iv13;
    LinearLayout ly1;
    Button btn1, btn2, btn4;


    /**
     * The banner is requested only when Util reports a network and is hidden otherwise. The
     * interstitial is created and requested in both cases, so isLoaded() is simply false if no ad
     * arrives.
     */
    private void loadAd() {
        if (Util.isNetworkAvailable(this)) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
        }

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // After the ad closes, navigation happens first and then a new ad is requested, because a
        // shown interstitial is not shown again.
        interstitial.setAdListener(new AdListener() {

            public void onAdClosed() {

                switch (id){
                    case R.id.imageButton6:
                        loadNextActivity();
                        break;

                }
                requestNewInterstitial();
            }

        });

    }

    /**
     * Reloads the same InterstitialAd object, so the listener set in loadAd keeps working for
     * later ads.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }


   /**
    * Does nothing when no view has focus, so the clear buttons are safe to press with the keyboard
    * already closed.
    */
   private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Only request code 1 (from the photo area) with RESULT_OK is handled. A cancelled capture
     * leaves the form and path as they were. The returned text overwrites whatever is in the
     * fields.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                e1.getEditText().setText(data.getStringExtra("name"));
                e2.getEditText().setText(data.getStringExtra("idno"));
                e3.getEditText().setText(data.getStringExtra("clas"));
                e4.getEditText().setText(data.getStringExtra("expdate"));
                e5.getEditText().setText(data.getStringExtra("schoolname"));
                path = data.getStringExtra("pa");
                // BitmapFactory.decodeFile returns null for a null or unreadable path, which
                // leaves the preview empty.
                iv8.setImageBitmap(BitmapFactory.decodeFile(path));

            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    /**
     * Reads the fields at call time, so when it runs from onAdClosed it uses the text as it is
     * after the ad. The extra keys match the ones Captureimg returns.
     */
    private void loadNextActivity() {
        name = e1.getEditText().getText().toString();
        idno = e2.getEditText().getText().toString();
        clas = e3.getEditText().getText().toString();
        expdate = e4.getEditText().getText().toString();
        schoolname = e5.getEditText().getText().toString();

        Intent i = new Intent(this, Student_id_red.class);
        i.putExtra("name", name);
        i.putExtra("idno", idno);
        i.putExtra("clas", clas);
        i.putExtra("expdate", expdate);
        i.putExtra("schoolname", schoolname);
        i.putExtra("pa", path);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity10);
        // Defaults to 0 when the caller supplied no "pos" extra.
        pos = getIntent().getIntExtra("pos", 0);


        ly1 = (LinearLayout) findViewById(R.id.ly1);
        e1 = (TextInputLayout) findViewById(R.id.text1);
        e2 = (TextInputLayout) findViewById(R.id.text2);
        e3 = (TextInputLayout) findViewById(R.id.text3);
        e4 = (TextInputLayout) findViewById(R.id.text4);
        e5 = (TextInputLayout) findViewById(R.id.text5);
        ibtn1 = (ImageButton) findViewById(R.id.imageButton1);
        ibtn2 = (ImageButton) findViewById(R.id.imageButton2);
        ibtn6 = (ImageButton) findViewById(R.id.imageButton6);
        iv1 = (ImageView) findViewById(R.id.imageView1);
        iv2 = (ImageView) findViewById(R.id.imageView2);
        iv3 = (ImageView) findViewById(R.id.imageView3);
        iv4 = (ImageView) findViewById(R.id.imageView4);
        iv5 = (ImageView) findViewById(R.id.imageView5);
        iv6 = (ImageView) findViewById(R.id.imageView6);
        iv7 = (ImageView) findViewById(R.id.imageView7);
        iv8 = (ImageView) findViewById(R.id.imageView8);
        iv9 = (ImageView) findViewById(R.id.imageView9);
        iv10 = (ImageView) findViewById(R.id.imageView10);
        iv11 = (ImageView) findViewById(R.id.imageView11);
        iv12 = (ImageView) findViewById(R.id.imageView12);
        iv13 = (ImageView) findViewById(R.id.imageView13);

        // Starts the same screen with the same six extras as loadNextActivity, but never shows the
        // interstitial. The order of putExtra calls does not matter.
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = e1.getEditText().getText().toString();
                idno = e2.getEditText().getText().toString();
                clas = e3.getEditText().getText().toString();
                expdate = e4.getEditText().getText().toString();
                schoolname = e5.getEditText().getText().toString();

                Intent i = new Intent(Form_Activity10.this, Student_id_red.class);
                i.putExtra("name", name);
                i.putExtra("idno", idno);
                i.putExtra("clas", clas);
                i.putExtra("expdate", expdate);
                i.putExtra("pa", path);
                i.putExtra("schoolname", schoolname);
                startActivity(i);
            }
        });

        // id is assigned before show() so the ad's close callback can recognise this button. When
        // no ad is ready the user moves on at once instead of waiting.
        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = R.id.imageButton6;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    loadNextActivity();
                }
            }

        });

        // Clears the form only after confirmation in the deletepopup layout. The dialog and its
        // buttons are rebuilt on every tap, and btn1/btn2 are reassigned each time.
        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.deletepopup);
                btn1 = (Button) dialog.findViewById(R.id.button1);
                btn2 = (Button) dialog.findViewById(R.id.button2);

                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        e1.getEditText().getText().clear();
                        e2.getEditText().getText().clear();
                        e3.getEditText().getText().clear();
                        e4.getEditText().getText().clear();
                        e5.getEditText().getText().clear();
                        // Only the reference and preview are dropped here; the photo file stays on
                        // disk, unlike the iv9 handler, which deletes it.
                        path = null;
                        iv8.setImageDrawable(null);
                        e1.setFocusable(true);
                        dialog.dismiss();
                    }
                });
                // Cancel closes the dialog and leaves all fields and the photo untouched.
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });



        // Sends the current text and pos so Captureimg can return them with the photo. Request
        // code 1 routes the reply to onActivityResult.
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Form_Activity10.this, Captureimg.class);
                i.putExtra("name", e1.getEditText().getText().toString());
                i.putExtra("idno", e2.getEditText().getText().toString());
                i.putExtra("clas", e3.getEditText().getText().toString());
                i.putExtra("expdate", e4.getEditText().getText().toString());
                i.putExtra("schoolname", e5.getEditText().getText().toString());
                i.putExtra("pos", pos);
                startActivityForResult(i, 1);
            }
        });


        // Deletes the photo file and clears the preview. The null check makes a tap with no photo
        // do nothing. path and the preview are cleared whether or not File.delete succeeds.
        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (path != null) {
                    file = new File(path);
                    file.delete();
                    path = null;
                    iv8.setImageDrawable(null);
                    hideKeyboard();
                }

            }
        });
        // Closes this screen without passing anything back.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The callback puts the chosen sample string into the name field, replacing its text. The
        // ID, class, school and expiry pick buttons below follow the same pattern for their
        // fields.
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showdialog(context, new String[]{"John Smith","Sally Seashells","Mr.Biggelesworth"}, "Full Name", "What is your full name?",
                        new onItemclickListener() {
                            @Override
                            public void onitemcliked(String text) {
                                e1.getEditText().setText(text);
                            }
                        });

            }
        });
        // Clears the name field and closes the keyboard. The ID, class, school and expiry clear
        // buttons below do the same for their fields.
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e1.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showdialog(context, new String[]{"F123456","CIA-0001","Dec.5, 1985","06 Aug 1998"}, "Id Number", "Make up an Id Number.",
                        new onItemclickListener() {
                            @Override
                            public void onitemcliked(String text) {
                                e2.getEditText().setText(text);
                            }
                        });

            }
        });
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e2.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // Class samples go into e3.
        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showdialog(context, new String[]{"7","12","3"}, "Class", "On Which Class your id?",
                        new onItemclickListener() {
                            @Override
                            public void onitemcliked(String text) {
                                e3.getEditText().setText(text);
                            }
                        });






            }
        });
        iv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e3.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // School samples go into e5, not e4.
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showdialog(context, new String[]{"New York Univercity","madison High School","School of Hard Knocks"}, "Name of School", "What is the Name of Your School?",
                        new onItemclickListener() {
                            @Override
                            public void onitemcliked(String text) {
                                e5.getEditText().setText(text);
                            }
                        });







            }
        });
        iv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e5.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // Expiry samples go into e4.
        iv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showdialog(context, new String[]{"01/15/2018","NEVER","TODAY","06 Aug 2020"}, "Expiration Date", "When will your Id card expire?",
                        new onItemclickListener() {
                            @Override
                            public void onitemcliked(String text) {
                                e4.getEditText().setText(text);
                            }
                        });






            }
        });
        iv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e4.getEditText().getText().clear();
                hideKeyboard();
            }
        });


        // Runs last, after setContentView, because loadAd looks up the adView. Until it runs,
        // interstitial is null, and the next button's null check covers that case.
        loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity10, menu);
        return true;
    }

    /**
     * The local id hides the field of the same name. The settings item is consumed without any
     * action.
     */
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
