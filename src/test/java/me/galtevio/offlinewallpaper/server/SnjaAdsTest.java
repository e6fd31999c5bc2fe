/*
 * Robolectric tests of SnjaAds against the ad classes on the test classpath, where every load
 * succeeds or fails only on whether a connected network exists. Each test gets a fresh activity,
 * SnjaAds, container and delivery list. offline() clears the active network so later loads fail.
 * The tests cover interstitial throttling and reload, placing a single banner, native ad delivery,
 * and what happens with no network.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    Activity activity = Robolectric.setupActivity(Activity.class);
    SnjaAds ads = new SnjaAds(activity);
    LinearLayout container = new LinearLayout(activity);
    ArrayList<ArrayList<UnifiedNativeAd>> delivered = new ArrayList<>();
    /**
     * Each callback appends the whole list it receives, so delivered.size() counts calls and each
     * element's size counts ads.
     */
    SnjaAds.NativeAdListener listener = delivered::add;

    @Test
    public void interstitialShowsOncePerIntervalAndReloads() {
        ads.show();
        // show() must have stored the current time under key ads in the adstimer preferences;
        // under a second old means it was just written.
        assertTrue(System.currentTimeMillis() - activity.getSharedPreferences("adstimer", 0).getLong("ads", 0) < 1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ads.interstitialAd.isLoaded());
        // A second show right after the first must not open another dialog.
        ads.show();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        offline();
        // Going offline first makes the reload that follows the dismissal fail, so isLoaded ends
        // false; idling the main looper runs the queued dismiss callback.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ads.interstitialAd.isLoaded());
    }

    @Test
    public void bannerPutsOneAdView() {
        ads.banner(container);
        ads.banner(container, AdSize.SMART_BANNER);
        assertTrue(container.getChildCount() == 1 && container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void nativeHandsLoadedAdsOnce() {
        ads.admob_native(6, listener);
        // Asking for 6 gives one callback holding 5 ads, because the loader caps each request at
        // five.
        assertTrue(delivered.size() == 1 && delivered.get(0).size() == 5);
    }

    @Test
    public void offlineShowsNothingAndHandsOnWhatItHas() {
        offline();
        // Rebuilt after offline() so everything this instance loads sees no network.
        ads = new SnjaAds(activity);
        ads.banner(container);
        ads.admob_native(3, listener);
        ads.show();
        assertEquals(0, container.getChildCount());
        // Even with nothing loaded, the listener is still called once, with an empty list.
        assertTrue(delivered.size() == 1 && delivered.get(0).isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    void offline() {
        // A null active network makes every ad load in these tests report failure.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }
}
