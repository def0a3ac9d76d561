/*
 * Declares the typed view handles and bindable variables for the plan item layout: a card, six
 * text views, a click listener, ProductDetails from the Play Billing library, and a position. The
 * setters are abstract, while getters read the protected fields the subclass writes. The static
 * inflate and bind methods pass R.layout.item_view_planes to ViewDataBinding, using the default
 * component when the caller gives none.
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

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.card.MaterialCardView;

import documents.reader.documentmanager.free.R;
import documents.reader.documentmanager.free.listeners.OnHomeItemClickListener;

public abstract class ItemViewPlanesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvRootView;

  @NonNull
  public final TextView tvPlanPriceFormatted;

  @NonNull
  public final TextView tvPlaneDuration;

  @NonNull
  public final TextView tvPlaneFeature1;

  @NonNull
  public final TextView tvPlaneFeature2;

  @NonNull
  public final TextView tvPlaneName;

  @NonNull
  public final TextView tvPlanePerPeriod;

  /**
   * Protected so the implementing subclass can store the values that its setters receive.
   */
  @Bindable
  protected OnHomeItemClickListener mItemClickListener;

  @Bindable
  protected ProductDetails mModel;

  @Bindable
  protected Integer mPosition;

  /**
   * Receives views the subclass has already found in the inflated layout; _localFieldCount is the
   * number of observable fields it will watch.
   */
  protected ItemViewPlanesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvRootView, TextView tvPlanPriceFormatted, TextView tvPlaneDuration,
      TextView tvPlaneFeature1, TextView tvPlaneFeature2, TextView tvPlaneName,
      TextView tvPlanePerPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRootView = cvRootView;
    this.tvPlanPriceFormatted = tvPlanPriceFormatted;
    this.tvPlaneDuration = tvPlaneDuration;
    this.tvPlaneFeature1 = tvPlaneFeature1;
    this.tvPlaneFeature2 = tvPlaneFeature2;
    this.tvPlaneName = tvPlaneName;
    this.tvPlanePerPeriod = tvPlanePerPeriod;
  }

  public abstract void setItemClickListener(@Nullable OnHomeItemClickListener itemClickListener);

  @Nullable
  public OnHomeItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setModel(@Nullable ProductDetails model);

  @Nullable
  public ProductDetails getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemViewPlanesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPlanesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only serves as
    // the intended parent.
    return ViewDataBinding.<ItemViewPlanesBinding>inflateInternal(inflater, R.layout.item_view_planes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewPlanesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPlanesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the view itself.
    return ViewDataBinding.<ItemViewPlanesBinding>inflateInternal(inflater, R.layout.item_view_planes, null, false, component);
  }

  public static ItemViewPlanesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewPlanesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_view_planes, cast to this type.
    return (ItemViewPlanesBinding)bind(component, view, R.layout.item_view_planes);
  }
}
