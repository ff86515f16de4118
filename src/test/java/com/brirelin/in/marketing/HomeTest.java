/*
 * Starts MainActivity against the test server and waits until both lists have rows. It then checks
 * the screen text and the add button's intent, and that tapping an assigned row opens
 * StoredetailActivity, which fills its text from seller_details. The Config qualifier fixes the
 * screen size the RecyclerViews lay out on, and the screen text and getChildAt both depend on it.
 */
package com.brirelin.in.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeTest {

    static MainActivity home() throws Exception {
        AppRun.server();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two loads finish in either order, so both lists are waited for.
        AppRun.waitFor(() -> !home.storeList.isEmpty() && !home.assignList.isEmpty());
        return home;
    }

    @Test
    public void listsShowUploadedStoresWithTheirStateAndAssignedStoresAndAddOpensAnEmptyForm() throws Exception {
        MainActivity home = home();
        String screen = AppRun.screen(home.getWindow().getDecorView());
        // Uploaded rows show their status as a word, "Accepted" or "on processing".
        assertTrue(screen, screen.contains("Fresh Mart-1\nRavi Kumar\nAccepted\nGreen Leaf Stores-2\nAnitha Menon\non processing\n"));
        // Assigned rows show the raw status and come last on the screen.
        assertTrue(screen, screen.endsWith("Assigned stores\nDaily Needs\nSuresh Nair\n1\nStar Bazaar\nFathima Beevi\n0\n"));

        AppRun.click(home, R.id.add_store);
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(Personal_Info.class.getName(), form.getComponent().getClassName());
        assertEquals("false", form.getStringExtra("flag"));
    }

    @Test
    public void tappingAStoreOpensItsDetailsFromTheServer() throws Exception {
        MainActivity home = home();
        ((RecyclerView) home.findViewById(R.id.assign_store)).getChildAt(1).performClick();
        // The second assigned row, Star Bazaar, puts sellerid "4" on the detail intent.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals("4", detail.getStringExtra("sellerid"));

        StoredetailActivity store = Robolectric.buildActivity(StoredetailActivity.class, detail).setup().get();
        // The detail text exists only after the seller_details reply arrives.
        AppRun.waitFor(() -> store.details.length() > 0);
        String details = store.details.getText().toString();
        assertTrue(details, details.contains("shop_name: Star Bazaar\n"));
        assertTrue(details, details.contains("mobile1: 9746055566\n"));
    }
}
