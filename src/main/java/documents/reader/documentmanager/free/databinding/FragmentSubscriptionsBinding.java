/*
 * Holds typed references to the views of the fragment_subscriptions layout plus a bindable click
 * handler, and offers static factories that inflate or bind that layout. Each inflate and bind
 * overload without a component fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which calls the library with R.layout.fragment_subscriptions. A concrete
 * subclass supplies setClickHandler and the binding logic.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import documents.appFlaws.listeners.OnClickListener;
import documents.reader.documentmanager.free.R;

public abstract class FragmentSubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btSubscribePlane;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootViewPlanes;

  @NonNull
  public final TextView tvNoSubsFound;

  @NonNull
  public final TextView tvProductFreeTrial;

  @Bindable
  protected OnClickListener mClickHandler;

  /**
   * The view arguments arrive already cast from the array mapBindings fills; _localFieldCount is
   * the number of observable fields the subclass watches.
   */
  protected FragmentSubscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btSubscribePlane, ConstraintLayout constraintLayout,
      ProgressBar progressBar, RecyclerView recyclerView, ConstraintLayout rootViewPlanes,
      TextView tvNoSubsFound, TextView tvProductFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubscribePlane = btSubscribePlane;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootViewPlanes = rootViewPlanes;
    this.tvNoSubsFound = tvNoSubsFound;
    this.tvProductFreeTrial = tvProductFreeTrial;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged: with true the inflated layout is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_subscriptions, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_subscriptions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, null, false, component);
  }

  public static FragmentSubscriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSubscriptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_subscriptions; the
    // cast holds only for that layout.
    return (FragmentSubscriptionsBinding)bind(component, view, R.layout.fragment_subscriptions);
  }

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Implementations must store the handler in mClickHandler so that getClickHandler sees it.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);
}
