/*
 * Holds typed references to the views of the no-ad dialog layout, plus one bindable click
 * listener. Those views are a close image, a view-more text, a remove-ads button, a footer
 * container, a header image, a scroll view and three text views. Instances come from the inflate
 * overloads, which inflate R.layout.layout_dialog_no_ad, or from bind on an existing view. The
 * component-free overloads fill in the default binding component and delegate to the deprecated
 * ones. setClickHandler is abstract, so a subclass decides how storing a listener triggers
 * rebinding, while getClickHandler returns the stored field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import documents.appFlaws.listeners.OnClickListener;
import documents.reader.documentmanager.free.R;

public abstract class LayoutDialogNoAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView btNoAdViewMore;

  @NonNull
  public final AppCompatButton btRemoveAds;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ScrollView scrollable;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvConsentHead;

  @NonNull
  public final TextView tvNoAdPrice;

  /**
   * Listener for the dialog's clicks; it stays null until setClickHandler is called on the
   * concrete binding.
   */
  @Bindable
  protected OnClickListener mClickHandler;

  protected LayoutDialogNoAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btClose, TextView btNoAdViewMore, AppCompatButton btRemoveAds,
      ConstraintLayout footer, ImageView ivHeader, ScrollView scrollable, TextView textView9,
      TextView tvConsentHead, TextView tvNoAdPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btNoAdViewMore = btNoAdViewMore;
    this.btRemoveAds = btRemoveAds;
    this.footer = footer;
    this.ivHeader = ivHeader;
    this.scrollable = scrollable;
    this.textView9 = textView9;
    this.tvConsentHead = tvConsentHead;
    this.tvNoAdPrice = tvNoAdPrice;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind along with
   * storing the listener.
   */
  public abstract void setClickHandler(@Nullable OnClickListener ClickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutDialogNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; when attachToRoot is true the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_dialog_no_ad and returns its binding typed as this class.
    return ViewDataBinding.<LayoutDialogNoAdBinding>inflateInternal(inflater, R.layout.layout_dialog_no_ad, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogNoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, giving a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument form, but with a fixed null parent and no attachment.
    return ViewDataBinding.<LayoutDialogNoAdBinding>inflateInternal(inflater, R.layout.layout_dialog_no_ad, null, false, component);
  }

  public static LayoutDialogNoAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogNoAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding type to produce for view, and the
    // result is cast to this type.
    return (LayoutDialogNoAdBinding)bind(component, view, R.layout.layout_dialog_no_ad);
  }
}
