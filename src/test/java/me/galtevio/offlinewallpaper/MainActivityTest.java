/*
 * Robolectric test that starts MainActivity and checks two things: the screen's layout holds
 * exactly one AdView, and a dialog is showing, which is how an interstitial appears in these
 * tests.
 */
package me.galtevio.offlinewallpaper;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithBannerAndInterstitial() {
        // android.R.id.content wraps whatever was passed to setContentView, so its child 0 is the
        // activity's LinearLayout.
        ViewGroup layout = (ViewGroup) ((ViewGroup) Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(layout.getChildCount() == 1 && layout.getChildAt(0) instanceof AdView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
