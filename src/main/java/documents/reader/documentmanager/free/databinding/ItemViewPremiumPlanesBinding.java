/*
 * Declares the typed view handles and bindable variables for the premium plan item layout: a card,
 * a price text and a title text, plus a click listener, a Play Billing SkuDetails model and a
 * position. The setters are abstract and left to a subclass, while the getters return the
 * protected fields. The static inflate and bind methods resolve R.layout.item_view_premium_planes
 * through ViewDataBinding, falling back to the default component.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.card.MaterialCardView;

import documents.reader.documentmanager.free.R;
import documents.reader.documentmanager.free.listeners.OnHomeItemClickListener;

public abstract class ItemViewPremiumPlanesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvRootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so an implementing subclass can store what its setters receive; each getter returns
   * the stored value, or null if never set.
   */
  @Bindable
  protected OnHomeItemClickListener mItemClickListener;

  @Bindable
  protected SkuDetails mModel;

  @Bindable
  protected Integer mPosition;

  /**
   * Receives the three views already located in the inflated layout by the subclass.
   */
  protected ItemViewPremiumPlanesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvRootView, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRootView = cvRootView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemClickListener(@Nullable OnHomeItemClickListener itemClickListener);

  @Nullable
  public OnHomeItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setModel(@Nullable SkuDetails model);

  @Nullable
  public SkuDetails getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemViewPremiumPlanesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPremiumPlanesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only serves as
    // the intended parent.
    return ViewDataBinding.<ItemViewPremiumPlanesBinding>inflateInternal(inflater, R.layout.item_view_premium_planes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewPremiumPlanesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPremiumPlanesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and the caller must add it.
    return ViewDataBinding.<ItemViewPremiumPlanesBinding>inflateInternal(inflater, R.layout.item_view_premium_planes, null, false, component);
  }

  public static ItemViewPremiumPlanesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewPremiumPlanesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_view_premium_planes, cast to this
    // type.
    return (ItemViewPremiumPlanesBinding)bind(component, view, R.layout.item_view_premium_planes);
  }
}
