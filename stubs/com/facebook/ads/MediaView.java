/* Stand-in for the Facebook Audience Network SDK: no network, one plain test ad. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Shows a native ad's cover image: here a plain teal area. */
public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only paints teal here; the SDK shows the ad's media.
     */
    public void setNativeAd(NativeAd ad) {
        setBackgroundColor(Color.rgb(0, 150, 136));
    }
}
