/*
 * Collects five text fields, which the extra keys label as theater name, movie title, show time,
 * ticket price and theater number, and hands them as string extras to the MoviTicket activity.
 * onCreate binds every view and registers all click listeners, so each handler depends on it
 * having run first. Each field has a pair of image views. One opens DialogUtil.showdialog with a
 * fixed set of choices and a callback that writes the pick into that field. The other clears the
 * field and hides the soft keyboard, while a confirm popup clears all five fields at once and
 * another image view closes the screen.
 */
package com.syvirel.fakeidmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.ArrayList;

public class Form_Activity6 extends AppCompatActivity {
    /**
     * Holds the activity so the anonymous listeners can pass it to Dialog and DialogUtil, since
     * inside those listeners this refers to the listener object.
     */
    Context context = this;
    Button btn1, btn2, btn4;
    TextInputLayout e1, e2, e3, e4, e5;
    ImageButton ibtn6, ibtn2, ibtn1;
    ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, iv10, iv11;
    private AlertDialog dialog;
    ArrayList<String> stringList;
    String msg, title;
    String mtitle, mmsg;
    /**
     * Overwritten from the fields on every submit click and copied into the Intent right away, so
     * they only ever hold the values of the last submit.
     */
    String Theatername, movietit, showtime, tikprice, theaterNo;
    /**
     * Choices for the theater-name and movie-title pickers; the other three pickers build their
     * choice arrays inline at the call.
     */
    String[] TitleName = new String[]{"Edward's Cinemas", "TCL Chinese Theatre", "Main Street Movies"};
    String[] MovieName = new String[]{"Star Wars: The Frc Awkns", "The Notebook", "Fight Club"};

    /**
     * When nothing has focus, getCurrentFocus returns null and the method does nothing.
     * HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
     */
    private void hideKeyboard(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_form__activity6);
        // These lookups must follow setContentView; before it they return null and every listener
        // registration below would throw.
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

        // ibtn1 and ibtn6 run identical handlers that read the fields at the moment of the click,
        // so edits made after coming back from MoviTicket are sent on the next press.
        ibtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each TextInputLayout must wrap an EditText, because the result of getEditText is
                // dereferenced without a null check.
                Theatername = e1.getEditText().getText().toString();
                movietit = e2.getEditText().getText().toString();
                showtime = e3.getEditText().getText().toString();
                tikprice = e4.getEditText().getText().toString();
                theaterNo = e5.getEditText().getText().toString();
                // Empty fields are sent as empty strings rather than left out, so the receiver
                // finds all five keys. It must read them under these exact key names.
                Intent i = new Intent(Form_Activity6.this, MoviTicket.class);
                i.putExtra("Theatername", Theatername);
                i.putExtra("movietit", movietit);
                i.putExtra("showtime", showtime);
                i.putExtra("tikprice", tikprice);
                i.putExtra("theaterNo", theaterNo);
                startActivity(i);
            }
        });

        ibtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Dialog is built on each click. This final local shadows the dialog
                // field, so the inner listeners dismiss the instance that is actually shown.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.deletepopup);
                // Looked up through the dialog, not the activity, because these buttons live in
                // the deletepopup layout.
                btn1 = (Button) dialog.findViewById(R.id.button1);
                btn2 = (Button) dialog.findViewById(R.id.button2);
                // Confirm path that empties the text of all five fields in place and then
                // dismisses. The other button only dismisses and leaves the fields untouched.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        e1.getEditText().getText().clear();
                        e2.getEditText().getText().clear();
                        e3.getEditText().getText().clear();
                        e4.getEditText().getText().clear();
                        e5.getEditText().getText().clear();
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
                // Shown only after both button listeners are attached, so neither button can be
                // pressed without a handler.
                dialog.show();
            }
        });

        ibtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Theatername = e1.getEditText().getText().toString();
                movietit = e2.getEditText().getText().toString();
                showtime = e3.getEditText().getText().toString();
                tikprice = e4.getEditText().getText().toString();
                theaterNo = e5.getEditText().getText().toString();
                Intent i = new Intent(Form_Activity6.this, MoviTicket.class);
                i.putExtra("Theatername", Theatername);
                i.putExtra("movietit", movietit);
                i.putExtra("showtime", showtime);
                i.putExtra("tikprice", tikprice);
                i.putExtra("theaterNo", theaterNo);
                startActivity(i);
            }
        });



        // Closes this screen and goes back to whatever started it, returning no result.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title and message go to DialogUtil together with the choices. The callback replaces
        // e1's whole text with the chosen string, so picking "TCL Chinese Theatre" leaves e1
        // holding exactly that.
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title = "Theater Name";
                msg = "What is the name of the theater who sold you the ticket?";
                DialogUtil.showdialog(context, TitleName, title, msg, new onItemclickListener() {
                    @Override
                    public void onitemcliked(String text) {
                        e1.getEditText().setText(text);
                    }
                });
            }
        });

        // Clears e1 and hides the keyboard, so the field ends up blank with no keyboard covering
        // the form even if it had focus.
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
                mtitle = "Movie Title";
                mmsg = "which movie or show are you going to see?";
                DialogUtil.showdialog(context, MovieName, mtitle, mmsg, new onItemclickListener() {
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
        iv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These show-time choices are plain literals written into e3 unchanged; no date or
                // time parsing happens anywhere in this screen.
                DialogUtil.showdialog(context, new String[]{"7:15 PM 10/21/16", "9:00PM"}, "Show Time & Date", "What time and date is the ticket for?", new onItemclickListener() {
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
        iv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price choices are plain text put into e4 as they are. A price typed by hand is
                // passed on to MoviTicket with no numeric check either.
                DialogUtil.showdialog(context, new String[]{".10.00", ".24", ".40.00"}, "Ticket Price", "How much did your ticket cost?", new onItemclickListener() {
                    @Override
                    public void onitemcliked(String text) {
                        e4.getEditText().setText(text);
                    }
                });
            }
        });

        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e4.getEditText().getText().clear();
                hideKeyboard();
            }
        });
        iv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker pattern for e5. Any choice, such as "Theater 10", becomes e5's
                // entire text.
                DialogUtil.showdialog(context, new String[]{"Audi-06 C14", "Theater 10", "All Theaters"}, "Theater Number", "Which Auditorium will your Movie play in?", new onItemclickListener() {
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
                // Clears only e5. The other four fields keep their values, unlike the popup's
                // confirm button, which clears all five.
                e5.getEditText().getText().clear();
                hideKeyboard();
            }
        });

    }
    /**
     * Reuses the form__activity3 menu resource; returning true asks for the inflated menu to be
     * displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form__activity3, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_settings is claimed as handled, and no action is taken for it. Every other
        // id falls through to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
