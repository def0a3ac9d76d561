// Stand-in for Google Mobile Ads (helper): delivers ad callbacks on the main looper, as the SDK does.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class MainLooper {
    private MainLooper() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A full-screen ad without content: reports shown, then the reward (if any), then dismissed. */
    public static void showFullScreen(FullScreenContentCallback callback, Runnable reward) {
        post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (reward != null) reward.run();
            post(() -> { if (callback != null) callback.onAdDismissedFullScreenContent(); });
        });
    }
}
