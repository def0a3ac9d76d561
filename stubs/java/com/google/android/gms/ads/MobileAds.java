// Stand-in for Google Mobile Ads: SDK start-up; initialize reports completion on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.MainLooper;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MainLooper.post(() -> { if (listener != null) listener.onInitializationComplete(new InitializationStatus() {}); });
    }
}
