// Stand-in for the ad SDK's AdListener: a() is called when an ad arrives, onAdFailedToLoad when
// none does.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
