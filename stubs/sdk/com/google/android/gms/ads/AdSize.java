// Stand-in for the AdMob SDK, which no registry here serves: no ad network is reachable, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;

/** Carries no dimensions: no banner is ever drawn. */
public class AdSize {

    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
