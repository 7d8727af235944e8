/* Stand-in for the Facebook Audience Network SDK: no network, one plain test ad. */
package com.facebook.ads;

public interface Ad {
}
