// Stand-in for the ad service's set-up (Google Mobile Ads); there is nothing to set up here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
