/*
 * Abstract data-binding holder for the layout_content_home layout, exposing its RecyclerView and
 * root ConstraintLayout as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Since the class is abstract, the instance
 * returned is a subclass that supplies the views through the protected constructor.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import documents.reader.documentmanager.free.R;

@SuppressWarnings("unchecked")
public abstract class LayoutContentHomeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootViewHomeContent;

  protected LayoutContentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout rootViewHomeContent) {
    // _localFieldCount is the number of observable fields the subclass tracks, which sizes the
    // base class's bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootViewHomeContent = rootViewHomeContent;
  }

  @NonNull
  public static LayoutContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null, and then
    // nothing can be attached.
    return ViewDataBinding.<LayoutContentHomeBinding>inflateInternal(inflater, R.layout.layout_content_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, layout parameters from a parent are not applied to the
    // inflated root.
    return ViewDataBinding.<LayoutContentHomeBinding>inflateInternal(inflater, R.layout.layout_content_home, null, false, component);
  }

  public static LayoutContentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_content_home, since the result is cast to
    // this type.
    return (LayoutContentHomeBinding)bind(component, view, R.layout.layout_content_home);
  }
}
