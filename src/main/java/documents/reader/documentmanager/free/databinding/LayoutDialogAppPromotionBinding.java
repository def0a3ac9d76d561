/*
 * Abstract data-binding holder for layout_dialog_app_promotion: two buttons, a header image, a
 * progress bar and three texts, plus a bindable click handler. setClickHandler is abstract, so a
 * subclass decides how the handler reaches the views, while getClickHandler just returns the
 * stored field. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import documents.appFlaws.listeners.OnClickListener;
import documents.reader.documentmanager.free.R;

@SuppressWarnings("unchecked")
public abstract class LayoutDialogAppPromotionBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btNotNow;

  @NonNull
  public final AppCompatButton btTryItNow;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OnClickListener mClickHandler;

  protected LayoutDialogAppPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btNotNow, AppCompatButton btTryItNow,
      ImageView ivHeader, ProgressBar progressBar, TextView tvDesc, TextView tvDisclaimer,
      TextView tvTitle) {
    // The views come from the subclass in a fixed parameter order, not in the order of the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btNotNow = btNotNow;
    this.btTryItNow = btTryItNow;
    this.ivHeader = ivHeader;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvDisclaimer = tvDisclaimer;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation must store the handler in mClickHandler for getClickHandler to report it.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutDialogAppPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogAppPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is cast inside ViewDataBinding, so it must be a DataBindingComponent or
    // null.
    return ViewDataBinding.<LayoutDialogAppPromotionBinding>inflateInternal(inflater, R.layout.layout_dialog_app_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogAppPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogAppPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached and no parent is given, so the caller must add the root view, for
    // example to a dialog.
    return ViewDataBinding.<LayoutDialogAppPromotionBinding>inflateInternal(inflater, R.layout.layout_dialog_app_promotion, null, false, component);
  }

  public static LayoutDialogAppPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogAppPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_dialog_app_promotion for the cast to hold.
    return (LayoutDialogAppPromotionBinding)bind(component, view, R.layout.layout_dialog_app_promotion);
  }
}
