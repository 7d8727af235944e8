/* Stand-in for the Facebook Audience Network SDK: no network, one plain test ad. */
package com.facebook.ads;

public interface AdListener {
    /** The ad has loaded. */
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    /** The ad was clicked. */
    void b(Ad ad);

    /** The ad made an impression. */
    void c(Ad ad);
}
