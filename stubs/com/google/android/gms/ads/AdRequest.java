// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdRequest {
    /**
     * Checks connectivity and fails at once, unlike the SDK's asynchronous load.
     */
    static boolean load(Context context, AdListener listener) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (info != null && info.isConnected()) return true;
        listener.onAdFailedToLoad(2);
        return false;
    }

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
