/*
 * Exposes the views of the item_view_home layout, namely an image, a premium marker, a file-count
 * text and a title, together with three bindable variables: a model, a position and an item click
 * listener. Static inflate and bind overloads fill in a component when none is given and forward
 * to the library with R.layout.item_view_home. The three setters are left to a subclass that
 * pushes the values into the views.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.R;
import documents.reader.documentmanager.free.listeners.OnHomeItemClickListener;
import documents.reader.documentmanager.free.models.ModelHome;

public abstract class ItemViewHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPremiumFeature;

  @NonNull
  public final TextView tvFilesCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept apart from the model so a click can report mMPosition to this listener; either may be
   * null.
   */
  @Bindable
  protected OnHomeItemClickListener mItemClickListener;

  /**
   * Boxed Integer, so null is a legal value, and it is what getMPosition returns until a position
   * is set.
   */
  @Bindable
  protected Integer mMPosition;

  @Bindable
  protected ModelHome mModel;

  /**
   * The four views must be passed in the order of the fields they fill, because the subclass casts
   * them from the mapBindings array by slot.
   */
  protected ItemViewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView ivPremiumFeature, TextView tvFilesCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivPremiumFeature = ivPremiumFeature;
    this.tvFilesCount = tvFilesCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewHomeBinding>inflateInternal(inflater, R.layout.item_view_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the views without a parent; the result is not attached anywhere.
    return ViewDataBinding.<ItemViewHomeBinding>inflateInternal(inflater, R.layout.item_view_home, null, false, component);
  }

  public static ItemViewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemViewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view to this type, which holds only if view was inflated from
    // item_view_home.
    return (ItemViewHomeBinding)bind(component, view, R.layout.item_view_home);
  }

  @Nullable
  public OnHomeItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public Integer getMPosition() {
    return mMPosition;
  }

  @Nullable
  public ModelHome getModel() {
    return mModel;
  }

  /**
   * Concrete setters write the protected fields above and request a rebind; the getters read those
   * fields directly.
   */
  public abstract void setItemClickListener(@Nullable OnHomeItemClickListener itemClickListener);

  public abstract void setMPosition(@Nullable Integer mPosition);

  public abstract void setModel(@Nullable ModelHome model);
}
