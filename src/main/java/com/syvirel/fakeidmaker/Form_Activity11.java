/*
 * Collects five text fields and an optional photo for a student ID, then hands them to
 * Student_id_yellow. The photo comes from Captureimg, which is started for result with the current
 * field text. Its reply refills the fields and stores the image path in path, which the delete,
 * clear and launch handlers all read. Small icon buttons either clear one field or fill it from a
 * DialogUtil pick list. Two buttons open the preview screen: one directly, the other only after a
 * loaded interstitial ad is closed, using the id field to remember which button asked.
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

public class Form_Activity11 extends AppCompatActivity {

    LinearLayout ly1;
    /**
     * e1 to e5 hold name, ID number, class, expiry date and school name, in that order; every
     * handler reads and writes them by this mapping.
     */
    TextInputLayout e1,e2,e3,e4,e5;
    ImageButton ibtn1,ibtn2,ibtn6;
    /**
     * iv8 shows the captured photo and iv9 deletes it; the other icons clear or autofill one field
     * or close the screen, as wired in onCreate.
     */
    ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,iv11,iv12,iv13;

    /**
     * Snapshots of the field text, filled only when a launch handler reads the fields; path is the
     * captured image file, null until a capture result arrives and again after a clear or delete.
     */
    String path,name,idno,clas,expdate,schoolname;
    File f;
    Context context = this;
    Button btn1,btn2,btn4;
    /**
     * Created in loadAd and null before that, which is why the ibtn6 handler checks for null
     * before asking isLoaded.
     */
    private InterstitialAd interstitial;
    /**
     * Position passed in by the launching screen (0 if absent) and forwarded unchanged to
     * Captureimg.
     */
    int pos;
    /**
     * Remembers which button triggered the interstitial so onAdClosed knows what to do next; only
     * ibtn6 sets it, and its starting value of 0 matches no case there.
     */
    private int id;


    // Main Methode
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity11);
        pos = this.getIntent().getIntExtra("pos", 0);


///*****Variable assigning methode *******/
        ly1 = (LinearLayout) findViewById(R.id.ly1);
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


//****Next Button Clicked*******/
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get all text and then Intent
                name  = e1.getEditText().getText().toString();
                idno = e2.getEditText().getText().toString();
                clas = e3.getEditText().getText().toString();
                expdate = e4.getEditText().getText().toString();
                schoolname = e5.getEditText().getText().toString();

                Intent in = new Intent(Form_Activity11.this, Student_id_yellow.class);
                in.putExtra("name",name);
                in.putExtra("idno",idno);
                in.putExtra("clas",clas);
                in.putExtra("expdate",expdate);
                in.putExtra("pa",path);
                in.putExtra("schoolname",schoolname);
                startActivity(in);

            }
        });


        // Same destination as ibtn1, but routed through the interstitial: if an ad is loaded it is
        // shown and the launch happens in onAdClosed, otherwise loadNextActivity runs at once, so
        // a missing ad never blocks the user.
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
 //*****Clear Button methode *******/
        ibtn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // custom dialog
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.deletepopup);

                btn1 = (Button) dialog.findViewById(R.id.button1);
                btn2 = (Button) dialog.findViewById(R.id.button2);


                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming clears all five fields, drops the photo reference and
                        // preview, and dismisses the dialog; cancelling only dismisses it.
                        e1.getEditText().getText().clear();
                        e2.getEditText().getText().clear();
                        e3.getEditText().getText().clear();
                        e4.getEditText().getText().clear();
                        e5.getEditText().getText().clear();
                        // The file on disk stays, but the cleared photo is no longer passed on.
                        path = null;
                        iv8.setImageDrawable(null);
                        e1.setFocusable(true);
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

        ///*****Next Activity methode *******/
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Sends the current field text with pos so Captureimg can hand it back; request
                // code 1 is what onActivityResult matches to restore the fields and take the new
                // photo path.
                Intent in = new Intent(Form_Activity11.this,Captureimg.class);
                in.putExtra("name",e1.getEditText().getText().toString());
                in.putExtra("idno",e2.getEditText().getText().toString());
                in.putExtra("clas",e3.getEditText().getText().toString());
                in.putExtra("expdate",e4.getEditText().getText().toString());
                in.putExtra("schoolname",e5.getEditText().getText().toString());
                in.putExtra("pos",pos);


                startActivityForResult(in, 1);
            }
        });
 //*****Delete picture methode *******/

        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No photo has been captured yet, so there is nothing to delete. The result of
                // delete() is ignored, and path no longer points at the removed file.
                if (path != null) {
                    f = new File(path);
                    f.delete();
                    path = null;
                    iv8.setImageDrawable(null);
                    hideKeyboard();
                }
            }
        });

 //*****Onback Icon *******/
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen without passing anything back.
                finish();

            }
        });

//*****Name Autofill Dailoge Methode *******/
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers fixed sample names; the callback writes the chosen string into the name
                // field, replacing what was there. The other autofill icons follow the same
                // pattern, each for its own field.
                DialogUtil.showdialog(context, new String[]{"John Smith", "Sally Seashells", "Mr.Biggelesworth"}, "Full Name", "What is your full name?", new onItemclickListener() {
                    @Override
                    public void onitemcliked(String value) {
                        e1.getEditText().setText(value);

                            }
                        });



            }
        });
//*****Name Edit text CLear methode *******/
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the existing Editable in place, then hideKeyboard drops the soft keyboard
                // if some view still has focus.
                e1.getEditText().getText().clear();
                hideKeyboard();

            }
        });

//*****ID Nummer AutoFill Methode *******/
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picked ID sample goes into e2.
                DialogUtil.showdialog(context,new String[]{"F123456", "CIA-0001", "Dec.5, 1985", "06 Aug 1998"},"Id Number","Make up an Id Number.",new onItemclickListener(){
                    @Override
                    public void onitemcliked(String value) {
                        e2.getEditText().setText(value);
                    }
                });
            }
        });

//*****ID CLear Edittext methode*******/
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                e2.getEditText().getText().clear();
                hideKeyboard();

            }
        });
 //*****Class AutoFill Methode *******/
        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked class value goes into e3.
                DialogUtil.showdialog(context,new String[]{"7", "12", "3"},"Class","On Which Class your id?",new onItemclickListener(){
                    @Override
                    public void onitemcliked(String value) {
                        e3.getEditText().setText(value);
                    }
                });
            }
        });

 //*****Class Edittext CLear methode *******/
        iv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                e3.getEditText().getText().clear();
                hideKeyboard();
            }
        });
 //*****School AutoFill methode *******/
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The school list fills e5 and the expiry list below fills e4, matching the field
                // order.
                DialogUtil.showdialog(context,new String[]{"New York Univercity", "madison High School", "School of Hard Knocks"},"Name of School","What is the Name of Your School?",new onItemclickListener(){
                    @Override
                    public void onitemcliked(String value) {
                        e5.getEditText().setText(value);
                    }
                });
            }
        });
 //*****School Edittext CLear methode *******/
        iv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                e5.getEditText().getText().clear();
                hideKeyboard();
            }
        });

 //*****ExpireDate Edittext AutoFill methode *******/
        iv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogUtil.showdialog(context, new String[]{"01/15/2018", "NEVER", "TODAY", "06 Aug 2020"}, "Expiration Date", "When will your Id card expire?", new onItemclickListener() {
                    @Override
                    public void onitemcliked(String value) {
                        e4.getEditText().setText(value);
                    }
                });
            }
        });
//*****ExpireDate Edittext CLear methode *******/
        iv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                e4.getEditText().getText().clear();
                hideKeyboard();
            }
        });

        // Runs last, after every view is looked up, since loadAd finds the banner view by id.
        loadAd();
    }

// *****Admob methode *******/
    private void loadAd(){

        // Without a network the banner is hidden rather than left as an empty slot; the
        // interstitial is created either way, so it is non-null after onCreate.
        if (Util.isNetworkAvailable(Form_Activity11.this)) {

            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        } else {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
        }

        interstitial = new InterstitialAd(Form_Activity11.this);
        interstitial.setAdUnitId(getString(R.string.admob_inter));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Only a close that followed an ibtn6 click continues to the preview screen. A
                // fresh ad is then requested, because a shown interstitial cannot be shown again.
                switch (id) {
                    case R.id.imageButton6:
                        loadNextActivity();
                        break;
                }
                requestNewInterstitial();
            }

        });

    }

    /**
     * Loads a new ad into the same InterstitialAd object for the next ibtn6 click.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
    }

// *****Keyboard hide by focus *******/
    private void hideKeyboard() {
        // getCurrentFocus returns null when no view has focus; then there is no window token to
        // use and nothing is done.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    // Result Image Capture methode

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful reply to the capture request is used; on cancel the fields and photo
        // stay as they were. All five fields are overwritten, so an extra missing from the reply
        // leaves its field empty.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            e1.getEditText().setText(data.getStringExtra("name"));
            e2.getEditText().setText(data.getStringExtra("idno"));
            e3.getEditText().setText(data.getStringExtra("clas"));
            e4.getEditText().setText(data.getStringExtra("expdate"));
            e5.getEditText().setText(data.getStringExtra("schoolname"));
            path = data.getStringExtra("pa");
            // decodeFile returns null if the file cannot be read or decoded, which leaves the
            // preview blank while path still holds the string.
            iv8.setImageBitmap(BitmapFactory.decodeFile(path));

        }

    }

    @Override
    public void onBackPressed() {
        // Only delegates, so Back closes the screen as usual.
        super.onBackPressed();

    }
    // Next Activity methode

    private void loadNextActivity() {
        // Same extras as the ibtn1 handler; the two launch paths must keep these keys in step.
        name  = e1.getEditText().getText().toString();
        idno = e2.getEditText().getText().toString();
        clas = e3.getEditText().getText().toString();
        expdate = e4.getEditText().getText().toString();
        schoolname = e5.getEditText().getText().toString();

        Intent i = new Intent(Form_Activity11.this, Student_id_yellow.class);
        i.putExtra("name",name);
        i.putExtra("idno",idno);
        i.putExtra("clas",clas);
        i.putExtra("expdate",expdate);
        i.putExtra("pa",path);
        i.putExtra("schoolname",schoolname);
        startActivity(i);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity11, menu);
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
