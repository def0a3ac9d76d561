// Stand-in for Google Mobile Ads: the error type of failed loads (the stand-in never fails).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}
