/*
 * Drives each card form under Robolectric the way the card list opens it, fills it through pick
 * dialogs, text fields and the photo and signature replies, then taps its button and builds the
 * card screen from the intent it started. The helpers chain in that order: form builds the
 * activity, pick and field fill it, answer and photoAndSign feed back the results of Captureimg
 * and Signature_Activity, card builds the next screen, and check verifies its texts, the saved
 * PNG, the scan, the toast and its four buttons. Saving is checked through the static
 * Student_id_blue.outputFile, read before and after settle, so the card's delayed save must run
 * between those two reads.
 */
package com.syvirel.fakeidmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each form as the card list opens it, filled, to its card screen (shown, saved, shared). */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /** The card list sends "pos" to every form but those of cards 0 and 6. */
    private static Activity form(Class<? extends Activity> c, int pos) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), c);
        // Forms for cards 0 and 6 are built with no "pos" extra, so movieTicket, which passes 6,
        // exercises a form that must cope with "pos" being absent.
        if (pos != 0 && pos != 6) {
            it.putExtra("pos", pos);
        }
        // setup() runs the activity through create, start and resume and makes its views visible,
        // so lookups and clicks work on the returned activity.
        return Robolectric.buildActivity(c, it).setup().get();
    }

    private static TextView field(Activity a, int id) {
        // Each field id must name a TextInputLayout, or the cast throws; the text itself lives in
        // its inner EditText.
        return ((TextInputLayout) a.findViewById(id)).getEditText();
    }

    /** Taps a pick icon, then the item in the list it shows; the dialog closes. */
    private static void pick(Activity a, int icon, String item) {
        a.findViewById(icon).performClick();
        // getLatestDialog returns the most recent dialog, so if the icon showed none, a dialog
        // left over from an earlier pick would be used instead.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) shadowOf(d).getView();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are matched with equals, so the label must be exact; with no match nothing is
            // clicked, the dialog stays open and the assertion below fails.
            if (item.equals(list.getItemAtPosition(i))) {
                // The view argument is null, so the form's item listener gets only the position i
                // and id i.
                list.performItemClick(null, i, i);
            }
        }
        assertFalse(d.isShowing());
    }

    private static String png(String name) throws Exception {
        // The file sits in the cache dir under the given name, so a second call with the same name
        // overwrites it; photoAndSign therefore uses photo.png and sign.png.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 40x40 solid red bitmap is enough for the forms and cards to decode and show; its
        // pixels are never checked here.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getPath();
    }

    /** Taps the photo (ly1) or signature (ly2) area and answers the screen it starts. */
    private static void answer(Activity f, int area, Class<?> screen, int pos, Intent data) {
        f.findViewById(area).performClick();
        // The tap must start its screen for a result; each call takes the next such intent off the
        // shadow's queue.
        Intent asked = shadowOf(f).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        // A default of -1 makes a missing "pos" fail, since every pos used with answer is 1 or
        // more.
        assertEquals(pos, asked.getIntExtra("pos", -1));
        // "pos" is added to the reply, as Captureimg and Signature_Activity return it, and the
        // reply reaches the form as RESULT_OK; putExtra changes the caller's data intent in place.
        shadowOf(f).receiveResult(asked, Activity.RESULT_OK, data.putExtra("pos", pos));
    }

    /** Photo then signature, as Captureimg and Signature_Activity send them back. */
    private static void photoAndSign(Activity f, int pos) throws Exception {
        String pa = png("photo.png");
        answer(f, R.id.ly1, Captureimg.class, pos, new Intent().putExtra("pa", pa));
        // The signature reply carries the photo path a second time, under "path", next to
        // "signimg".
        answer(f, R.id.ly2, Signature_Activity.class, pos,
                new Intent().putExtra("signimg", png("sign.png")).putExtra("path", pa));
    }

    /** Taps a form's button and opens the card screen it starts. */
    private static Activity card(Activity form, int button) throws Exception {
        form.findViewById(button).performClick();
        Intent it = shadowOf(form).getNextStartedActivity();
        // The card class is read from the started intent rather than given, so each test checks
        // afterwards which screen the form chose; asSubclass throws if the class is not an
        // Activity.
        Class<? extends Activity> c = Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class);
        // The same intent, with all its extras, builds the card, so the card sees exactly what the
        // form sent.
        return Robolectric.buildActivity(c, it).setup().get();
    }

    private static boolean shows(Activity a, int id) {
        // An empty ImageView has a null drawable, which makes this throw rather than return false.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap() != null;
    }

    /**
     * Walks the tree depth-first with children in index order, so the list follows layout order;
     * TextView subclasses such as buttons count as texts too.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The card's save runs on a thread that sleeps 1 s, then posts to the main looper. */
    private static void settle() throws Exception {
        // 1200 ms outlasts the thread's 1 s sleep with 200 ms to spare, and idle then runs
        // whatever it posted to the main looper.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The card shows the values; it is saved as a PNG of the card in the gallery folder, scanned
     * and shared; gallery, home and back work.
     */
    private static void check(Activity card, String... values) throws Exception {
        View root = card.findViewById(R.id.screenroot);
        List<String> shown = new ArrayList<String>();
        texts(root, shown);
        // The texts under screenroot, in tree order, must equal values exactly, so one extra or
        // missing TextView fails.
        assertEquals(Arrays.asList(values), shown);
        // The field is read from Student_id_blue for every kind of card, so each card's save is
        // expected to set this one static field, and a changed value after settle shows that this
        // card's save ran.
        File before = Student_id_blue.outputFile;
        settle();
        File f = Student_id_blue.outputFile;
        assertNotEquals(before, f);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Fake Id Generator"), f.getParentFile());
        // The first four bytes must be the PNG signature: 0x89 followed by ASCII P, N, G.
        byte[] head = new byte[4];
        new FileInputStream(f).read(head);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        // The image width equals screenroot's laid-out width, so the PNG is the card view drawn at
        // its own size.
        assertEquals(root.getWidth(), BitmapFactory.decodeFile(f.getPath()).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(f.getAbsolutePath()));
        assertEquals("Image save into your Gallery..!", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.imageButton3).performClick();
        // Share starts a chooser; the ACTION_SEND intent it wraps sits under EXTRA_INTENT, and its
        // stream must be the file that was just saved.
        Intent send = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(f), send.getParcelableExtra(Intent.EXTRA_STREAM));
        if (card instanceof Student_id_blue) {
            // Its share shows a progress dialog that a thread dismisses 2 s later (in a later
            // test): close it now, so that late dismiss finds it closed.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // imageButton1 opens Fack_gallery, imageButton2 opens the card list Carditem_Activity, and
        // imageView1 acts as back by finishing the card.
        card.findViewById(R.id.imageButton1).performClick();
        assertEquals(Fack_gallery.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        card.findViewById(R.id.imageButton2).performClick();
        assertEquals(Carditem_Activity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        card.findViewById(R.id.imageView1).performClick();
        assertTrue(card.isFinishing());
    }

    @Test
    public void creditCard() throws Exception {
        Activity f = form(Form_Acitivity.class, 0);
        pick(f, R.id.imageView2, "Sally Seashells");
        // The bank is typed instead of picked here; picker checks that field's pick list on its
        // own.
        field(f, R.id.text2).setText("Chase");
        pick(f, R.id.imageView6, "0101 1010 1101 0011");
        pick(f, R.id.imageView8, "NEVER");
        Activity card = card(f, R.id.imageButton1);
        assertTrue(card instanceof CreaditCard);
        // The card shows the four values in the order name, bank, number, expiry.
        check(card, "Sally Seashells", "Chase", "0101 1010 1101 0011", "NEVER");
    }

    @Test
    public void employeeBadge() throws Exception {
        // pos 1 goes into the form's intent and also to each answer, which checks that the form
        // passes it on to Captureimg and Signature_Activity.
        Activity f = form(Form_Activity1.class, 1);
        photoAndSign(f, 1);
        field(f, R.id.text1).setText("John Smith");
        pick(f, R.id.imageView4, "IBM");
        pick(f, R.id.imageView6, "CEO");
        Activity card = card(f, R.id.imageButton6);
        assertTrue(card instanceof Employe);
        // Both card images must hold bitmaps here; student cards, which get only a photo, check
        // imageView3 alone.
        assertTrue(shows(card, R.id.imageView3) && shows(card, R.id.imageView4));
        check(card, "John Smith", "IBM", "CEO");
    }

    @Test
    public void fbiBadge() throws Exception {
        Activity f = form(Form_Activity3.class, 3);
        photoAndSign(f, 3);
        Activity card = card(f, R.id.imageButton1);
        assertTrue(card instanceof Fbi_id);
        assertTrue(shows(card, R.id.imageView3) && shows(card, R.id.imageView4));
        // Nothing was typed or picked, so check gets no values: the FBI card's screenroot must
        // contain no TextView at all.
        check(card);
    }

    @Test
    public void movieTicket() throws Exception {
        Activity f = form(Form_Activity6.class, 6);
        pick(f, R.id.imageView2, "Main Street Movies");
        pick(f, R.id.imageView4, "Fight Club");
        pick(f, R.id.imageView6, "9:00PM");
        // The price is typed; the other four values come from pick lists.
        field(f, R.id.text4).setText("$8");
        pick(f, R.id.imageView10, "Theater 10");
        Activity card = card(f, R.id.imageButton6);
        assertTrue(card instanceof MoviTicket);
        check(card, "Main Street Movies", "Fight Club", "9:00PM", "$8", "Theater 10");
    }

    /** Forms 8-11: same fields, each to its own colour of student card. */
    private static void student(Class<? extends Activity> form, int pos, Class<?> screen, int template) throws Exception {
        // Each of forms 8 to 11 gets its own pos, and the card class is then compared with
        // assertSame, so a subclass of the expected screen would fail.
        Activity f = form(form, pos);
        // Only a photo is answered, because student cards take no signature.
        answer(f, R.id.ly1, Captureimg.class, pos, new Intent().putExtra("pa", png("photo.png")));
        pick(f, R.id.imageView2, "Sally Seashells");
        field(f, R.id.text2).setText("F123456");
        pick(f, R.id.imageView6, "12");
        pick(f, R.id.imageView12, "NEVER");
        pick(f, R.id.imageView10, "School of Hard Knocks");
        Activity card = card(f, R.id.imageButton6);
        assertSame(screen, card.getClass());
        // The colour is checked through the resource id the background was created from, not
        // through pixels.
        assertEquals(template, shadowOf(card.findViewById(R.id.screenroot).getBackground()).getCreatedFromResId());
        assertTrue(shows(card, R.id.imageView3));
        check(card, "Sally Seashells", "F123456", "12", "NEVER", "School of Hard Knocks");
    }

    @Test
    public void studentBlue() throws Exception {
        student(Form_Activity8.class, 8, Student_id_blue.class, R.drawable.school_blue);
    }

    @Test
    public void studentGreen() throws Exception {
        student(Form_Activity9.class, 9, Student_id_green.class, R.drawable.school_green);
    }

    @Test
    public void studentRed() throws Exception {
        student(Form_Activity10.class, 10, Student_id_red.class, R.drawable.school_red);
    }

    @Test
    public void studentYellow() throws Exception {
        student(Form_Activity11.class, 11, Student_id_yellow.class, R.drawable.school_yellow);
    }

    /** Clear one field; the popup cancels or clears all; an empty form still opens its card. */
    @Test
    public void clearing() throws Exception {
        Activity f = form(Form_Activity8.class, 8);
        // Only the photo is answered; then all five fields get "x".
        answer(f, R.id.ly1, Captureimg.class, 8, new Intent().putExtra("pa", png("photo.png")));
        int[] ids = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5};
        for (int id : ids) {
            field(f, id).setText("x");
        }
        // On the form, imageView3 clears text1 alone, while text2 keeps its "x".
        f.findViewById(R.id.imageView3).performClick();
        assertEquals("", field(f, R.id.text1).getText().toString());
        assertEquals("x", field(f, R.id.text2).getText().toString());

        f.findViewById(R.id.imageButton2).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // In the clear-all popup, button2 cancels: the dialog closes and every field keeps its
        // value.
        d.findViewById(R.id.button2).performClick();
        assertFalse(d.isShowing());
        assertEquals("x", field(f, R.id.text5).getText().toString());

        f.findViewById(R.id.imageButton2).performClick();
        d = ShadowDialog.getLatestDialog();
        // button1 confirms: every field empties and the photo view imageView8 ends with no
        // drawable.
        d.findViewById(R.id.button1).performClick();
        assertFalse(d.isShowing());
        for (int id : ids) {
            assertEquals("", field(f, id).getText().toString());
        }
        assertEquals(null, ((ImageView) f.findViewById(R.id.imageView8)).getDrawable());

        // Even the emptied form still starts its card, which then shows five empty texts.
        Activity card = card(f, R.id.imageButton1);
        List<String> shown = new ArrayList<String>();
        texts(card.findViewById(R.id.screenroot), shown);
        assertEquals(Arrays.asList("", "", "", "", ""), shown);
        // settle runs the card's delayed save within this test, instead of leaving its thread to
        // post during a later one.
        settle();
    }

    /** After clear all, the next card gets neither the cleared photo nor the signature. */
    @Test
    public void clearAllDropsPhotoAndSignature() throws Exception {
        // Form 1 has both a photo and a signature, while forms 9 and 11 have a photo only.
        Activity[] forms = {form(Form_Activity1.class, 1), form(Form_Activity9.class, 9), form(Form_Activity11.class, 11)};
        photoAndSign(forms[0], 1);
        answer(forms[1], R.id.ly1, Captureimg.class, 9, new Intent().putExtra("pa", png("photo.png")));
        answer(forms[2], R.id.ly1, Captureimg.class, 11, new Intent().putExtra("pa", png("photo.png")));
        for (Activity f : forms) {
            // For each form: clear all, confirm with button1, then tap imageButton6; the intent
            // that starts must carry neither "pa" nor "signimg".
            f.findViewById(R.id.imageButton2).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
            f.findViewById(R.id.imageButton6).performClick();
            Intent it = shadowOf(f).getNextStartedActivity();
            assertNull(it.getStringExtra("pa"));
            assertNull(it.getStringExtra("signimg"));
        }
    }

    /** The picker shows title, message and items; the tapped item fills the field. */
    @Test
    public void picker() {
        Activity f = form(Form_Acitivity.class, 0);
        f.findViewById(R.id.imageView4).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 shows the message and holds a null item, so the bank choices start at position 1;
        // tapping position 3 puts "Blood Bank" in text2.
        assertEquals("Name of Bank", shadowOf(d).getTitle());
        ListView list = (ListView) shadowOf(d).getView();
        assertEquals("Enter a bank's name to put on your card.",
                ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals(Arrays.asList(null, "First National", "Chase", "Blood Bank"),
                Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1), list.getItemAtPosition(2), list.getItemAtPosition(3)));
        list.performItemClick(null, 3, 3);
        assertEquals("Blood Bank", field(f, R.id.text2).getText().toString());
        assertFalse(d.isShowing());
    }

    /** A card with no size can't be drawn: nothing is saved or scanned, so share does nothing. */
    @Test
    public void cardWithNoSizeIsNotSavedNorShared() throws Exception {
        // The card comes from an untouched student form; its root is then shrunk to 0x0 before the
        // save thread runs.
        Activity card = card(form(Form_Activity8.class, 8), R.id.imageButton1);
        View root = card.findViewById(R.id.screenroot);
        // The zero size takes effect in the layout that runs while settle idles the looper, as the
        // width check below confirms.
        root.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
        File before = Student_id_blue.outputFile;
        int scanned = ShadowMediaScannerConnection.getSavedPaths().size();
        settle();
        assertEquals(0, root.getMeasuredWidth());
        // assertSame requires the very same File object, so no save assigned a new one.
        assertSame(before, Student_id_blue.outputFile);
        assertEquals(scanned, ShadowMediaScannerConnection.getSavedPaths().size());
        card.findViewById(R.id.imageButton3).performClick();
        // With nothing saved, tapping share starts no activity.
        assertNull(shadowOf(card).getNextStartedActivity());
    }
}
