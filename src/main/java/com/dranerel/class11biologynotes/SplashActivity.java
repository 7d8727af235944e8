/*
 * Runs the launch screen: it shows a banner ad and a native ad, and offers handlers that rate the
 * app in the store, share a store link, or continue to MainActivity. onCreate inflates the layout,
 * attaches and loads the banner, then calls loadNativeAd, whose listener builds the native ad's
 * views only after content arrives. methodStart checks connectivity first and opens MainActivity
 * only when online; otherwise a dialog offers to close this screen. onDestroy releases the banner.
 */
package com.dranerel.class11biologynotes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    private AdView bannerAd;
    private NativeAd nativeAd;

    /**
     * Requests a native ad, but everything visible is built in onAdLoaded, so native_ad_container
     * stays empty until a load succeeds; errors are ignored.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, "NATIVE_AD_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd != null) {
                    // unregisterView clears any earlier click registration on nativeAd before the
                    // container is registered again at the end of this callback.
                    nativeAd.unregisterView();
                }
                // Add the Ad view into the ad container.
                nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(SplashActivity.this.getApplicationContext());
                // Inflate the Ad view.
                nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(nativeAdView);
                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = (ImageView) findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) findViewById(R.id.native_ad_call_to_action);
                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                // Download and display the ad icon.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);
                // Add adChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The container is passed as the ad view, but only the title and call-to-action
                // button are in the clickable list.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    public boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when there is an active network that is connected or connecting and
        // the Wi-Fi or mobile entry is also connected or connecting. For example, an active
        // network of another type, with both of those down, yields false.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) ||
                    (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Returns the builder without showing it, so the caller decides when to display it; pressing
     * Ok dismisses the dialog and finishes this activity.
     */
    public AlertDialog.Builder buildNoInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet connection.");
        builder.setMessage("You have no internet connection");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        return builder;
    }

    public void methodRate(View view) {
        // The market: URI targets the store app for this package; if no activity can handle it,
        // the catch falls back to the same listing over http.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Open the store page as a separate task that leaves no history entry.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    public void methodShare(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // For an app named N, the shared text is "-N", a line break, "(", the store listing
        // address for this package, another line break and ")".
        String shareBody = "-" + getApplicationContext().getResources().getString(R.string.app_name) + "\n(https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n)";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser is titled with the app name and lets the user pick the receiving app.
        startActivity(Intent.createChooser(sharingIntent, getApplicationContext().getResources().getString(R.string.app_name)));
    }

    /**
     * The View parameter is unused; the signature is the form that a layout onClick attribute
     * needs.
     */
    public void methodStart(View view) {

        if (isNetworkAvailable(this)) {
            // This activity is not finished, so Back from MainActivity returns to the splash
            // screen.
            startActivity(new Intent(this, MainActivity.class));
        } else {
            AlertDialog.Builder networkDialogBuilder = buildNoInternetDialog(SplashActivity.this);
            networkDialogBuilder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_splash);
        bannerAd=new AdView(this, "BANNER_AD_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerAdContainer = (LinearLayout) findViewById(R.id.banner_container);
        bannerAdContainer.addView(bannerAd);
        // The banner is placed in banner_container before loadAd, and the native ad request starts
        // right after.
        bannerAd.loadAd();
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        if (bannerAd!=null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
