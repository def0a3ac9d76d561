/*
 * Gives typed access to the views of the small native ad layout, whose root is a NativeAdView.
 * inflate inflates without attaching, adds the root to the parent only when asked, and hands it to
 * bind. bind resolves all eight children by id in a fixed order and throws on the first missing
 * one, so a returned binding has every field non-null.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import documents.reader.documentmanager.free.R;

public final class LytNativeAdSmallBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView adNotificationView;

    @NonNull
    public final Button btnCta;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final LinearLayout secondaryContainer;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvPrimary;

    @NonNull
    public final TextView tvSecondary;

    private LytNativeAdSmallBinding(@NonNull NativeAdView rootView,
            @NonNull TextView adNotificationView, @NonNull Button btnCta, @NonNull ImageView ivIcon,
            @NonNull RatingBar ratingBar, @NonNull LinearLayout secondaryContainer,
            @NonNull TextView tvBody, @NonNull TextView tvPrimary, @NonNull TextView tvSecondary) {
        this.rootView = rootView;
        this.adNotificationView = adNotificationView;
        this.btnCta = btnCta;
        this.ivIcon = ivIcon;
        this.ratingBar = ratingBar;
        this.secondaryContainer = secondaryContainer;
        this.tvBody = tvBody;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LytNativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: there is no parent, and so no container supplies the root's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LytNativeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout parameters, while the
        // explicit addView does the attaching. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.lyt_native_ad_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LytNativeAdSmallBinding bind(@NonNull View rootView) {
        // id holds the view that was last looked up, so a missing one can be reported
        int id;
        // The lookups run in field order, so when several views are missing only the first is
        // reported. For example, with both rating_bar and tv_body absent, the message names
        // rating_bar.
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

            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.secondary_container;
            LinearLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondaryContainer == null) {
                break missingId;
            }

            id = R.id.tv_body;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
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

            // Reached only when all eight lookups succeeded. The cast throws ClassCastException
            // unless the layout root is a NativeAdView.
            return new LytNativeAdSmallBinding((NativeAdView) rootView, adNotificationView, btnCta,
                    ivIcon, ratingBar, secondaryContainer, tvBody, tvPrimary, tvSecondary);
        }
        // getResourceName turns the id of the missing view into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
