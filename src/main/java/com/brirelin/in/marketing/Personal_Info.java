/*
 * Collects a store's details across four cards shown one at a time (personal, shop, bank,
 * location) and hands them all to Display_Activity as intent extras. onClick sends each card's
 * submit control to its CheckData method. submit1 first asks a server through Volley whether the
 * first mobile number is already registered, and only a reply other than "duplicate" opens the
 * shop card. Each step forward also gives the header views click listeners, so earlier cards can
 * then be reopened as tabs. Location fields are filled by reading the last known fix from
 * LocationManager and reverse geocoding it, and the final submit needs those coordinates through
 * the fetched flag.
 */
package com.brirelin.in.marketing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brirelin.in.marketing.Db.SharedPref;
import com.brirelin.in.marketing.url.connection;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The m-prefixed strings hold the text read at each step's check. The ones ending in 1, together
 * with the location strings, are a second read made by CheckData3 just before Display_Activity is
 * launched.
 */
public class Personal_Info extends AppCompatActivity implements View.OnClickListener {
    CheckBox gold, silver, bronze, trail,cash,online;
    String amount;
    EditText name, mob1, mob2, email, shop_name, Nickname, mbGST, pan1, mb_Building_name, NLand_name,accholder,accno,ifsc,bankname,branch,
            mb_place, mb_state, mb_pin,mb_dis;
    Button fetch_location, sub3;
    LinearLayout sub1, sub2,personal_info,Shop_Info,location_info,bank_info,sub4;
    CardView personal1, shop1, location, OFFER1, OFFER2, FREE_OFFER, OFFER4,hide_fetch,bank;
    String mname, mmob1, mmob2, memail, mshop_name,  mmbGST, mpan1, mmb_Building_name, mNLand_name, mmb_place,mmb_dis,mmb_state,mmb_pin;
    String mname1, mmob11, mmob21, memail1, mshop_name1, mNickname1, mmbGST1, mpan11;
     String offer_value,ACCOUNT_HOLDER,ACCOUNT_NUMBER,IFSC,BANK_NAME,BRANCH;
    /**
     * cashMethode becomes "1" when the online box is checked and "0" when the cash box is checked,
     * and it stays "0" if neither is touched. Unchecking a box leaves the value as it was.
     */
    String cashMethode = "0",cpay="0";
    SharedPref sharedPref;
    Context context;
    String Send_OTP, otp, otp2;
    Random random;
    String flag;
    String mNickname;
    Toolbar toolbar;
    private ActionBar actionBar;
    LinearLayout upload_Signature;
    Bitmap bitmaptmp, bitmap;
    ImageView fetch_display,signature;

    private Uri selectedImage = null;
    LocationManager locationManager;
    RequestQueue requestQueue;
    /**
     * Request code sent with the location permission request in getLocation.
     */
    private static final int REQUEST_LOCATION = 1;
    /**
     * Base socket timeout for the number check request, in milliseconds.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 60000;
    /**
     * Set true once coordinates are known, either when the shop card is submitted with them
     * already present or after a fetch_location tap that finds them. CheckData3 won't launch
     * Display_Activity while it is false.
     */
    Boolean fetched=false;
    /**
     * An empty string means no fix yet. getLocation overwrites both values together as decimal
     * text.
     */
    String lattitude="";
    String longitude="";
    /**
     * Bounds used only by the OTP expression in onCreate.
     */
    int startRange = 1000;
    int endRange = 8999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_info);
        sharedPref = new SharedPref(getApplicationContext());
        random = new Random();
        // (8999 - 1000) + 1000 collapses to 8999, so nextInt returns 0 to 8998 and adding 1000
        // gives a four-digit string from "1000" to "9998".
        otp = "" + (random.nextInt((endRange - startRange) + startRange) + startRange);
        inittoolbar();
        // init reads the launching intent and compares its "flag" extra with equals, so that extra
        // has to be present when this activity is started.
        init();
    }

    /**
     * The Up arrow enabled here reaches onOptionsItemSelected as android.R.id.home and is turned
     * into onBackPressed.
     */
    private void inittoolbar() {
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("AddStores");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled; every other menu item goes to the default handling.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initlocation() {

        // With GPS off the user is first asked to turn it on; either answer then reads the fix.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();

        }

            else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }
    }

    /**
     * setCancelable(false) makes the user pick a button, and both buttons end in getLocation.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // startActivity returns at once, so getLocation reads the last known fixes
                        // before the user has changed anything on the settings screen.
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        getLocation();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Declining still tries getLocation, which can find a network or passive
                        // fix while GPS is off.
                        dialog.cancel();
                        getLocation();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

//      the check box selection===

    public void goldcheck(View view) {
        // The four plan boxes behave like radio buttons: checking one clears the other three, and
        // unchecking the checked one leaves all four clear.
        if (gold.isChecked()){
            silver.setChecked(false);
            trail.setChecked(false);
            bronze.setChecked(false);
        }

    }

    public void silvercheck(View view) {
        if (silver.isChecked()){
            gold.setChecked(false);
            trail.setChecked(false);
            bronze.setChecked(false);
        }
    }

    public void bronzecheck(View view) {
        if (bronze.isChecked()){
            silver.setChecked(false);
            trail.setChecked(false);
            gold.setChecked(false);
        }
    }

    public void Trailcheck(View view) {
        if (trail.isChecked()){
            silver.setChecked(false);
            gold.setChecked(false);
            bronze.setChecked(false);
        }
    }
    public void onlinecheck(View view){
        // Online and cash exclude each other in the same way and also set cashMethode, which is
        // later sent as the "cash" extra.
        if (online.isChecked()){
            cash.setChecked(false);
            cashMethode="1";
        }
    }
    public void cashcheck(View view){
        if (cash.isChecked()){
            online.setChecked(false);
            cashMethode="0";
        }
    }


    /**
     * Carries on when either fine or coarse location is granted. Otherwise it asks only for fine
     * location, and this call ends without reading any location.
     */
    @SuppressLint("LongLogTag")
    private void getLocation() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Personal_Info.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);

        } else {

            // All three last known fixes are read at the start. The first non-null one, in the
            // order network, GPS, passive, is used, and when all are null no field changes.
            Location location1 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location location2 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location location3 = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            if (location1 != null) {
                double latti = location1.getLatitude();
                double longi = location1.getLongitude();
               // Coordinates are stored before geocoding, so they stay set even when the address
               // lookup below fails.
               lattitude = String.valueOf(latti);
                longitude = String.valueOf(longi);

                Geocoder geocoder = new Geocoder(Personal_Info.this, Locale.getDefault());

                try {
                    // Asks for at most one address. An empty list makes get(0) throw
                    // IndexOutOfBoundsException and an unreachable geocoder throws IOException;
                    // both are caught, which leaves the address fields as they were.
                    List<Address> listAddresses = geocoder.getFromLocation(latti, longi, 1);
                    String city = listAddresses.get(0).getLocality();
                    String state = listAddresses.get(0).getAdminArea();
                    String pin = listAddresses.get(0).getPostalCode();
                    String street=listAddresses.get(0).getFeatureName();

                    // Feature name goes into the landmark field, locality into place, admin area
                    // into state and postal code into pin. The building and district fields are
                    // left to the user.
                    NLand_name.setText(street);
                    mb_place.setText(city);
                    mb_state.setText(state);
                    mb_pin.setText(pin);


                } catch (IOException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            } else if (location2 != null) {
                // Same lookup as the network branch, reached only when there is no network fix.
                double latti = location2.getLatitude();
                double longi = location2.getLongitude();
                lattitude = String.valueOf(latti);
                longitude = String.valueOf(longi);


                Geocoder geocoder = new Geocoder(Personal_Info.this, Locale.getDefault());

                try {

                    List<Address> listAddresses = geocoder.getFromLocation(latti, longi, 1);
                    String city = listAddresses.get(0).getLocality();
                    String state = listAddresses.get(0).getAdminArea();
                    String pin = listAddresses.get(0).getPostalCode();
                    String street=listAddresses.get(0).getFeatureName();
                    NLand_name.setText(street);
                    mb_place.setText(city);
                    mb_state.setText(state);
                    mb_pin.setText(pin);

                } catch (IOException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            } else if (location3 != null) {
                // Passive fix, used only when both the network and the GPS fixes are null.
                double latti = location3.getLatitude();
                double longi = location3.getLongitude();
               lattitude = String.valueOf(latti);
                longitude = String.valueOf(longi);

                Geocoder geocoder = new Geocoder(Personal_Info.this, Locale.getDefault());

                try {
                    List<Address> listAddresses = geocoder.getFromLocation(latti, longi, 1);
                    String city = listAddresses.get(0).getLocality();
                    String state = listAddresses.get(0).getAdminArea();
                    String pin = listAddresses.get(0).getPostalCode();
                    String street=listAddresses.get(0).getFeatureName();
                    NLand_name.setText(street);
                    mb_place.setText(city);
                    mb_state.setText(state);
                    mb_pin.setText(pin);

                } catch (IOException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Binds views, hides every card except the personal one, prefills from extras when flag is
     * "true", then attaches listeners to the four submit controls. The header tabs get their
     * listeners later, as the user advances.
     */
    private void init() {
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");

        gold= findViewById(R.id.gold);
        silver= findViewById(R.id.silver);
        bronze= findViewById(R.id.bronze);
        trail= findViewById(R.id.trail);
        cash= findViewById(R.id.cash);
        online= findViewById(R.id.online);

        name = findViewById(R.id.mb_full_name);
        mob1 = findViewById(R.id.mb_mobile);
        mob2 = findViewById(R.id.mb_mobile2);
        email = findViewById(R.id.mb_Email_nam);
        sub1 = findViewById(R.id.submit1);
        personal1 = findViewById(R.id.personal);
        shop1 = findViewById(R.id.shop);
        location = findViewById(R.id.location);
        shop_name = findViewById(R.id.mb_shop_name);
        shop_name.requestFocus();
        Nickname = findViewById(R.id.Nick_name);
        mbGST = findViewById(R.id.mb_GST);
        pan1 = findViewById(R.id.mb_pan);
        sub2 = findViewById(R.id.shopdetail);
        mb_Building_name = findViewById(R.id.mb_Building_name);
        mb_Building_name.requestFocus();
        NLand_name = findViewById(R.id.NLand_name);
        mb_place = findViewById(R.id.mb_place);
        mb_dis=findViewById(R.id.mb_dis);
        mb_state = findViewById(R.id.mb_state);
        mb_pin = findViewById(R.id.mb_pin);
        sub3 = findViewById(R.id.sub3);
        fetch_location = findViewById(R.id.fetch_location);
        fetch_location.setOnClickListener(this);
        personal_info=findViewById(R.id.personal_info);
        Shop_Info=findViewById(R.id.Shop_Info);
        location_info =findViewById(R.id.location_info);
        fetch_display=findViewById(R.id.fetch_display);
        hide_fetch=findViewById(R.id.hide_fetch);

        accholder=findViewById(R.id.BankHolder);
        accno=findViewById(R.id.Account_number);
        ifsc=findViewById(R.id.IFSC);
        bankname=findViewById(R.id.Bank_name);
        branch=findViewById(R.id.Branch);
        bank=findViewById(R.id.bank);
        bank_info=findViewById(R.id.Bank_Info);
        sub4=findViewById(R.id.submit4);

        // Only the personal card starts visible. hide_fetch stays hidden until the shop card is
        // submitted without coordinates.
        hide_fetch.setVisibility(View.GONE);
        shop1.setVisibility(View.GONE);
        location.setVisibility(View.GONE);
        bank.setVisibility(View.GONE);

        // These keys match the extras CheckData3 puts for Display_Activity, so an intent built the
        // same way refills the form. Bank fields, the plan and the payment choice are not
        // restored.
        if (flag.equals("true")){
            name.setText(intent.getStringExtra("name"));
            mob1.setText(intent.getStringExtra("mobile1"));
            mob2.setText(intent.getStringExtra("mobile2"));
            email.setText(intent.getStringExtra("email"));
            shop_name.setText(intent.getStringExtra("shop_name"));
            Nickname.setText(intent.getStringExtra("Nickname"));
            mbGST.setText(intent.getStringExtra("GST"));
            pan1.setText(intent.getStringExtra("pan"));
            mb_Building_name.setText(intent.getStringExtra("Building_name"));
            NLand_name.setText(intent.getStringExtra("Land_name"));
            mb_place.setText(intent.getStringExtra("place"));
            mb_dis.setText(intent.getStringExtra("dis"));
            mb_state.setText(intent.getStringExtra("state"));
            mb_pin.setText(intent.getStringExtra("pin"));
        }

        // personal_info, Shop_Info and Bank_Info get no listener here. Their tab cases in onClick
        // do nothing until nextstep, CheckData2 and CheckData4 attach one.
        sub1.setOnClickListener(this);
        sub2.setOnClickListener(this);
        sub3.setOnClickListener(this);
        sub4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Submit ids move the user forward through validation. The header ids switch which card is
        // visible and react only after a later step has registered them.
        switch (v.getId()){

            case R.id.submit1:
                CheckData1();
                break;

            case R.id.shopdetail:
                // The coordinate test runs after CheckData2 whatever that check decided.
                // Coordinates from an earlier fetch set fetched true; with none, the hide_fetch
                // card with the fetch button is shown.
                CheckData2();
                if (!lattitude.equals("")&&!longitude.equals("")){
                    fetched=true;
                }else {
                    hide_fetch.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.submit4:
                CheckData4();
                break;
            case R.id.sub3:
                CheckData3();
                break;

            case R.id.personal_info:
                // Each tab shows its own card and hides the other three. The location card is
                // reached only through submit4.
                personal1.setVisibility(View.VISIBLE);
                shop1.setVisibility(View.GONE);
                location.setVisibility(View.GONE);
                bank.setVisibility(View.GONE);
                break;
            case R.id.Shop_Info:
                personal1.setVisibility(View.GONE);
                shop1.setVisibility(View.VISIBLE);
                location.setVisibility(View.GONE);
                bank.setVisibility(View.GONE);

                break;
            case R.id.Bank_Info:
                personal1.setVisibility(View.GONE);
                shop1.setVisibility(View.GONE);
                location.setVisibility(View.GONE);
                bank.setVisibility(View.VISIBLE);

                break;

            // getLocation fills the coordinates synchronously when permission is already held. If
            // permission is asked for, or GPS is off and its prompt shows, the test below sees the
            // values from before the tap.
            case R.id.fetch_location:
                initlocation();
                if (lattitude.equals("")||longitude.equals("")) {
                    fetch_display.setBackgroundResource(R.drawable.close);
                }else {
                    fetch_display.setBackgroundResource(R.drawable.tick);
                    fetched=true;
                }
                break;
        }
    }

    private void CheckData1() {
        // get the input value from Email & Mobile no,
        mname = name.getText().toString();
        mmob1 = mob1.getText().toString();
        mmob2 = mob2.getText().toString();
        memail = email.getText().toString();

        // Name, first mobile and email must be non-empty. If that test fails, nothing happens and
        // no message is shown.
        if (!mname.equals("") && !mmob1.equals("") &&  !memail.equals("")) {
            // Before the @ only letters, digits, dot, underscore and hyphen are allowed. The
            // domain is two or more dot-separated parts of letters, digits and hyphens.
            if (!memail.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Invalid Email address !")
                        .setConfirmText("check mail Address")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }else if (mmob1.length()==10&&mmob2.length()==10){
                // Both numbers must be exactly 10 characters before the server check runs, though
                // only the first is sent. A wrong length does nothing, with no message.
                checknumber();
            }
        }
    }


    /**
     * Posts the first mobile number as form field "number" with the API key header. Only the exact
     * reply "duplicate" blocks the step with a warning; any other body, empty included, opens the
     * shop card through nextstep.
     */
    private void checknumber() {

        // The queue is created on the first check and reused by later taps.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        StringRequest request = new StringRequest(Request.Method.POST, connection.checkNumber,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.equals("duplicate")) {
                            new SweetAlertDialog(Personal_Info.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Oops...")
                                    .setContentText("Already registered number !")
                                    .setConfirmText("change number")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();
                        } else {
                            nextstep();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors show a toast and leave the user on the personal card.
                Toast.makeText(getApplicationContext(), "Network error, please try again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("number", mmob1);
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

        // One retry with backoff multiplier 1.0: Volley adds timeout times multiplier, so the
        // first attempt waits 60 s and the retry waits 120 s before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1.0f));
        requestQueue.add(request);


            }

    /**
     * Swaps the personal card for the shop card and enables the personal tab, so the user can go
     * back to edit it.
     */
    private void nextstep() {

               personal1.setVisibility(View.GONE);
                shop1.setVisibility(View.VISIBLE);
                personal_info.setOnClickListener(this);


    }

    private void CheckData2() {

        // get the value from input Shop name & GST Number

        mshop_name = shop_name.getText().toString();
        mNickname = Nickname.getText().toString();
        mmbGST = mbGST.getText().toString();
        mpan1 = pan1.getText().toString();

        // Shop name and GST are required, and if either is empty the tap does nothing. GST must be
        // exactly 15 characters. PAN may be left empty, but if filled it must be 10. Only lengths
        // are checked, so any 15 characters pass as GST, and the nickname is read without any
        // check.
        if (!mshop_name.equals("") && !mmbGST.equals("") ) {
            // check the GST Number length
            if (mmbGST.length() != 15) {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Invalid GST Number!")
                        .setConfirmText("Retry")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();

            }

            // check the PAN number length
            else if (!mpan1.equals("") && mpan1.length() != 10) {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Invalid PAN Number!")
                        .setConfirmText("Retry")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            } else {
                // Success opens the bank card and enables the personal and shop tabs.
                shop1.setVisibility(View.GONE);
                bank.setVisibility(View.VISIBLE);
                personal_info.setOnClickListener(this);
                Shop_Info.setOnClickListener(this);
            }
        }
    }



    /**
     * Bank fields are stored with no check; they are only sent on once CheckData3 succeeds.
     * initlocation may show the GPS dialog or a permission request at this point, while the
     * location card opens straight away.
     */
    private void CheckData4() {
        ACCOUNT_HOLDER=accholder.getText().toString();
        ACCOUNT_NUMBER=accno.getText().toString();
        IFSC=ifsc.getText().toString();
        BANK_NAME=bankname.getText().toString();
        BRANCH=branch.getText().toString();

        initlocation();
        bank.setVisibility(View.GONE);
        location.setVisibility(View.VISIBLE);
        personal_info.setOnClickListener(this);
        Shop_Info.setOnClickListener(this);
        bank.setOnClickListener(this);
        bank_info.setOnClickListener(this);
    }


    /**
     * Because the tabs let earlier cards be edited after they passed their checks, the personal
     * and shop fields are read again here. The user is sent back to the first section whose
     * required text is empty.
     */
    private void CheckData3() {

        // get value from personal details
        mname1 = name.getText().toString();
        mmob11 = mob1.getText().toString();
        mmob21 = mob2.getText().toString();
        memail1 = email.getText().toString();

        // Only emptiness is tested again here. Email format, number lengths and GST and PAN
        // lengths are not rechecked, and the server duplicate check is not repeated.
        if (mname1.equals("") || mmob11.equals("") || memail1.equals("")) {
            // personal details missing, show the personal section again
            personal1.setVisibility(View.VISIBLE);
            shop1.setVisibility(View.GONE);
            location.setVisibility(View.GONE);
        } else {
            mshop_name1 = shop_name.getText().toString();

        mNickname1=Nickname.getText().toString();
        mmbGST1 = mbGST.getText().toString();
        mpan11  = pan1.getText().toString();

            // GST, PAN and nickname are read again, but at this stage only the shop name is
            // required.
            if (mshop_name1.equals("")) {
                // shop name missing, show the shop section again
                personal1.setVisibility(View.GONE);
                shop1.setVisibility(View.VISIBLE);
                location.setVisibility(View.GONE);
                bank.setVisibility(View.GONE);
            } else {
                    mmb_Building_name = mb_Building_name.getText().toString();

        mNLand_name = NLand_name.getText().toString();
        mmb_place = mb_place.getText().toString();
        mmb_dis=mb_dis.getText().toString();
        mmb_state = mb_state.getText().toString();
        mmb_pin = mb_pin.getText().toString();

        // All six location fields must be filled and fetched must be true. Otherwise the tap does
        // nothing and no message is shown.
        if (!mmb_Building_name.equals("") && !mNLand_name.equals("")
                && !mmb_place.equals("") && !mmb_dis.equals("") && !mmb_state.equals("") && !mmb_pin.equals("") && fetched) {
            // all validation done
            // get the package

            if (gold.isChecked()) {
                // The first checked plan, in the order gold, silver, bronze, trail, sets the name
                // and the price string: 499, 299, 199 or 0. With none checked, both keep their
                // earlier values, which are null on the first submit.
                offer_value = "gold";
                amount="499";
            } else if (silver.isChecked()) {
                offer_value = "silver";
                amount="299";
            } else if (bronze.isChecked()) {
                offer_value = "bronze";
                amount="199";
            } else if (trail.isChecked()) {
                offer_value = "trail";
                amount="0";
            }

            // Every field goes on as an extra, together with the payment code under "cash", the
            // plan and its amount, and the coordinate strings. This activity is not finished, so
            // it stays beneath Display_Activity.
            Intent intent = new Intent (this, Display_Activity.class);
            intent.putExtra("name", mname1);
            intent.putExtra("mobile1", mmob11);
            intent.putExtra("mobile2", mmob21);
            intent.putExtra("email", memail1);
            intent.putExtra("shop_name", mshop_name1);
            intent.putExtra("Nickname", mNickname1);
            intent.putExtra("GST", mmbGST1);
            intent.putExtra("pan", mpan11);
            intent.putExtra("Building_name", mmb_Building_name);
            intent.putExtra("Land_name", mNLand_name);
            intent.putExtra("place", mmb_place);
            intent.putExtra("dis",mmb_dis);
            intent.putExtra("state", mmb_state);
            intent.putExtra("accholder",ACCOUNT_HOLDER);
            intent.putExtra("accno",ACCOUNT_NUMBER);
            intent.putExtra("ifsc",IFSC);
            intent.putExtra("bankname",BANK_NAME);
            intent.putExtra("branch",BRANCH);
            intent.putExtra("cash",cashMethode);
            intent.putExtra("pin", mmb_pin);
            intent.putExtra("offer_value", offer_value);
            intent.putExtra("amount", amount);
            intent.putExtra("latitude",lattitude);
            intent.putExtra("longitude",longitude);
            startActivity(intent);
        }
            }
        }
    }
}
