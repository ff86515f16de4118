/*
 * Keeps seller values in the private preference file MAIN_PREF, each under its own key constant: a
 * first-launch flag, seller id, reference id, image status, name, mobile and email. Every setter
 * writes through an editor and apply(), which updates the in-memory copy at once and writes to
 * disk in the background. A getter called right after a setter therefore already sees the new
 * value. Getters return null when nothing has been stored, except the first-launch flag, which
 * returns true.
 */
package com.brirelin.in.marketing.Db;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPref {
    private Context context;
    private SharedPreferences sharedPreferences,prefs;
    private static final String FIRST_LAUNCH = "_.FIRST_LAUNCH";
    private static final String SELLER_ID = "_.SELLER_ID";
    private static final String SELLER_NAME = "_.SELLER_NAME";
    private static final String SELLER_MOBILE = "_.SELLER_MOBILE";
    private static final String SELLER_EMAIL = "_.SELLER_EMAIL";
    private static final String SELLER_REF_ID = "_.SELLER_REF_ID";
    private static final String IMAGE_STATUS = "_.IMAGE_STATUS";

    public SharedPref(Context context){
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app; every accessor below reads and
        // writes through this instance.
        sharedPreferences = context.getSharedPreferences("MAIN_PREF",Context.MODE_PRIVATE);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }


    //*****************************************
    //Shared Prefrence Method FOR First Launch
    //*****************************************
    public void setFirstLaunch(boolean firstLaunch) {
        sharedPreferences.edit().putBoolean(FIRST_LAUNCH, firstLaunch).apply();
    }

    /**
     * Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false) has
     * been stored.
     */
    public boolean isFirstLaunch() {
        return sharedPreferences.getBoolean(FIRST_LAUNCH, true);
    }


    //*****************************************
    //Shared Prefrence Method FOR Reference
    //*****************************************

    public void setRefference(String refference) {
        sharedPreferences.edit().putString(SELLER_REF_ID, refference).apply();
    }

    public void clearReference() {
        // Storing null through the editor removes the key, so getRefference falls back to its null
        // default afterwards.
        sharedPreferences.edit().putString(SELLER_REF_ID, null).apply();
    }

    public String getRefference() {
        return sharedPreferences.getString(SELLER_REF_ID, null);
    }

    //*****************************************
    //Shared Prefrence Method FOR Image Status
    //*****************************************

    public void setImageStatus(String status) {
        sharedPreferences.edit().putString(IMAGE_STATUS, status).apply();
    }

    public void clearImageStatus() {
        sharedPreferences.edit().putString(IMAGE_STATUS, null).apply();
    }

    public String getImageStatus() {
        return sharedPreferences.getString(IMAGE_STATUS, null);
    }

    //*****************************************
    //Shared Prefrence Method FOR Seller Id
    //*****************************************

    public void setSeller_Id(String seller_Id) {
        sharedPreferences.edit().putString(SELLER_ID, seller_Id).apply();
    }

    public void clearSeller_Id() {
        sharedPreferences.edit().putString(SELLER_ID, null).apply();
    }

    public String getSeller_Id() {
        return sharedPreferences.getString(SELLER_ID, null);
    }

    //****************************************************
    //Shared Prefrence Method FOR User Details
    //****************************************************

    public void setNameMob(String name,String mobile,String email) {
        // Each value goes through its own edit and apply. A null argument removes that key rather
        // than storing an empty value.
        sharedPreferences.edit().putString(SELLER_NAME, name).apply();
        sharedPreferences.edit().putString(SELLER_MOBILE, mobile).apply();
        sharedPreferences.edit().putString(SELLER_EMAIL, email).apply();
    }

    public String getName() {
        return sharedPreferences.getString(SELLER_NAME, null);
    }

    public String getEmail() {
        return sharedPreferences.getString(SELLER_EMAIL, null);
    }
}
