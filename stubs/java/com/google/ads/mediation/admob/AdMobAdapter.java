// Stand-in for Google Mobile Ads: the AdMob adapter class, used only as the key of network extras in an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
