/*
 * Declares the reward dialog's binding type: final references to seven views of
 * layout_dialog_reward, a bindable click handler, and static inflate and bind methods that all
 * load or attach that one layout. LayoutDialogRewardBindingImpl fills the view fields through the
 * protected constructor and implements setClickHandler, which stores the handler.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.R;

public abstract class LayoutDialogRewardBinding extends ViewDataBinding {

    // field name
    public final ImageView btClose;
    public final AppCompatButton btShowRewardedAd;
    public final ImageView ivHeader;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootViewContent;
    public final ScrollView scrollable;
    public final TextView tvConsentHead;
    // variable name

    @Bindable
    protected documents.appFlaws.listeners.OnClickListener mClickHandler;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, which is 0 for
     * LayoutDialogRewardBindingImpl. The view arguments come from that subclass's bindings array,
     * in this parameter order.
     */
    protected LayoutDialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btClose
        , AppCompatButton btShowRewardedAd
        , ImageView ivHeader
        , ProgressBar progressBar
        , ConstraintLayout rootViewContent
        , ScrollView scrollable
        , TextView tvConsentHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btClose = btClose;
        this.btShowRewardedAd = btShowRewardedAd;
        this.ivHeader = ivHeader;
        this.progressBar = progressBar;
        this.rootViewContent = rootViewContent;
        this.scrollable = scrollable;
        this.tvConsentHead = tvConsentHead;
    }

    public abstract void setClickHandler(@Nullable documents.appFlaws.listeners.OnClickListener ClickHandler);

    @Nullable
    public documents.appFlaws.listeners.OnClickListener getClickHandler() {
        // Returns the handler last stored by setClickHandler. It is null until one is set, and
        // while it is null the dialog's button clicks do nothing.
        return mClickHandler;
    }

    @NonNull
    public static LayoutDialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component. The ones
        // that take a component explicitly are deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((LayoutDialogRewardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_reward, root, attachToRoot, component));
    }
    @NonNull
    public static LayoutDialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is inflated detached and the caller
        // must add it to a hierarchy.
        return ((LayoutDialogRewardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_reward, null, false, component));
    }
    public static LayoutDialogRewardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDialogRewardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from layout_dialog_reward instead of inflating a new
        // one.
        return (LayoutDialogRewardBinding)bind(component, view, R.layout.layout_dialog_reward);
    }
}
