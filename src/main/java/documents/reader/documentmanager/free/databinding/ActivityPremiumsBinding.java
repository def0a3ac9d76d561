/*
 * Declares the binding type for the activity_premiums layout, holding ten view references and a
 * bindable click handler that a subclass stores through setClickHandler. Static inflate and bind
 * methods create or attach the binding for this layout id, using DataBindingUtil's default
 * component unless one is given. getClickHandler returns whatever the last setClickHandler stored,
 * or null before any call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import documents.appFlaws.listeners.OnClickListener;
import documents.reader.documentmanager.free.R;

public abstract class ActivityPremiumsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout rootContentAllPlanes;

  @NonNull
  public final MaterialCardView rootViewTab;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRestoreManageSubs;

  @NonNull
  public final TextView tvSubPolicy;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by the subclass's listeners at the moment of a click; while it is null, those clicks are
   * ignored.
   */
  @Bindable
  protected OnClickListener mClickHandler;

  /**
   * The subclass resolves each view from its bindings array and passes them in this fixed order.
   * Swapping two arguments of the same type, such as the three TextViews, would still compile but
   * bind the wrong views.
   */
  protected ActivityPremiumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btClose, ImageView ivHeader, ProgressBar loadingBar,
      ConstraintLayout rootContentAllPlanes, MaterialCardView rootViewTab, TabLayout tabs,
      TextView tvHeader, TextView tvRestoreManageSubs, TextView tvSubPolicy, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.ivHeader = ivHeader;
    this.loadingBar = loadingBar;
    this.rootContentAllPlanes = rootContentAllPlanes;
    this.rootViewTab = rootViewTab;
    this.tabs = tabs;
    this.tvHeader = tvHeader;
    this.tvRestoreManageSubs = tvRestoreManageSubs;
    this.tvSubPolicy = tvSubPolicy;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityPremiumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_premiums and returns the binding made for it; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<ActivityPremiumsBinding>inflateInternal(inflater, R.layout.activity_premiums, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view.
    return ViewDataBinding.<ActivityPremiumsBinding>inflateInternal(inflater, R.layout.activity_premiums, null, false, component);
  }

  public static ActivityPremiumsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_premiums.
    return (ActivityPremiumsBinding)bind(component, view, R.layout.activity_premiums);
  }
}
