package com.melnoto.palmtourism;

import com.amap.api.location.AMapLocationClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's location service while it is still searching: started, it reports neither a fix nor an error. */
@Implements(AMapLocationClient.class)
public class NoFixYet {
    @Implementation
    protected void startLocation() {
    }
}
