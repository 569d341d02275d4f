/*
 * Stand-in for Facebook Audience Network's ad type, which is not served here. The ad service is
 * not rebuilt: see AdView.
 */
package com.facebook.ads;

public interface Ad {
}
