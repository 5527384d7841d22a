// Stand-in for the AppBrain SDK, which no registry here serves: no ad network is reachable, so every load fails.
package com.appbrain;

public interface InterstitialListener {

    void onAdLoaded();

    void onAdFailedToLoad(InterstitialError error);

    void onPresented();

    void onClick();

    void onDismissed(boolean clicked);

    enum InterstitialError {
        NO_FILL
    }
}
