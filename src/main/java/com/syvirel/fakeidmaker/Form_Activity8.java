/*
 * Collects five text fields and a photo path for a student ID card, then passes them to the
 * Student_id_blue screen as intent extras under the keys "name", "idno", "clas", "expdate",
 * "schoolname" and "pa". Tapping ly1 sends the current text to Captureimg with request code 1, and
 * onActivityResult refills the fields from the returned extras and shows the photo file in iv8.
 * Help icons open DialogUtil pick lists that write a chosen sample into one field, and clear icons
 * empty one field. The next button shows a loaded interstitial and continues in onAdClosed using
 * the id field, or otherwise goes straight to the next screen.
 */
package com.syvirel.fakeidmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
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

public class Form_Activity8 extends AppCompatActivity {
/**
 * Icon roles are fixed in onCreate: iv8 shows the photo, iv9 deletes it, iv1 closes the screen,
 * and the rest pair up per field as a sample-list icon and a clear icon.
 */
ImageView iv8,iv9,iv7,iv6,iv5,iv3,iv2,iv1,iv13,iv12,iv11,iv10,iv4;
    LinearLayout ly1;
    ImageButton ibtn1,ibtn2,ibtn6;
    TextInputLayout e1,e2,e3,e4,e5;
    /**
     * path holds the photo file path returned by Captureimg, or null when there is no photo; both
     * clear actions reset it to null.
     */
    String name,idno,clas,expdate,schoolname,path;
    File f;
    /**
     * Records which button requested the interstitial so that onAdClosed knows what to do once the
     * ad is dismissed; in this class only ibtn6 sets it.
     */
    private int id;
    Button btn1,btn2,btn4;
    /**
     * Taken from the launching intent, defaulting to 0, and only passed through to Captureimg.
     */
    int pos;
    Context context = this;
    private InterstitialAd interstitial;
    /**
     * The banner is requested only when Util reports a network and is hidden otherwise, but the
     * interstitial is created and asked to load either way.
     */
    private void loadAd() {
        if (Util.isNetworkAvailable(this)) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest request = new AdRequest.Builder().build();
            mAdView.loadAd(request);
        }else {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
        }
        interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.admob_inter));
        //Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);
        // The close callback is where the deferred action of the next button runs, because show()
        // returns before the user dismisses the ad.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                switch (id) {
                    case R.id.imageButton6:
                        loadNextActivity();
                        break;
                    case R.id.imageButton1:
                        break;
                }

                // Requests a fresh ad after each close, so that isLoaded can be true again on a
                // later tap of the next button.
                requestNewInterstitial();
            }
        });
    }
    private void requestNewInterstitial() {
        AdRequest request1 = new AdRequest.Builder().build();
        interstitial.loadAd(request1);
    }
    /**
     * Hiding the soft keyboard needs the window token of the focused view, so nothing happens when
     * no view has focus.
     */
    private void hideKeyboard() {
        // Only hide when a view has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, used by the ly1 handler, is handled. Extras are read only on
        // RESULT_OK, so a cancelled capture leaves the fields and photo as they were.
        if(requestCode ==1){
            if(resultCode==RESULT_OK){
                e1.getEditText().setText(data.getStringExtra("name"));
                e2.getEditText().setText(data.getStringExtra("idno"));
                e3.getEditText().setText(data.getStringExtra("clas"));
                e4.getEditText().setText(data.getStringExtra("expdate"));
                e5.getEditText().setText(data.getStringExtra("schoolname"));
                // If the file at path cannot be decoded, decodeFile returns null and iv8 shows no
                // image.
                path = data.getStringExtra("pa");
                iv8.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Reads the fields at call time rather than using earlier copies, so the next screen gets the
     * text as it stands when the ad closes or the button is tapped. path may be null if no photo
     * was taken.
     */
    private void loadNextActivity(){
        name = e1.getEditText().getText().toString();
        idno = e2.getEditText().getText().toString();
        clas = e3.getEditText().getText().toString();
        expdate = e4.getEditText().getText().toString();
        schoolname = e5.getEditText().getText().toString();
        Intent intent =new Intent(this,Student_id_blue.class);
        intent.putExtra("name",name);
        intent.putExtra("idno",idno);
        intent.putExtra("clas",clas);
        intent.putExtra("expdate",expdate);
        intent.putExtra("schoolname",schoolname);
        intent.putExtra("pa",path);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar =getSupportActionBar();
        actionBar.hide();
        setContentView(R.layout.activity_form__activity8);
        Intent in = getIntent();
        // With no "pos" extra this is 0.
        pos = in.getIntExtra("pos",0);
        ly1= findViewById(R.id.ly1);
        e1 = findViewById(R.id.text1);
        e2 = findViewById(R.id.text2);
        e3 = findViewById(R.id.text3);
        e4 = findViewById(R.id.text4);
        e5 = findViewById(R.id.text5);
        ibtn1 = findViewById(R.id.imageButton1);
        ibtn2 = findViewById(R.id.imageButton2);
        ibtn6 = findViewById(R.id.imageButton6);
        iv1 = findViewById(R.id.imageView1);
        iv2 = findViewById(R.id.imageView2);
        iv3 = findViewById(R.id.imageView3);
        iv4 = findViewById(R.id.imageView4);
        iv5 = findViewById(R.id.imageView5);
        iv6 = findViewById(R.id.imageView6);
        iv7 = findViewById(R.id.imageView7);
        iv8 = findViewById(R.id.imageView8);
        iv9 = findViewById(R.id.imageView9);
        iv10 = findViewById(R.id.imageView10);
        iv11 = findViewById(R.id.imageView11);
        iv12 = findViewById(R.id.imageView12);
        iv13 = findViewById(R.id.imageView13);
        // Sends the same extras as loadNextActivity but starts Student_id_blue at once, with no
        // interstitial step.
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = e1.getEditText().getText().toString();
                idno = e2.getEditText().getText().toString();
                clas = e3.getEditText().getText().toString();
                expdate = e4.getEditText().getText().toString();
                schoolname = e5.getEditText().getText().toString();
                Intent i =new Intent(Form_Activity8.this,Student_id_blue.class);
                i.putExtra("name",name);
                i.putExtra("idno",idno);
                i.putExtra("clas",clas);
                i.putExtra("expdate",expdate);
                i.putExtra("pa",path);
                i.putExtra("schoolname",schoolname);
                startActivity(i);
            }
        });
        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = R.id.imageButton6;
                // When an ad is ready, the next screen opens later from onAdClosed. When no ad is
                // ready, it opens immediately so the tap is never lost.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    loadNextActivity();
                }

            }
        });
        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before wiping the form. btn1 clears everything and btn2
                // only dismisses the dialog.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.deletepopup);
                btn1 = (Button) dialog.findViewById(R.id.button1);
                btn2 = (Button)dialog.findViewById(R.id.button2);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        e1.getEditText().getText().clear();
                        e2.getEditText().getText().clear();
                        e3.getEditText().getText().clear();
                        e4.getEditText().getText().clear();
                        e5.getEditText().getText().clear();
                        // Forgets the photo path and blanks iv8 but leaves the file on disk,
                        // unlike the iv9 handler, which deletes it.
                        path = null;
                        iv8.setImageDrawable(null);
                        e1.setFocusable(true);
                        dialog.dismiss();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Passes the current text along so that Captureimg can hand it back through
        // onActivityResult. Request code 1 must match the check there.
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Form_Activity8.this,Captureimg.class);
                i.putExtra("name",e1.getEditText().getText().toString());
                i.putExtra("idno",e2.getEditText().getText().toString());
                i.putExtra("clas",e3.getEditText().getText().toString());
                i.putExtra("expdate",e4.getEditText().getText().toString());
                i.putExtra("schoolname",e5.getEditText().getText().toString());
                i.putExtra("pos",pos);
                startActivityForResult(i,1);
            }
        });
        // Deletes the photo file itself, ignoring the result of delete(). path and the preview are
        // cleared even if the deletion failed. With no photo the tap does nothing.
        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(path != null){
                    f = new File(path);
                    f.delete();
                    path = null;
                    iv8.setImageDrawable(null);
                    hideKeyboard();
                }
            }
        });
        // Closes this screen and returns to whatever activity is below it.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // DialogUtil shows the sample names with a title and a prompt, and the callback copies the
        // chosen entry into e1, replacing its text.
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] names = {"John Smith","Sally Seashells","Mr.Biggelesworth"};
                DialogUtil.showdialog(context,names,"Full Name","What is your full name?",new onItemclickListener(){
                    @Override
                    public void onitemcliked(String text) {
                        e1.getEditText().setText(text);
                    }
                });
            }
        });
        // Empties the name field and drops the keyboard.
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e1.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // Offers sample ID values, and the picked entry is written into e2.
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] idnum = {"F123456","CIA-0001","Dec.5, 1985","06 Aug 1998"};
                DialogUtil.showdialog(context,idnum,"Id Number","Make up an Id Number.",new onItemclickListener(){
                    @Override
                    public void onitemcliked(String text) {
                        e2.getEditText().setText(text);
                    }
                });
            }
        });
        // Empties the ID number field.
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e2.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // Offers sample class values, and the picked entry is written into e3.
        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] grade = {"7","12","3"};
                DialogUtil.showdialog(context,grade,"Class","On Which Class your id?",new onItemclickListener(){
                    @Override
                    public void onitemcliked(String text) {
                        e3.getEditText().setText(text);
                    }
                });
            }
        });
        // Empties the class field.
        iv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e3.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // Offers sample school names, and the picked entry is written into e5.
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] schoolName ={"New York Univercity","madison High School","School of Hard Knocks"};
                DialogUtil.showdialog(context,schoolName,"Name of School","What is the Name of Your School?",new onItemclickListener(){
                    @Override
                    public void onitemcliked(String text) {
                        e5.getEditText().setText(text);
                    }
                });
            }
        });
        // Empties the school name field.
        iv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e5.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // Offers sample expiry values, including non-date words, and the picked entry is written
        // into e4.
        iv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] expdatenum = {"01/15/2018","NEVER","TODAY","06 Aug 2020"};
                DialogUtil.showdialog(context,expdatenum,"Expiration Date","When will your Id card expire?",new onItemclickListener(){
                    @Override
                    public void onitemcliked(String text) {
                        e4.getEditText().setText(text);
                    }
                });
            }
        });
        // Empties the expiry field.
        iv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e4.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        // Runs after all listeners are set. If an interstitial is not ready when the next button
        // is tapped, that button navigates directly instead.
        loadAd();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity8, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    /**
     * The local id here is the menu item id and shadows the id field, so the interstitial routing
     * is unaffected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any further action.
            return true;
        }

        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
