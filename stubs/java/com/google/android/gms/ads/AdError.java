// Stand-in for Google Mobile Ads: the error type of failed loads and shows (the stand-in never fails).
package com.google.android.gms.ads;

public class AdError {
}
