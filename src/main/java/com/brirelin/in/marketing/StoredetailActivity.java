/*
 * Takes the "sellerid" extra, posts it to connection.seller_details with the API key header, and
 * writes the reply JSON object into the details view as one "key: value" line per key. The view
 * stays empty until a reply parses. A network error leaves it empty, and so does a reply that
 * isn't a JSON object.
 */
package com.brirelin.in.marketing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brirelin.in.marketing.url.connection;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Shows the details the server holds for the store whose "sellerid" extra the store lists put.
 */
public class StoredetailActivity extends AppCompatActivity {
    /**
     * Written only by the response callback; HomeTest waits on its length to know the reply has
     * arrived.
     */
    TextView details;
    /**
     * Kept in a field because getParams runs later, when Volley builds the request body.
     */
    String sellerid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storedetail);
        details = findViewById(R.id.details);
        sellerid = getIntent().getStringExtra("sellerid");

        // Each creation of this screen builds its own queue for this single request.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.POST, connection.seller_details,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject store = new JSONObject(response);
                            StringBuilder text = new StringBuilder();
                            for (Iterator<String> keys = store.keys(); keys.hasNext(); ) {
                                String key = keys.next();
                                text.append(key).append(": ").append(store.getString(key)).append("\n");
                            }
                            // The text is set only after every key was appended, so a parse
                            // failure part way leaves the view unchanged.
                            details.setText(text);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The only form field sent; the server looks the store up by it.
                params.put("sellerid", sellerid);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("X-API-KEY", connection.X_API_KEY);
                return headers;
            }
        };
        requestQueue.add(request);
    }
}
