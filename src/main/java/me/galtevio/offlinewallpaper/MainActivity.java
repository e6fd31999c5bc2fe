/*
 * Sets up the screen as an empty LinearLayout, then has SnjaAds add a banner to it and show an
 * interstitial, all during onCreate.
 */
package me.galtevio.offlinewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import me.galtevio.offlinewallpaper.server.SnjaAds;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        setContentView(layout);
        SnjaAds ads = new SnjaAds(this);
        ads.banner(layout);
        ads.show();
    }
}
