// Stand-in for Google Mobile Ads: media of a native ad (the stand-in's ads carry none).
package com.google.android.gms.ads;

public interface MediaContent {
}
