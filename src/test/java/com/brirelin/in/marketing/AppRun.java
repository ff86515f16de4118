package com.brirelin.in.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Runs the app against the shop server stand-in, as the start command and the tests do. */
class AppRun {

    /** Starts the server stand-in once for the whole run and points connection.mainurl at it. */
    static void server() throws Exception {
        if (System.getProperty("marketing.mainurl") == null) {
            System.setProperty("marketing.mainurl", new ShopServer("stubs/server/stores.json").url());
        }
    }

    /** Runs the main looper until the condition holds, as network replies come in. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown views, one a line, as a person reads the screen. */
    static String screen(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append("\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screen(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The device with location granted and a fix of the network provider that the geocoder knows. */
    static void device(boolean gps) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(9.9816);
        fix.setLongitude(76.2999);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.getDefault());
        address.setFeatureName("MG Road");
        address.setLocality("Kochi");
        address.setAdminArea("Kerala");
        address.setPostalCode("682016");
        GeocoderStandIn.addresses.clear();
        GeocoderStandIn.addresses.add(address);
    }

    static Personal_Info form(Intent intent) {
        return Robolectric.buildActivity(Personal_Info.class, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The text of the latest dialog still showing, or "" when none is. */
    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? screen(dialog.getWindow().getDecorView()) : "";
    }

    /** Opens an empty form and sends its personal card. */
    static Personal_Info personal(String mobile, String email) throws Exception {
        server();
        Personal_Info form = form(new Intent().putExtra("flag", "false"));
        type(form, R.id.mb_full_name, "Meera Das");
        type(form, R.id.mb_mobile, mobile);
        type(form, R.id.mb_mobile2, "9000000002");
        type(form, R.id.mb_Email_nam, email);
        click(form, R.id.submit1);
        return form;
    }

    /** Sends the personal card with a number the server doesn't know and waits for the shop card. */
    static Personal_Info personalStep(String mobile) throws Exception {
        Personal_Info form = personal(mobile, "meera@corner.in");
        waitFor(() -> shown(form, R.id.shop));
        return form;
    }

    /** Sends the personal, shop and bank cards with valid values, which opens the location card. */
    static Personal_Info locationStep(String mobile) throws Exception {
        Personal_Info form = personalStep(mobile);
        type(form, R.id.mb_shop_name, "Corner Store");
        type(form, R.id.mb_GST, "32ABCDE1234F1Z9");
        type(form, R.id.mb_pan, "ABCDE1234Z");
        click(form, R.id.shopdetail);
        type(form, R.id.BankHolder, "Meera Das");
        type(form, R.id.IFSC, "SBIN0001234");
        click(form, R.id.submit4);
        return form;
    }

    /**
     * Goes through every card with valid values, fetches the location, ticks gold then silver
     * and cash then online, and submits.
     */
    static Personal_Info submittedForm(String mobile) throws Exception {
        device(true);
        Personal_Info form = locationStep(mobile);
        click(form, R.id.fetch_location);
        type(form, R.id.mb_Building_name, "Corner House");
        type(form, R.id.mb_dis, "Ernakulam");
        click(form, R.id.gold);
        click(form, R.id.silver);
        click(form, R.id.cash);
        click(form, R.id.online);
        click(form, R.id.sub3);
        return form;
    }
}
