/*
 * Shows one page from the bundled quotes asset folder in a WebView, with a banner ad and an
 * interstitial ad. onCreateView inflates the shared dataload layout, sets up and loads both ads
 * and keeps the WebView. onActivityCreated then chooses the page from the int argument under
 * "key". The argument Bundle must exist before attachment, and onDestroy releases both ads.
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

public class QuotesFragment extends Fragment {
    /**
     * Stored in onCreateView so that onActivityCreated, which runs afterwards, can load the chosen
     * page into it.
     */
    WebView webView;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    public QuotesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dataload, container, false);
        // Added to banner_container before loadAd, so the banner has a parent in the layout when
        // it loads.
        bannerAd = new AdView(getActivity(), "BANNER_AD_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = rootView.findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        interstitialAd = new InterstitialAd(getActivity(), "INTERSTITIAL_AD_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Displayed as soon as it loads, so the interstitial covers the quote page without
                // any user action each time a load succeeds.
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Only a debug log on failure; the page still loads.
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
        // Keys 0 to 10 each select one of eleven quote pages, in the order listed below. A missing
        // key reads as 0 and opens the first page, getArguments() must not be null, and keys
        // outside 0 to 10 leave the WebView empty.
        switch (getArguments().getInt("key")) {
            case 0:
                webView.loadUrl("file:///android_asset/quotes/hitler.html");
                break;
            case 1:
                webView.loadUrl("file:///android_asset/quotes/albert.html");
                break;
            case 2:
                webView.loadUrl("file:///android_asset/quotes/apj.html");
                break;
            case 3:
                webView.loadUrl("file:///android_asset/quotes/billgates.html");
                break;
            case 4:
                webView.loadUrl("file:///android_asset/quotes/buddha.html");
                break;
            case 5:
                webView.loadUrl("file:///android_asset/quotes/charlie.html");
                break;
            case 6:
                webView.loadUrl("file:///android_asset/quotes/helen.html");
                break;
            case 7:
                webView.loadUrl("file:///android_asset/quotes/teresa.html");
                break;
            case 8:
                webView.loadUrl("file:///android_asset/quotes/nelsonmandela.html");
                break;
            case 9:
                webView.loadUrl("file:///android_asset/quotes/stevejobs.html");
                break;
            case 10:
                webView.loadUrl("file:///android_asset/quotes/waltdisney.html");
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
