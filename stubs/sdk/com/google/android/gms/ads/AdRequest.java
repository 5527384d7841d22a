// Stand-in for the AdMob SDK, which no registry here serves: no ad network is reachable, so every load fails.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
