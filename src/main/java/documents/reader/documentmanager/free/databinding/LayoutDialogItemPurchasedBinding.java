/*
 * Holds typed references to the views of the purchased-item dialog layout: two buttons, a header
 * image, a scroll view and two text views, plus one bindable click listener. Instances come from
 * the inflate overloads, which inflate R.layout.layout_dialog_item_purchased, or from bind on an
 * existing view. The component-free overloads pass the default binding component to the deprecated
 * ones. setClickHandler is abstract, so the implementation controls how a new listener is recorded
 * and rebound, while getClickHandler only returns the field.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import documents.appFlaws.listeners.OnClickListener;
import documents.reader.documentmanager.free.R;

public abstract class LayoutDialogItemPurchasedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btGoHome;

  @NonNull
  public final AppCompatButton btManageSub;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ScrollView scrollBar;

  @NonNull
  public final TextView tvH1;

  @NonNull
  public final TextView tvH2;

  /**
   * Listener that both buttons forward their clicks to; while it is null, clicks do nothing.
   */
  @Bindable
  protected OnClickListener mClickHandler;

  protected LayoutDialogItemPurchasedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btGoHome, AppCompatButton btManageSub,
      ImageView ivHeader, ScrollView scrollBar, TextView tvH1, TextView tvH2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGoHome = btGoHome;
    this.btManageSub = btManageSub;
    this.ivHeader = ivHeader;
    this.scrollBar = scrollBar;
    this.tvH1 = tvH1;
    this.tvH2 = tvH2;
  }

  /**
   * Abstract so the implementation can set its dirty bit and notify observers along with storing
   * the listener.
   */
  public abstract void setClickHandler(@Nullable OnClickListener ClickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutDialogItemPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; when attachToRoot is true the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogItemPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogItemPurchasedBinding>inflateInternal(inflater, R.layout.layout_dialog_item_purchased, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogItemPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, giving a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogItemPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogItemPurchasedBinding>inflateInternal(inflater, R.layout.layout_dialog_item_purchased, null, false, component);
  }

  public static LayoutDialogItemPurchasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogItemPurchasedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding type to produce for view, and the
    // result is cast to this type.
    return (LayoutDialogItemPurchasedBinding)bind(component, view, R.layout.layout_dialog_item_purchased);
  }
}
