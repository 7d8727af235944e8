/*
 * Shows one bundled HTML page of English study material in a WebView, with a banner ad and an
 * interstitial ad around it. onCreateView inflates the shared dataload layout, places and loads
 * the banner, starts the interstitial and keeps the WebView. onActivityCreated then reads the int
 * argument under "key" and loads the matching asset page. The argument Bundle must be set before
 * the fragment is attached, and onDestroy releases both ads.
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

public class EnglishFragment extends Fragment {

    /**
     * Filled in onCreateView and used in onActivityCreated; the fragment lifecycle runs these in
     * that order, so the load step sees the inflated view.
     */
    WebView webView;
    View rootView;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    public EnglishFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dataload, container, false);
        // A new banner is built each time the view is inflated and is added to banner_container
        // before loadAd, so it has a parent to render into once content arrives.
        bannerAd = new AdView(getActivity(), "BANNER_AD_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = rootView.findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        interstitialAd = new InterstitialAd(getActivity(), "INTERSTITIAL_AD_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Showing right in onAdLoaded means the interstitial covers the page as soon as it
                // is ready, each time this view is created and a load succeeds.
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // A failed load only writes a debug log line; the WebView page still loads, so the
                // content does not depend on the ad.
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
        webView = rootView.findViewById(R.id.webview);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must not be null here, but Bundle.getInt returns 0 for a missing key, so
        // an absent "key" loads unit1.html. Keys 0 to 20 map to unit(key+1).html; for example, key
        // 4 loads unit5.html and key 20 loads unit21.html.
        switch (getArguments().getInt("key")) {
            case 0:
                webView.loadUrl("file:///android_asset/english/unit1.html");
                break;
            case 1:
                webView.loadUrl("file:///android_asset/english/unit2.html");
                break;
            case 2:
                webView.loadUrl("file:///android_asset/english/unit3.html");
                break;
            case 3:
                webView.loadUrl("file:///android_asset/english/unit4.html");
                break;
            case 4:
                webView.loadUrl("file:///android_asset/english/unit5.html");
                break;
            case 5:
                webView.loadUrl("file:///android_asset/english/unit6.html");
                break;
            case 6:
                webView.loadUrl("file:///android_asset/english/unit7.html");
                break;
            case 7:
                webView.loadUrl("file:///android_asset/english/unit8.html");
                break;
            case 8:
                webView.loadUrl("file:///android_asset/english/unit9.html");
                break;
            case 9:
                webView.loadUrl("file:///android_asset/english/unit10.html");
                break;
            case 10:
                webView.loadUrl("file:///android_asset/english/unit11.html");
                break;
            case 11:
                webView.loadUrl("file:///android_asset/english/unit12.html");
                break;
            case 12:
                webView.loadUrl("file:///android_asset/english/unit13.html");
                break;
            case 13:
                webView.loadUrl("file:///android_asset/english/unit14.html");
                break;
            case 14:
                webView.loadUrl("file:///android_asset/english/unit15.html");
                break;
            case 15:
                webView.loadUrl("file:///android_asset/english/unit16.html");
                break;
            case 16:
                webView.loadUrl("file:///android_asset/english/unit17.html");
                break;
            case 17:
                webView.loadUrl("file:///android_asset/english/unit18.html");
                break;
            case 18:
                webView.loadUrl("file:///android_asset/english/unit19.html");
                break;
            case 19:
                webView.loadUrl("file:///android_asset/english/unit20.html");
                break;
            case 20:
                webView.loadUrl("file:///android_asset/english/unit21.html");
                break;

            // Keys 21 to 24 leave the unit sequence: 21 opens the English index page, and 22 to 24
            // open pages from the separate ilts asset folder.
            case 21:
                webView.loadUrl("file:///android_asset/english/index.html");
                break;
            case 22:
                webView.loadUrl("file:///android_asset/ilts/ilts.html");
                break;
            case 23:
                webView.loadUrl("file:///android_asset/ilts/listening.html");
                break;
            // 24 is the highest handled key; a key outside 0 to 24 matches no case and the WebView
            // stays empty.
            case 24:
                webView.loadUrl("file:///android_asset/ilts/strategies.html");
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
