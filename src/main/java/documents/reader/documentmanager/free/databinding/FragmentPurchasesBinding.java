/*
 * Declares the binding type for the fragment_purchases layout: fourteen view references (one
 * button, one card, two ConstraintLayouts, an image, a progress bar and eight text views) supplied
 * by a subclass. It also holds a bindable click handler that subclasses store through
 * setClickHandler and callers read with getClickHandler. Static inflate and bind methods produce
 * an instance for this layout id, using the default binding component unless one is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import documents.appFlaws.listeners.OnClickListener;
import documents.reader.documentmanager.free.R;

public abstract class FragmentPurchasesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btProductBuy;

  @NonNull
  public final MaterialCardView cardPurchasesRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivProductIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootViewProductDetail;

  @NonNull
  public final TextView tvNoProductFound;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductFeatureH1;

  @NonNull
  public final TextView tvProductFeatureL1;

  @NonNull
  public final TextView tvProductFeatureL2;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvPurchasesDescription;

  /**
   * Starts out null and stays null until setClickHandler stores a handler; getClickHandler returns
   * it as is.
   */
  @Bindable
  protected OnClickListener mClickHandler;

  /**
   * Arguments arrive in a fixed order set by the subclass. The eight TextView parameters share a
   * type, so swapping two would still compile but bind the wrong views.
   */
  protected FragmentPurchasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btProductBuy, MaterialCardView cardPurchasesRoot,
      ConstraintLayout constraintLayout, ImageView ivProductIcon, ProgressBar progressBar,
      ConstraintLayout rootViewProductDetail, TextView tvNoProductFound,
      TextView tvProductDescription, TextView tvProductFeatureH1, TextView tvProductFeatureL1,
      TextView tvProductFeatureL2, TextView tvProductPrice, TextView tvProductTitle,
      TextView tvPurchasesDescription) {
    // _localFieldCount is the number of observed fields the subclass tracks, handed to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btProductBuy = btProductBuy;
    this.cardPurchasesRoot = cardPurchasesRoot;
    this.constraintLayout = constraintLayout;
    this.ivProductIcon = ivProductIcon;
    this.progressBar = progressBar;
    this.rootViewProductDetail = rootViewProductDetail;
    this.tvNoProductFound = tvNoProductFound;
    this.tvProductDescription = tvProductDescription;
    this.tvProductFeatureH1 = tvProductFeatureH1;
    this.tvProductFeatureL1 = tvProductFeatureL1;
    this.tvProductFeatureL2 = tvProductFeatureL2;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvPurchasesDescription = tvPurchasesDescription;
  }

  /**
   * Each concrete subclass decides how storing a new handler leads to a rebind.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // view.
    return ViewDataBinding.<FragmentPurchasesBinding>inflateInternal(inflater, R.layout.fragment_purchases, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentPurchasesBinding>inflateInternal(inflater, R.layout.fragment_purchases, null, false, component);
  }

  public static FragmentPurchasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_purchases.
    return (FragmentPurchasesBinding)bind(component, view, R.layout.fragment_purchases);
  }
}
