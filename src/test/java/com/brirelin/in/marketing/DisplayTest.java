/*
 * Drives the whole form through AppRun.submittedForm and builds Display_Activity from the intent
 * the form started, so the screen shows exactly what a submit produces. The first test follows
 * confirm end to end against the test server: the toast, the return to MainActivity, the new last
 * row of the uploaded list, and a later refusal of the same mobile. The second checks that edit
 * hands back a prefilled form. The two tests use different mobile numbers, so one registration
 * can't make the other's number look taken.
 */
package com.brirelin.in.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisplayTest {

    /**
     * getNextStartedActivity returns the intent the form passed to startActivity when it was
     * submitted.
     */
    static Display_Activity display(String mobile) throws Exception {
        Intent values = shadowOf(AppRun.submittedForm(mobile)).getNextStartedActivity();
        return Robolectric.buildActivity(Display_Activity.class, values).setup().get();
    }

    @Test
    public void confirmRegistersTheStoreWhichThenListsAsOnProcessingAndItsNumberAsDuplicate() throws Exception {
        Display_Activity display = display("9000000201");
        String screen = AppRun.screen(display.getWindow().getDecorView());
        assertTrue(screen, screen.contains("shop_name: Corner Store\n"));
        // Silver was ticked after gold, and only the later plan is sent.
        assertTrue(screen, screen.contains("offer_value: silver\n"));

        AppRun.click(display, R.id.confirm);
        // The toast appears only in a Volley callback, so the main looper is run until the reply
        // comes in.
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Store registered"));
        Intent home = shadowOf(display).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Waits until the reloaded list has more than four rows, and takes the new store to be the
        // last one.
        AppRun.waitFor(() -> main.storeList.size() > 4);
        RecyclerView list = main.findViewById(R.id.store_list);
        int last = main.storeList.size() - 1;
        // RecyclerView binds view holders only for rows on screen, so the last row is scrolled
        // into view and waited for before it is read.
        list.scrollToPosition(last);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(last) != null);
        String row = AppRun.screen(list.findViewHolderForAdapterPosition(last).itemView);
        // A new store lists as "shop-id", then the name, then "on processing", since it isn't
        // accepted yet.
        assertTrue(row, row.matches("Corner Store-\\d+\nMeera Das\non processing\n"));

        // A fresh, empty form with the number just registered must now be refused by the server
        // check.
        AppRun.personal("9000000201", "meera@corner.in");
        AppRun.waitFor(() -> AppRun.dialog().contains("Already registered number !"));
        assertTrue(AppRun.dialog().contains("Already registered number !"));
    }

    @Test
    public void editOpensTheFormFilledWithTheValues() throws Exception {
        Display_Activity display = display("9000000202");
        AppRun.click(display, R.id.edit);
        Intent edit = shadowOf(display).getNextStartedActivity();
        // The edit intent carries flag "true", which is how Personal_Info prefills.
        assertEquals("true", edit.getStringExtra("flag"));

        Personal_Info form = AppRun.form(edit);
        assertEquals("9000000202", ((EditText) form.findViewById(R.id.mb_mobile)).getText().toString());
        assertEquals("Corner Store", ((EditText) form.findViewById(R.id.mb_shop_name)).getText().toString());
        assertEquals("32ABCDE1234F1Z9", ((EditText) form.findViewById(R.id.mb_GST)).getText().toString());
        // Kochi came from the location fetch and Ernakulam was typed, so both kinds of value make
        // the round trip.
        assertEquals("Kochi", ((EditText) form.findViewById(R.id.mb_place)).getText().toString());
        assertEquals("Ernakulam", ((EditText) form.findViewById(R.id.mb_dis)).getText().toString());
    }
}
