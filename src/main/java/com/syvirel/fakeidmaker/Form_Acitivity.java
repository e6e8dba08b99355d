/*
 * Collects four text values and sends them to CreaditCard as the extras "name", "bank", "no" and
 * "date". Each value has a pair of image views. One opens DialogUtil.showdialog with a fixed list
 * of sample strings and a callback that writes the picked string into that input. The other clears
 * that input and hides the soft keyboard. The only shared state is the four input layouts, plus
 * four string fields that are copied from them just before launch; a confirm dialog can reset all
 * four inputs at once.
 */
package com.syvirel.fakeidmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

/**
 * All listeners are inner classes that read the activity's view fields when clicked, so those
 * fields must be assigned in onCreate before any click can arrive.
 */
public class Form_Acitivity extends AppCompatActivity{
    /**
     * Inputs for name, bank, card number and expiry date, in that order; getEditText() is used
     * without a null check, so each layout must wrap an EditText.
     */
    TextInputLayout e1,e2,e3,e4;
    ImageButton ibtn1,ibtn2,ibtn6;
    ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9;
    /**
     * Filled from the inputs only at submit time; later edits are not reflected until the next
     * submit.
     */
    String name,bank,no,date;

    Button btn1,btn2,btn4;

    /**
     * Captured at construction and refers to this activity, so the dialogs built from it belong to
     * this activity's window.
     */
    Context context = this;
    /**
     * Choices offered by the full-name picker.
     */
    String[] Name = {"John Smith", "Sally Seashells", "Mr.Biggelesworth"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // The result is dereferenced directly, so the activity's theme must provide an action bar
         // or this throws.
         getSupportActionBar().hide();

        setContentView(R.layout.activity_form__acitivity);

        e1=(TextInputLayout) findViewById(R.id.text1);
        e2=(TextInputLayout) findViewById(R.id.text2);
        e3=(TextInputLayout) findViewById(R.id.text3);
        e4=(TextInputLayout) findViewById(R.id.text4);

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


        // ibtn1 and ibtn6 both launch CreaditCard with the same four extras.
        ibtn1.setOnClickListener(new SubmitCardListener());

        ibtn2.setOnClickListener(new DeleteDialogClickListener());

        ibtn6.setOnClickListener(new SubmitNextClickListener());

        iv1.setOnClickListener(new CloseClickListener());

        iv2.setOnClickListener(new FullNameClickListener());

        iv3.setOnClickListener(new ClearNameClickListener());

        iv4.setOnClickListener(new BankNameClickListener());

        iv5.setOnClickListener(new ClearBankClickListener());

        iv6.setOnClickListener(new CardNumberClickListener());

        // Clears only the card number input.
        iv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e3.getEditText().getText().clear();
                // Hide the keyboard.
                hideKeyboard();
            }
        });

        iv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local array shadows the date field and holds the expiry choices.
                String[] date = {"01/15/2018", "NEVER", "TODAY", "06 Aug 2020"};

                DialogUtil.showdialog(context,
                        date, "Expiration Date", "When will your Id Card Expire?",
                        new ExpirationItemListener());

            }

            // Declared inside the anonymous listener so it can reach e4 through the enclosing
            // activity.
            class ExpirationItemListener implements onItemclickListener {
                @Override
                public void onitemcliked(String item) {
                    e4.getEditText().setText(item);
                }
            }
        });

        iv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e4.getEditText().getText().clear();
                // Hide the keyboard.
                hideKeyboard();
            }
        });

    }
    /**
     * Uses the focused view's window token; with nothing focused there is no token, so it does
     * nothing.
     */
    private void hideKeyboard() {
        // Check if a view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.form__acitivity, menu);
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
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class SubmitCardListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Read at click time; an empty input gives an empty string, not null.
            name=e1.getEditText().getText().toString();
            bank=e2.getEditText().getText().toString();
            no=e3.getEditText().getText().toString();
            date=e4.getEditText().getText().toString();
            // CreaditCard must read the values back under these exact keys.
            Intent it =new Intent(Form_Acitivity.this,CreaditCard.class);
            it.putExtra("name",name);
            it.putExtra("bank",bank);
            it.putExtra("no",no);
            it.putExtra("date",date);
            startActivity(it);
        }
    }

    class DeleteDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A new dialog is built on each click; btn1 and btn2 are overwritten with the newest
            // dialog's buttons.
            final Dialog db = new Dialog(context);
            db.requestWindowFeature(Window.FEATURE_NO_TITLE);
            db.setContentView(R.layout.deletepopup);
            btn1=(Button)db.findViewById(R.id.button1);
            btn2=(Button)db.findViewById(R.id.button2);
            // Each button listener keeps its own reference to this dialog so it can dismiss
            // exactly this one.
            btn1.setOnClickListener(new ResetFormClickListener(db));
            btn2.setOnClickListener(new DismissDialogClickListener(db));
            db.show();
        }
        class ResetFormClickListener implements View.OnClickListener {
            final Dialog db;
            ResetFormClickListener(Dialog db) {
                this.db = db;
            }

            @Override
            public void onClick(View v) {
                // Empties all four inputs, then closes the confirm dialog.
                e1.getEditText().getText().clear();
                e2.getEditText().getText().clear();
                e3.getEditText().getText().clear();
                e4.getEditText().getText().clear();
                e1.setFocusable(true);
                db.dismiss();
            }
        }

        class DismissDialogClickListener implements View.OnClickListener {
            final Dialog db;
            DismissDialogClickListener(Dialog db) { this.db = db; }

            @Override
            public void onClick(View v) {
                db.dismiss();
            }
        }
    }

    class SubmitNextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            name=e1.getEditText().getText().toString();
            bank=e2.getEditText().getText().toString();
            no=e3.getEditText().getText().toString();
            date=e4.getEditText().getText().toString();
            Intent it =new Intent(Form_Acitivity.this,CreaditCard.class);
            it.putExtra("name",name);
            it.putExtra("bank",bank);
            it.putExtra("no",no);
            it.putExtra("date",date);
            startActivity(it);
        }
    }
    /**
     * Ends this activity, returning to whatever is below it on the back stack.
     */
    class CloseClickListener  implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class FullNameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            DialogUtil.showdialog(context,
                    Name, "Full Name", "What is your full name?",
                    new FullNameItemListener());

        }
        class FullNameItemListener implements onItemclickListener {
            @Override
            public void onitemcliked(String item) {
                e1.getEditText().setText(item);
            }
        }
    }
    class ClearNameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            e1.getEditText().getText().clear();
            // Hide the keyboard.
            hideKeyboard();
        }
    }
    class BankNameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Choices offered by the bank picker.
            String[] BankName = {"First National", "Chase", "Blood Bank"};
            DialogUtil.showdialog(context,
                    BankName, "Name of Bank", "Enter a bank's name to put on your card.",
                    new BankNameItemListener());

        }
        class BankNameItemListener implements onItemclickListener {
            @Override
            public void onitemcliked(String item) {
                e2.getEditText().setText(item);
            }
        }
    }
    class ClearBankClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            e2.getEditText().getText().clear();
            // Hide the keyboard.
            hideKeyboard();
        }
    }
    class CardNumberClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both samples follow the pattern the prompt asks for: four groups of four digits
            // separated by single spaces.
            String[] CardNo = {"1111 2222 3333 4444", "0101 1010 1101 0011"};

            DialogUtil.showdialog(context,
                    CardNo, "Cradit Card Number", "Make up a creadit card number. It Should be 4groups of 4 numbers, separeated by 1 space.",
                    new CardNumberItemListener());
        }
        class CardNumberItemListener implements onItemclickListener {
            @Override
            public void onitemcliked(String item) {
                e3.getEditText().setText(item);
            }
        }
    }
}
