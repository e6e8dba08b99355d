/*
 * Collects a card's fields and passes them on. onCreate binds the field layouts in keys order. The
 * photo and signature screens are started for result with the current text and pos, and
 * onActivityResult writes the text back and keeps the returned image paths in path and signimg.
 * loadNextActivity sends every field, plus pa and signimg, to the card class. Subclass
 * constructors set keys, layout and card before onCreate runs, so onCreate uses their values.
 */
package com.syvirel.fakeidmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * Generic-ID form (card 2). Field text(k+1) carries the extra keys[k]: the extras Captureimg and
 * Signature_Activity read for this pos and send back. Form_Activity4, 5 and 7 are this form with
 * other keys, layout and card screen; a layout without ly2 has no signature.
 */
public class Form_Acitivity2 extends AppCompatActivity {
    /**
     * keys[k] pairs with ids[k], and only the first keys.length ids are looked up. A subclass with
     * six keys therefore uses text1 to text6.
     */
    String keys[] = {"name", "add1", "add2", "birthdate", "gen", "eye", "hair", "clas", "hight",
            "waight", "dateoisue", "expdate", "idno", "state"};
    int layout = R.layout.activity_form__acitivity2;
    Class<?> card = Generic_id.class;
    /**
     * Must hold at least keys.length entries, or the lookup loop runs past its end.
     */
    int ids[] = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7,
            R.id.text8, R.id.text9, R.id.text10, R.id.text11, R.id.text12, R.id.text13, R.id.text14};
    TextInputLayout e[];
    ImageButton ibtn1,ibtn2,ibtn6;
    LinearLayout ly1,ly2;
    ImageView iv1,iv8,iv9,iv10,iv11;
    String path,signimg;
    int pos;
    File f;
    Button btn1,btn2;

    Context context = this;
    private InterstitialAd interstitial;
    /**
     * Stays 0 until ibtn6 sets it to R.id.imageButton6. onAdClosed checks it to decide whether to
     * open the card.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(layout);
        // Defaults to 0 when the intent has no pos. It goes to the photo and signature screens and
        // is replaced by the pos they send back.
        pos = getIntent().getIntExtra("pos", 0);

        e = new TextInputLayout[keys.length];
        // The layout must contain a TextInputLayout for each id used here, since every later read
        // and write calls getEditText on e[k].
        for (int k = 0; k < keys.length; k++) {
            e[k] = (TextInputLayout) findViewById(ids[k]);
        }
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

        // ibtn1 opens the card screen straight away; ibtn6 goes through the interstitial first.
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextActivity();
            }
        });

        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = R.id.imageButton6;
                // When no interstitial is ready, the card opens at once instead of waiting for an
                // ad.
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
                // A fresh confirm dialog is built on each tap, and btn1 and btn2 are reassigned to
                // its buttons.
                final Dialog db = new Dialog(context);
                db.requestWindowFeature(Window.FEATURE_NO_TITLE);
                db.setContentView(R.layout.deletepopup);
                btn1 = (Button) db.findViewById(R.id.button1);
                btn2 = (Button) db.findViewById(R.id.button2);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing drops the references to the photo and signature but leaves
                        // their files on disk; only iv9 and iv10 delete files.
                        for (TextInputLayout t : e) {
                            t.getEditText().getText().clear();
                        }
                        path = null;
                        signimg = null;
                        iv8.setImageDrawable(null);
                        // iv11 can be absent in layouts that have no signature area.
                        if (iv11 != null) {
                            iv11.setImageDrawable(null);
                        }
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

        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 tells onActivityResult that the result came from the photo
                // screen.
                startActivityForResult(fields(Captureimg.class), 1);
            }
        });

        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when there is no photo. Otherwise it deletes the file, forgets the
                // path and clears the preview.
                if (path != null) {
                    f = new File(path);
                    f.delete();
                    path = null;
                    iv8.setImageDrawable(null);
                }
            }
        });

        // ly2 is null in layouts without a signature area, so the signature listeners are set only
        // when it exists.
        if (ly2 != null) {
            ly2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = fields(Signature_Activity.class);
                    if (path != null) {
                        it.putExtra("pa", path);
                    } else {
                        // With no photo yet, a one-character NUL string is sent as pa instead of
                        // null.
                        it.putExtra("pa", "\0");
                    }
                    // Request code 2 marks the signature screen's result.
                    startActivityForResult(it, 2);
                }
            });

            iv10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (signimg != null) {
                        f = new File(signimg);
                        f.delete();
                        signimg = null;
                        iv11.setImageDrawable(null);
                    }
                }
            });
        }

        loadAd();
    }

    /**
     * The current text under keys, and pos, for the photo or signature screen.
     */
    private Intent fields(Class<?> c) {
        Intent it = new Intent(this, c);
        for (int k = 0; k < keys.length; k++) {
            it.putExtra(keys[k], e[k].getEditText().getText().toString());
        }
        it.putExtra("pos", pos);
        return it;
    }

    /**
     * The photo and signature screens read "state" but send it back as "statee", the key the card
     * screens read too.
     */
    private String back(String key) {
        // For example, back("state") gives "statee" and back("name") gives "name".
        return key.equals("state") ? "statee" : key;
    }

    private void loadAd() {
        if (Util.isNetworkAvailable(this)) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
        }

        // The interstitial is requested whatever the network state. If it never loads, isLoaded
        // stays false and ibtn6 opens the card directly.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_inter));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Only a close that followed an ibtn6 tap opens the card. Every close requests a
                // fresh ad for the next tap.
                switch (id) {
                    case R.id.imageButton6:
                        loadNextActivity();
                        break;
                }
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void loadNextActivity() {
        Intent it = new Intent(this, card);
        // Each field goes out under back(key), so the card screens read "state" as "statee".
        for (int k = 0; k < keys.length; k++) {
            it.putExtra(back(keys[k]), e[k].getEditText().getText().toString());
        }
        it.putExtra("pa", path);
        it.putExtra("signimg", signimg);
        startActivity(it);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both screens send the fields back under back(key); the photo path comes as "pa" from
        // Captureimg and as "path" from Signature_Activity, as in Form_Activity1.
        if (resultCode != RESULT_OK) {
            // A cancelled screen changes nothing, so the typed fields stay as they were.
            return;
        }
        // Every field is overwritten, so a key missing from the result leaves its field empty.
        for (int k = 0; k < keys.length; k++) {
            e[k].getEditText().setText(data.getStringExtra(back(keys[k])));
        }
        pos = data.getIntExtra("pos", 0);
        // Request 1 brings a new photo path and shows it. Request 2 takes back the photo path it
        // was sent and shows only the new signature.
        if (requestCode == 1) {
            path = data.getStringExtra("pa");
            iv8.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        if (requestCode == 2) {
            path = data.getStringExtra("path");
            signimg = data.getStringExtra("signimg");
            iv11.setImageBitmap(BitmapFactory.decodeFile(signimg));
        }
    }
}
