// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    Context context;
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    AdListener listener;
    int left;

    public boolean isLoading() { return left > 0; }

    public void loadAds(AdRequest request, int count) {
        // Ads are delivered synchronously, at most five, before loadAds returns, so isLoading is
        // already false afterwards; the real SDK delivers them asynchronously.
        if (AdRequest.load(context, listener))
            for (left = Math.min(count, 5); left-- > 0; ) nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
    }

    // The builder is the loader it builds.
    public static class Builder extends AdLoader {
        public Builder(Context context, String adUnitId) { this.context = context; }
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener l) { nativeListener = l; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public Builder withAdListener(AdListener l) { listener = l; return this; }
        public AdLoader build() { return this; }
    }
}
