/*
 * Sets up ad SDKs for a Context and shows banner, interstitial and native ads. The constructor
 * opens the "adstimer" preferences and runs restart, which stores the time of the last showing,
 * initializes MobileAds and starts loading an interstitial that loads a new one each time it is
 * closed. show spaces out interstitials using the stored time and INTERVAL. banner and
 * admob_native build their ad requests fresh on each call.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {
    InterstitialAd interstitialAd;
    SharedPreferences sp;
    /**
     * Time of the last interstitial showing, in epoch milliseconds, also saved in preferences
     * under "ads".
     */
    private long last_showing;
    /**
     * Minimum number of seconds that must pass between interstitial showings.
     */
    private int INTERVAL;
    Context context;

    public SnjaAds(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        // show needs INTERVAL, last_showing and interstitialAd, and restart sets all three, so it
        // must run before any call to show.
        restart();
    }

    private void restart() {
        last_showing = sp.getLong("ads", new Date().getTime());
        INTERVAL = 10;
        // Reset the timer to a past date so the first interstitial may show right away
        last_showing = new Date("01/01/2018").getTime();
        sp.edit().putLong("ads", last_showing).apply();
        MobileAds.initialize(context);
        if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Loading again as soon as an ad is dismissed keeps an ad ready for the next
                    // call to show.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (!"".trim().isEmpty()) {
            StartAppSDK.init(context, "", false);
            StartAppAd.disableSplash();
        }
    }

    public void banner(final ViewGroup l) {
        banner(l, AdSize.SMART_BANNER);
    }

    public void banner(final ViewGroup l, AdSize size) {
        if ("YOUR_BANNER_AD_UNIT_ID".trim().isEmpty()) return;
        // Clearing the container first means repeated calls on the same ViewGroup leave only one
        // banner in it.
        l.removeAllViews();
        AdView adView = new AdView(context);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(size);
        l.addView(adView);
        adView.setAdListener(new AdListener(){
            @Override
            public void	onAdFailedToLoad(int errorCode){
                // Emptying the container on failure leaves no blank AdView taking up space.
                l.removeAllViews();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        Date nowTime = new Date();
        // Integer division drops fractions of a second. With INTERVAL 10, a call 10.9 s after the
        // last showing gives diff 10, which is skipped; a call at 11 s shows an ad.
        long diff = (nowTime.getTime() - last_showing) / 1000;
        if (diff > INTERVAL) {
            // The time is updated and saved even when no interstitial is loaded, so a missed
            // attempt still starts a new interval.
            last_showing = nowTime.getTime();
            sp.edit().putLong("ads", last_showing).apply();
            boolean show_start_app = true;
            if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    show_start_app = false;
                    interstitialAd.show();
                }
                // A fresh load is requested on every call that passes the interval, whether or not
                // an ad was shown.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            if (!"".trim().isEmpty() && show_start_app) {
                StartAppAd.showAd(context);
            }
        }
    }


    public void admob_native(final int size, final NativeAdListener nativeAdListener) {

        if ("YOUR_NATIVE_AD_UNIT_ID".trim().isEmpty()) return;

        final ArrayList<UnifiedNativeAd> nativeAds = new ArrayList<>();
        // A one-element array lets the load callback read the loader that is assigned further
        // down, since a captured local must be final.
        final AdLoader[] adLoader = new AdLoader[1];
        AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID");
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                nativeAds.add(unifiedNativeAd);
                // The listener is called once: at size ads, or when the loader is done.
                if (nativeAds.size() == size || !adLoader[0].isLoading()) {
                    nativeAdListener.onNativeAds(nativeAds);
                }
            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);

        adLoader[0] = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On failure the ads received so far are delivered, which may be an empty list.
                nativeAdListener.onNativeAds(nativeAds);
            }
        }).build();

        // size is how many native ads are requested in this one load.
        adLoader[0].loadAds(new AdRequest.Builder().build(), size);
    }

    public interface NativeAdListener {
        /**
         * Every callback from one admob_native call receives the same list instance.
         */
        void onNativeAds(ArrayList<UnifiedNativeAd> nativeAds);
    }


}
