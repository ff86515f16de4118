/*
 * Walks Personal_Info card by card with the AppRun helpers and checks which card is shown, what
 * dialog text appears and what the submit intent carries. The personal card checks the email
 * format and asks the server about the number. The shop card checks the GST and PAN lengths, and
 * the bank card opens the location card with a GPS prompt when GPS is off. Submit sends the user
 * back to an emptied required card and starts nothing until a fetch has run. The plan and payment
 * boxes each keep only the last tick.
 */
package com.brirelin.in.marketing;

import static com.brirelin.in.marketing.AppRun.click;
import static com.brirelin.in.marketing.AppRun.dialog;
import static com.brirelin.in.marketing.AppRun.shown;
import static com.brirelin.in.marketing.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

    @Test
    public void personalCardChecksTheEmailAndTheNumberWithTheServer() throws Exception {
        // "ravi@freshmart" has no dot after the @, so it is refused before any request is made.
        Personal_Info form = AppRun.personal("9847012345", "ravi@freshmart");
        assertTrue(dialog().contains("Invalid Email address !"));

        // Mixed case, a hyphen and a multi-part domain pass the email check; the number then
        // reaches the server, which knows it.
        type(form, R.id.mb_Email_nam, "Ravi@Fresh-Mart.co.in");
        click(form, R.id.submit1);
        AppRun.waitFor(() -> dialog().contains("Already registered number !"));
        assertTrue(dialog().contains("Already registered number !"));
        // A refused number keeps the shop card hidden.
        assertFalse(shown(form, R.id.shop));

        // A number the server doesn't know opens the shop card.
        assertTrue(shown(AppRun.personalStep("9000000101"), R.id.shop));
    }

    @Test
    public void shopCardStaysOpenOnAShortGstOrPanAndShowsTheFetchCard() throws Exception {
        Personal_Info form = AppRun.personalStep("9000000102");
        type(form, R.id.mb_shop_name, "Corner Store");
        // An 11-character GST, where the accepted value has 15, keeps the shop card open.
        type(form, R.id.mb_GST, "32ABCDE1234");
        type(form, R.id.mb_pan, "ABCDE1234Z");
        click(form, R.id.shopdetail);
        assertTrue(dialog().contains("Invalid GST Number!"));
        assertTrue(shown(form, R.id.shop));
        assertFalse(shown(form, R.id.bank));
        // The fetch card is already visible while the shop card is still being corrected.
        assertTrue(shown(form, R.id.hide_fetch));

        type(form, R.id.mb_GST, "32ABCDE1234F1Z9");
        // A 5-character PAN, where the accepted value has 10, is refused too.
        type(form, R.id.mb_pan, "ABCDE");
        click(form, R.id.shopdetail);
        assertTrue(dialog().contains("Invalid PAN Number!"));
        assertFalse(shown(form, R.id.bank));

        type(form, R.id.mb_pan, "ABCDE1234Z");
        click(form, R.id.shopdetail);
        assertTrue(shown(form, R.id.bank));
        assertFalse(shown(form, R.id.shop));
    }

    @Test
    public void bankStepOpensTheLocationCardAndAsksForGpsWhenItIsOff() throws Exception {
        // With GPS off, reaching the location card shows the prompt instead of filling the
        // address.
        AppRun.device(false);
        Personal_Info form = AppRun.locationStep("9000000103");
        assertTrue(shown(form, R.id.location));
        assertFalse(shown(form, R.id.bank));

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Please Turn ON your GPS Connection", shadowOf(prompt).getMessage().toString());
        // The address stays empty while the prompt is open.
        assertEquals("", ((EditText) form.findViewById(R.id.mb_place)).getText().toString());
        // After the negative button, the form falls back to the network fix set by AppRun.device,
        // and the geocoder turns it into Kochi.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kochi", ((EditText) form.findViewById(R.id.mb_place)).getText().toString());
    }

    @Test
    public void submitGoesBackToAnEmptyNameOrShopNameAndNeedsAFetchWhenTheGeocoderFindsNothing() throws Exception {
        AppRun.device(true);
        // With no addresses, the geocoder finds nothing for the fix.
        GeocoderStandIn.addresses.clear();
        Personal_Info form = AppRun.locationStep("9000000104");
        type(form, R.id.mb_full_name, "");
        click(form, R.id.sub3);
        // An emptied name sends the user back to the personal card instead of submitting.
        assertTrue(shown(form, R.id.personal));

        type(form, R.id.mb_full_name, "Meera Das");
        type(form, R.id.mb_shop_name, "");
        click(form, R.id.sub3);
        assertTrue(shown(form, R.id.shop));

        type(form, R.id.mb_shop_name, "Corner Store");
        // Filling every address field by hand still starts no activity; only a fetch unlocks
        // submit.
        for (int id : new int[] {R.id.mb_Building_name, R.id.NLand_name, R.id.mb_place, R.id.mb_dis, R.id.mb_state, R.id.mb_pin}) {
            type(form, id, "Typed");
        }
        click(form, R.id.sub3);
        assertNull(shadowOf(form).getNextStartedActivity());

        click(form, R.id.fetch_location);
        click(form, R.id.sub3);
        // After a fetch the network fix's latitude is sent even though the geocoder found no
        // address.
        assertEquals("9.9816", shadowOf(form).getNextStartedActivity().getStringExtra("latitude"));
    }

    @Test
    public void fetchFillsTheAddressAndSubmitSendsTheValuesWithOnePlanAndOnePayment() throws Exception {
        Personal_Info form = AppRun.submittedForm("9000000105");
        assertEquals("MG Road", ((EditText) form.findViewById(R.id.NLand_name)).getText().toString());
        assertEquals("682016", ((EditText) form.findViewById(R.id.mb_pin)).getText().toString());
        // A successful fetch switches the fetch_display background to the tick drawable.
        assertEquals(R.drawable.tick, shadowOf(form.findViewById(R.id.fetch_display).getBackground()).getCreatedFromResId());
        // Gold then silver and cash then online were ticked, and each later tick cleared the
        // earlier box.
        assertFalse(((CheckBox) form.findViewById(R.id.gold)).isChecked());
        assertFalse(((CheckBox) form.findViewById(R.id.cash)).isChecked());

        Intent display = shadowOf(form).getNextStartedActivity();
        assertEquals(Display_Activity.class.getName(), display.getComponent().getClassName());
        assertEquals("9000000105", display.getStringExtra("mobile1"));
        assertEquals("Corner Store", display.getStringExtra("shop_name"));
        assertEquals("Kochi", display.getStringExtra("place"));
        assertEquals("9.9816", display.getStringExtra("latitude"));
        // The silver plan sends its amount, "299", with it.
        assertEquals("silver", display.getStringExtra("offer_value"));
        assertEquals("299", display.getStringExtra("amount"));
        // With online ticked last, the cash extra carries "1".
        assertEquals("1", display.getStringExtra("cash"));
    }
}
