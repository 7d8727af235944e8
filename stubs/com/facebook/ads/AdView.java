/* Stand-in for the Facebook Audience Network SDK: no network, one plain test ad. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a plain bar with the word "Ad" once loaded. */
public class AdView extends TextView implements Ad {
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    /**
     * Draws the bar at once here; the SDK fetches the ad over the network.
     */
    public void loadAd() {
        setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setTextColor(Color.BLACK);
        setText("Ad");
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
