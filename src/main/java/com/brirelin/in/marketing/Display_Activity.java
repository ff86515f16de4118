/*
 * Reads each KEYS extra of the form's intent into one ordered map and prints it as one "key:
 * value" line in the details view. Edit sends the same extras back to Personal_Info with flag
 * "true". Confirm posts the map as form fields to connection.SellerRegister with the API key
 * header. A reply toasts the server's text and returns to MainActivity; an error only toasts and
 * leaves this screen open. The map is filled in onCreate and read later by the request's
 * getParams, so a confirm always sends what the screen shows.
 */
package com.brirelin.in.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brirelin.in.marketing.url.connection;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Confirmation screen: shows every value of the store form. Edit opens the form again filled with
 * them; confirm registers the store with the server and returns to the home screen.
 */
public class Display_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The extra keys that Personal_Info.CheckData3 writes; each value is sent under its own key.
     */
    private static final String[] KEYS = {"name", "mobile1", "mobile2", "email", "shop_name", "Nickname",
            "GST", "pan", "Building_name", "Land_name", "place", "dis", "state", "accholder", "accno", "ifsc",
            "bankname", "branch", "cash", "pin", "offer_value", "amount", "latitude", "longitude"};

    /**
     * LinkedHashMap keeps the KEYS order, so the printed lines and the posted fields both follow
     * KEYS; onCreate fills it and getParams hands this same map to Volley.
     */
    Map<String, String> values = new LinkedHashMap<>();
    /**
     * Created on the first confirm and reused for later taps, so repeated confirms share one
     * queue.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_activity);

        // Gets one line per key, e.g. "shop_name: Corner Store\n", which DisplayTest looks for on
        // the screen.
        StringBuilder details = new StringBuilder();
        for (String key : KEYS) {
            // No plan checked leaves offer_value and amount unset; they are sent empty.
            String value = getIntent().getStringExtra(key);
            // StringBuilder.append of a null String writes "null", so normalising to "" here makes
            // an unset extra print as an empty value.
            values.put(key, value == null ? "" : value);
            // Reads back from the map so the printed value is the normalised one.
            details.append(key).append(": ").append(values.get(key)).append("\n");
        }
        ((TextView) findViewById(R.id.details)).setText(details);

        findViewById(R.id.edit).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                // The form that opened this screen is replaced by one prefilled from these extras.
                Intent intent = new Intent(this, Personal_Info.class);
                // putExtras(Intent) copies every extra of the incoming intent, so each KEYS value
                // reaches the form to prefill it.
                intent.putExtras(getIntent());
                // Set after putExtras so this value wins over any flag copied with the other
                // extras.
                intent.putExtra("flag", "true");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.confirm:
                register();
                break;
        }
    }

    private void register() {
        // Lazy creation means no queue exists until the first confirm.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        StringRequest request = new StringRequest(Request.Method.POST, connection.SellerRegister,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply body is shown as it is; DisplayTest expects it to start with
                        // "Store registered".
                        Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
                        Intent home = new Intent(Display_Activity.this, MainActivity.class);
                        // CLEAR_TOP finishes every activity above the existing home screen, this
                        // one and the form included, and MainActivity reloads its lists in
                        // onResume.
                        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(home);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Nothing else happens on failure, so the user stays here with the same values and
                // can press confirm again.
                Toast.makeText(getApplicationContext(), "Network error, please try again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Returns the shared map; Volley URL-encodes it into the POST body, matching the
                // Content-Type set below.
                return values;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("X-API-KEY", connection.X_API_KEY);
                return headers;
            }
        };
        // The request runs off the main thread; both listeners are called back on the main thread.
        requestQueue.add(request);
    }
}
