package com.brirelin.in.marketing;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's geocoder in the tests: it answers with the addresses a test gives it. */
@Implements(Geocoder.class)
public class GeocoderStandIn {
    static List<Address> addresses = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return addresses;
    }
}
