/*
 * Holds two lists, uploaded stores and assigned stores, each shown in its own RecyclerView through
 * an adapter that was given the list object itself. Every onResume posts to connection.store_list
 * and connection.assign_store. Each reply, a JSON array, replaces the matching list's rows, and
 * then both adapters are notified. Since the adapters keep references to these lists, they are
 * cleared and refilled in place and never reassigned. The add button opens Personal_Info with an
 * empty form.
 */
package com.brirelin.in.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brirelin.in.marketing.Adapters.assign_storeAdapter;
import com.brirelin.in.marketing.Adapters.storeadapter;
import com.brirelin.in.marketing.constructors.assign_store;
import com.brirelin.in.marketing.constructors.store;
import com.brirelin.in.marketing.url.connection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home screen: the stores uploaded and the stores assigned, loaded again each time the screen
 * shows, and a button that opens an empty store form.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The same instances go to the adapters in onCreate, so loadStores must mutate them rather
     * than assign new lists.
     */
    List<store> storeList = new ArrayList<>();
    List<assign_store> assignList = new ArrayList<>();
    storeadapter storeAdapter;
    assign_storeAdapter assignAdapter;
    /**
     * One queue serves both loads for the activity's lifetime; it is created in onCreate, before
     * the first onResume needs it.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        storeAdapter = new storeadapter(this, storeList);
        assignAdapter = new assign_storeAdapter(this, assignList);
        // Both lists use a vertical LinearLayoutManager; initList only differs by view id and
        // adapter.
        initList(R.id.store_list, storeAdapter);
        initList(R.id.assign_store, assignAdapter);

        findViewById(R.id.add_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Personal_Info needs the flag; "false" opens the form empty.
                Intent intent = new Intent(MainActivity.this, Personal_Info.class);
                intent.putExtra("flag", "false");
                startActivity(intent);
            }
        });
    }

    private void initList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so returning from the form or a detail screen refreshes
        // the lists. The two requests are independent and may finish in either order.
        loadStores(connection.store_list, false);
        loadStores(connection.assign_store, true);
    }

    /**
     * Replaces the uploaded or the assigned list with the rows the server sends as a JSON array.
     */
    private void loadStores(String url, final boolean assigned) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Parsing happens before any clear, so a reply that isn't a JSON array
                            // throws here and the list keeps its previous rows.
                            JSONArray rows = new JSONArray(response);
                            // Only the list this request is for is emptied; the other list's rows
                            // stay.
                            if (assigned) {
                                assignList.clear();
                            } else {
                                storeList.clear();
                            }
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                // getString throws JSONException when a row lacks one of these
                                // keys. The list was already cleared, so it then holds only the
                                // rows parsed before the bad one.
                                String sid = row.getString("sid");
                                String sname = row.getString("sname");
                                String sshop = row.getString("sshop");
                                String status = row.getString("status");
                                if (assigned) {
                                    assignList.add(new assign_store(sid, sname, sshop, status));
                                } else {
                                    storeList.add(new store(sid, sname, sshop, status));
                                }
                            }
                        } catch (JSONException e) {
                            // The failure is only logged; the adapters below are still notified.
                            e.printStackTrace();
                        }
                        // Both adapters are notified even though only one list changed.
                        storeAdapter.notifyDataSetChanged();
                        assignAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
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
