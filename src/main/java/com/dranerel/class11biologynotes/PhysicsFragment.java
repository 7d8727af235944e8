/*
 * Shows one unit of physics notes from the physics11 asset folder in a WebView, with a banner ad
 * and an interstitial ad. onCreateView inflates the shared dataload layout, attaches and loads the
 * banner, requests the interstitial and stores the WebView. onActivityCreated then turns the int
 * argument under "key" into an asset path. The fragment needs its argument Bundle set before
 * attachment, and onDestroy releases both ads.
 */
package com.dranerel.class11biologynotes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class PhysicsFragment extends Fragment {
    /**
     * Set from the inflated layout in onCreateView and later used by onActivityCreated, which the
     * lifecycle calls after the view exists.
     */
    WebView webView;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    /**
     * The framework uses this empty public constructor to recreate the fragment, which is why the
     * page choice travels in the arguments Bundle rather than in constructor parameters.
     */
    public PhysicsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dataload, container, false);
        // Each inflation builds a fresh 50-high banner, adds it to banner_container and only then
        // loads it.
        bannerAd = new AdView(getActivity(), "BANNER_AD_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = rootView.findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        // The interstitial is requested now, and the listener shows it in onAdLoaded, so it
        // appears over the notes once ready, with no user step in between.
        interstitialAd = new InterstitialAd(getActivity(), "INTERSTITIAL_AD_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // On failure only a debug line is logged, and the notes page loads regardless.
                Log.d("FacebookFailed", "onError: ");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void d(Ad ad) {

            }

            @Override
            public void e(Ad ad) {

            }
        });
        // Looked up in the inflated root, so the dataload layout must hold a view with id webview.
        webView = rootView.findViewById(R.id.webview);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Key n from 0 to 21 loads unit(n+1).html, so key 0 opens unit1.html and key 21 opens
        // unit22.html. A missing key reads as 0, but getArguments() itself must be non-null. Keys
        // outside 0 to 21 match no case, and nothing is loaded.
        switch (getArguments().getInt("key")) {
            case 0:
                webView.loadUrl("file:///android_asset/physics11/unit1.html");
                break;
            case 1:
                webView.loadUrl("file:///android_asset/physics11/unit2.html");
                break;
            case 2:
                webView.loadUrl("file:///android_asset/physics11/unit3.html");
                break;
            case 3:
                webView.loadUrl("file:///android_asset/physics11/unit4.html");
                break;
            case 4:
                webView.loadUrl("file:///android_asset/physics11/unit5.html");
                break;
            case 5:
                webView.loadUrl("file:///android_asset/physics11/unit6.html");
                break;
            case 6:
                webView.loadUrl("file:///android_asset/physics11/unit7.html");
                break;
            case 7:
                webView.loadUrl("file:///android_asset/physics11/unit8.html");
                break;
            case 8:
                webView.loadUrl("file:///android_asset/physics11/unit9.html");
                break;
            case 9:
                webView.loadUrl("file:///android_asset/physics11/unit10.html");
                break;
            case 10:
                webView.loadUrl("file:///android_asset/physics11/unit11.html");
                break;
            case 11:
                webView.loadUrl("file:///android_asset/physics11/unit12.html");
                break;
            case 12:
                webView.loadUrl("file:///android_asset/physics11/unit13.html");
                break;
            case 13:
                webView.loadUrl("file:///android_asset/physics11/unit14.html");
                break;
            case 14:
                webView.loadUrl("file:///android_asset/physics11/unit15.html");
                break;
            case 15:
                webView.loadUrl("file:///android_asset/physics11/unit16.html");
                break;
            case 16:
                webView.loadUrl("file:///android_asset/physics11/unit17.html");
                break;
            case 17:
                webView.loadUrl("file:///android_asset/physics11/unit18.html");
                break;
            case 18:
                webView.loadUrl("file:///android_asset/physics11/unit19.html");
                break;
            case 19:
                webView.loadUrl("file:///android_asset/physics11/unit20.html");
                break;
            case 20:
                webView.loadUrl("file:///android_asset/physics11/unit21.html");
                break;
            case 21:
                webView.loadUrl("file:///android_asset/physics11/unit22.html");
                break;
        }
    }

    /**
     * Both ad fields are null-checked so this is safe even if they were never created. Both ads
     * are handled before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
