/* Stand-in for the Facebook Audience Network SDK: no network, one plain test ad. */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** A full-screen ad: a plain dark page with the word "Ad" that a tap or Back dismisses. */
public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private Dialog dialog;

    /**
     * placementId is ignored here; the SDK uses it to pick the ad.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad; the listener hears of it on the main looper, after the caller returns. */
    public void loadAd() {
        // Always reports success here and never calls onError; the SDK's load fetches over the
        // network and may fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.DKGRAY);
        page.setTextColor(Color.WHITE);
        page.setText("Ad");
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(page);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dismissed) {
                if (listener != null) {
                    listener.e(InterstitialAd.this);
                }
            }
        });
        dialog.show();
        listener.d(this);
    }

    /** Destroys the ad: no callback after this. */
    public void destroy() {
        listener = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
