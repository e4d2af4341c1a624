// Stand-in for the ad service's request (Google Mobile Ads), which does not run here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
