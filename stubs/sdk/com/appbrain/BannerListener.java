// Stand-in for the AppBrain SDK, which no registry here serves: no ad network is reachable, so every load fails.
package com.appbrain;

public interface BannerListener {

    void onAdRequestDone(boolean success);

    void onClick();
}
