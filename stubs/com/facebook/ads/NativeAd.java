/* Stand-in for the Facebook Audience Network SDK: no network, one plain test ad. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** A native ad whose parts the app lays out itself. */
public class NativeAd implements Ad {
    private AdListener listener;
    private final List<View> clickableViews = new ArrayList<>();

    /**
     * Both arguments are ignored here; the SDK uses the placement to fetch an ad.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad; the listener hears of it on the main looper, after the caller returns. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * These texts are fixed here and are the same before or without a load; the SDK returns the
     * loaded ad's content.
     */
    public String getAdTitle() {
        return "Test ad";
    }

    public String getAdSocialContext() {
        return "Sponsored";
    }

    public String getAdBody() {
        return "A plain test ad from the stand-in.";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Drawable getAdIcon() {
        return new ColorDrawable(Color.rgb(63, 81, 181));
    }

    public static void downloadAndDisplayImage(Drawable image, ImageView view) {
        view.setImageDrawable(image);
    }

    /** Makes each of the views report a click to the listener. */
    public void registerViewForInteraction(View container, List<View> views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
        clickableViews.addAll(views);
    }

    /** Undoes registerViewForInteraction. */
    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
