// Stand-in for the AppBrain SDK, which no registry here serves: no ad network is reachable, so every load fails.
package com.appbrain;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty view: no banner is ever requested, so the listener is never called. */
public class AppBrainBanner extends FrameLayout {

    public AppBrainBanner(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
    }
}
