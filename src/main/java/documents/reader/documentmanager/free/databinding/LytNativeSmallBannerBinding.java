/*
 * Gives typed access to the five child views of the small native banner layout, whose root is a
 * NativeAdView. inflate inflates without attaching, adds the root to the parent only on request,
 * and passes it to bind. bind resolves each child by id in a fixed order and throws on the first
 * missing one, so a returned binding has all fields set.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import documents.reader.documentmanager.free.R;

public final class LytNativeSmallBannerBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView adNotificationView;

    @NonNull
    public final Button btnCta;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvPrimary;

    @NonNull
    public final TextView tvSecondary;

    private LytNativeSmallBannerBinding(@NonNull NativeAdView rootView,
            @NonNull TextView adNotificationView, @NonNull Button btnCta, @NonNull ImageView ivIcon,
            @NonNull TextView tvPrimary, @NonNull TextView tvSecondary) {
        this.rootView = rootView;
        this.adNotificationView = adNotificationView;
        this.btnCta = btnCta;
        this.ivIcon = ivIcon;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LytNativeSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is detached and takes its layout parameters from no
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LytNativeSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by addView. That call throws
        // NullPointerException when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.lyt_native_small_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LytNativeSmallBannerBinding bind(@NonNull View rootView) {
        // id holds the view that was last looked up, so a missing one can be reported
        int id;
        // Lookups follow field order, so only the first missing view is reported. A layout lacking
        // both btn_cta and tv_secondary fails naming btn_cta.
        missingId: {
            id = R.id.ad_notification_view;
            TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
            if (adNotificationView == null) {
                break missingId;
            }

            id = R.id.btn_cta;
            Button btnCta = ViewBindings.findChildViewById(rootView, id);
            if (btnCta == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_primary;
            TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
            if (tvPrimary == null) {
                break missingId;
            }

            id = R.id.tv_secondary;
            TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondary == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a NativeAdView.
            return new LytNativeSmallBannerBinding((NativeAdView) rootView, adNotificationView,
                    btnCta, ivIcon, tvPrimary, tvSecondary);
        }
        // Converts the last id tried into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
