/*
 * Stand-in for Facebook Audience Network's ad listener, which is not served here: the four
 * callbacks the activities implement.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
