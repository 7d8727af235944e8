/* Stand-in for the Facebook Audience Network SDK: no network, one plain test ad. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The small AdChoices mark beside a native ad. */
public class AdChoicesView extends TextView {
    /**
     * Ignores ad and expandable, unlike the SDK's view, which uses both.
     */
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
