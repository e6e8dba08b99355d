/*
 * Runs the forms built on Form_Acitivity2 through the real photo and signature screens instead of
 * canned replies. It checks that Next hands the card screen each typed value under its extra key,
 * along with the photo and signature paths those screens returned. answer and toCard share the
 * form field, so answer always works on the form that toCard built last.
 */
package com.syvirel.fakeidmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MoreFormsTest {
    /**
     * Set by toCard and read by answer and policeIdHasPhotoOnly, so toCard must run before either
     * of them.
     */
    private Form_Acitivity2 form;

    /** Clicks v, runs the screen it starts (Captureimg: Done; Signature_Activity: done) and hands its result back. */
    private Intent answer(View v) {
        v.performClick();
        Intent in = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity a;
        // The started class decides which screen runs: Captureimg is finished with its Done
        // button, button1, and any other class is treated as Signature_Activity.
        if (in.getComponent().getClassName().equals(Captureimg.class.getName())) {
            a = Robolectric.buildActivity(Captureimg.class, in).setup().get();
            a.findViewById(R.id.button1).performClick();
        } else {
            // The signature screen is built and its done method is called directly, with a null
            // view.
            a = Robolectric.buildActivity(Signature_Activity.class, in).setup().get();
            ((Signature_Activity) a).done(null);
        }
        ShadowActivity s = shadowOf(a);
        // The screen's own result code and intent go back to the form unchanged, so the form
        // handles whatever that screen actually set.
        shadowOf(form).receiveResult(in, s.getResultCode(), s.getResultIntent());
        return s.getResultIntent();
    }

    /**
     * Opens the form as the card list does, types "v0".."vN" in its fields, takes the photo and,
     * if the form has ly2, the signature, clicks Next and checks the card screen's intent: every
     * value under its key ("state" comes back as "statee"), the photo and the signature.
     */
    private Intent toCard(Class<? extends Form_Acitivity2> c, int pos, Class<?> card, String... keys) {
        // "pos" is always sent, just as the card list sends it for every card but 0 and 6, and
        // those two are not used here.
        form = Robolectric.buildActivity(c, new Intent().putExtra("pos", pos)).setup().get();
        for (int k = 0; k < keys.length; k++) {
            // Field k gets "v"+k and must arrive under keys[k], so keys has to list the extra
            // names in the order of e.
            form.e[k].getEditText().setText("v" + k);
        }
        String photo = answer(form.ly1).getStringExtra("pa");
        // A null ly2 means the form has no signature area; sign then stays null and the card
        // intent must hold no "signimg".
        String sign = form.ly2 == null ? null : answer(form.ly2).getStringExtra("signimg");
        form.ibtn6.performClick();
        Intent it = shadowOf(form).getNextStartedActivity();
        assertEquals(card.getName(), it.getComponent().getClassName());
        for (int k = 0; k < keys.length; k++) {
            assertEquals("v" + k, it.getStringExtra(keys[k]));
        }
        assertEquals(photo, it.getStringExtra("pa"));
        assertEquals(sign, it.getStringExtra("signimg"));
        return it;
    }

    @Test
    public void genericIdReachesItsCardWhichIsSaved() throws Exception {
        // There are fourteen fields, and the last one, the state, travels under the key "statee".
        Intent it = toCard(Form_Acitivity2.class, 2, Generic_id.class, "name", "add1", "add2",
                "birthdate", "gen", "eye", "hair", "clas", "hight", "waight", "dateoisue", "expdate",
                "idno", "statee");
        // The signature file that Signature_Activity wrote must decode as an image.
        assertNotNull(BitmapFactory.decodeFile(it.getStringExtra("signimg")));
        // Building Generic_id starts its delayed save; after the sleep and idle, the gallery
        // folder must hold exactly one file that decodes as an image.
        Robolectric.buildActivity(Generic_id.class, it).setup();
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Fake Id Generator").listFiles();
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
    }

    @Test
    public void drivingLicenseReachesItsCard() {
        toCard(Form_Activity4.class, 4, Driving_license.class, "name", "add", "birthdate", "mono", "clas", "dateoisue");
    }

    @Test
    public void nyDrivingLicenseReachesItsCard() {
        toCard(Form_Activity5.class, 5, Driving_license_ny.class, "name", "add", "birthdate", "mono", "clas", "dateoisue");
    }

    @Test
    public void policeIdHasPhotoOnly() {
        toCard(Form_Activity7.class, 7, Police_id.class, "name", "idno", "birthdate", "eye", "hair", "hight", "waight", "statee");
        // Without ly2, toCard skipped the signature, so the Police card got a photo path only.
        assertNull(form.ly2);
    }
}
