/*
 * Robolectric tests of SplashActivity. They cover the banner and native ad filled from the stub
 * ads, and the Start button, which goes to MainActivity online or shows a no-connection dialog
 * offline. Rate must fall back from the store app to the store web page, and Share must wrap a
 * text message in a chooser. A last test checks which networks isNetworkAvailable counts. The
 * shadow connectivity manager is kept so each test can set the network state before pressing a
 * button; tests that leave it alone use Robolectric's default connected network.
 */
package com.dranerel.class11biologynotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String PACKAGE = "com.dranerel.class11biologynotes";
    private SplashActivity splash;
    private ShadowConnectivityManager connectivity;

    @Before
    public void launch() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        connectivity = shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Clicks the first view in the splash window that shows the given text, runs posted work, and
     * returns the next started intent, or null when none was started.
     */
    private Intent press(String button) {
        ArrayList<View> found = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBannerAndFilledNativeAd() {
        ViewGroup banner = splash.findViewById(R.id.banner_container);
        // "Ad" and the native texts below are the stubs' fixed values.
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        View nativeAd = splash.findViewById(R.id.native_ad_container);
        assertEquals("Test ad", text(nativeAd, R.id.native_ad_title));
        assertEquals("Learn more", text(nativeAd, R.id.native_ad_call_to_action));
        assertFalse(text(nativeAd, R.id.native_ad_body).isEmpty());
        // Exactly one child, so the AdChoices mark is added once.
        assertEquals(1, ((ViewGroup) nativeAd.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void startOnlineOpensMainActivity() {
        assertEquals(MainActivity.class.getName(), press("Start").getComponent().getClassName());
    }

    @Test
    public void startOfflineShowsDialogWhoseOkClosesSplash() {
        // With no active network the device counts as offline.
        connectivity.setActiveNetworkInfo(null);
        assertEquals(null, press("Start"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet connection.", text(dialog.getWindow().getDecorView(), R.id.alertTitle));
        assertEquals("You have no internet connection", text(dialog.getWindow().getDecorView(), android.R.id.message));
        // The positive button both dismisses the dialog and finishes the splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rateOpensStoreAppElseStoreWebPage() {
        Intent market = press("Rate");
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // Only these three bits are compared; other flags may be set too.
        assertEquals(flags, market.getFlags() & flags);

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL resolves, to a made-up browser activity.
        shadowOf(splash.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With this on, starting an intent that nothing resolves throws, so the market URI fails
        // and Rate falls back to the web URL.
        shadowOf(splash.getApplication()).checkActivities(true);
        assertEquals(web, press("Rate").getData());
    }

    @Test
    public void shareOffersAppNameAndStoreLink() {
        Intent chooser = press("Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Class 11 Notes", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Class 11 Notes"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    /**
     * Sets one network of the given type and state as both the active and the typed network, then
     * asks isNetworkAvailable.
     */
    private boolean availableWith(int type, NetworkInfo.State state) {
        // Clears both typed entries so that a network from an earlier call cannot count.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // Arguments: no detailed state, the type, subtype 0, available, and the state.
        NetworkInfo network = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
        connectivity.setActiveNetworkInfo(network);
        connectivity.setNetworkInfo(type, network);
        return splash.isNetworkAvailable(splash);
    }

    @Test
    public void networkCountsOnlyWhenWifiOrMobileIsConnectedOrConnecting() {
        connectivity.setActiveNetworkInfo(null);
        assertFalse(splash.isNetworkAvailable(splash));
        assertTrue(availableWith(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        assertTrue(availableWith(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
        assertTrue(availableWith(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING));
        assertFalse(availableWith(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
        // A connected Ethernet network still counts as unavailable: only Wi-Fi and mobile count.
        assertFalse(availableWith(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.State.CONNECTED));
    }
}
