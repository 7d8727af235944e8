/* Stand-in for the Facebook Audience Network SDK: no network, one plain test ad. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    /** The interstitial is on screen. */
    void d(Ad ad);

    /** The interstitial was dismissed. */
    void e(Ad ad);
}
