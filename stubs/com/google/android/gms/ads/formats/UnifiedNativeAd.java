// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.formats;

/**
 * Holds no content, unlike the SDK's native ads with headline and images.
 */
public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
