package com.brirelin.in.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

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
}
