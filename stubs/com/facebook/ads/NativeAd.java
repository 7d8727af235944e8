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

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad; the listener hears of it on the main looper, after the caller returns. */
    public void c() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(NativeAd.this);
                }
            }
        });
    }

    /** Title. */
    public String g() {
        return "Test ad";
    }

    /** Social context. */
    public String j() {
        return "Sponsored";
    }

    /** Body. */
    public String h() {
        return "A plain test ad from the stand-in.";
    }

    /** Call to action. */
    public String i() {
        return "Learn more";
    }

    /** Icon. */
    public Drawable e() {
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
                    listener.b(NativeAd.this);
                }
            });
        }
        clickableViews.addAll(views);
    }

    /** Undoes registerViewForInteraction. */
    public void u() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
