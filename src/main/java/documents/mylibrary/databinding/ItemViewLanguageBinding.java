package documents.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import documents.appFlaws.adapters.AdapterLanguage;
import documents.appFlaws.listeners.ItemClickListener;
import documents.appFlaws.models.ModelLanguage;
import documents.mylibrary.R;

/**
 * A representation of all of the grouped Views in a layout.
 *
 * To get an instance of this class, use one of the `inflate` or `bind` static methods.
 */
public abstract class ItemViewLanguageBinding extends ViewDataBinding {

  /**
   * Both view fields are final and fixed at construction. cbLanguage and tvName bind by argument
   * position.
   */
  public final RadioButton cbLanguage;

  public final TextView tvName;

  /**
   * The three bindable fields are written only by subclass setters. Each is null until set, and
   * the getters return it unchanged.
   */
  @Bindable
  protected ItemClickListener mItemClickListener;

  @Bindable
  protected ModelLanguage mModel;

  @Bindable
  protected AdapterLanguage.ViewHolder mViewHolder;

  /**
   * _localFieldCount goes to the superclass unchanged. Views must be passed in the order the
   * fields are declared.
   */
  protected ItemViewLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton cbLanguage, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLanguage = cbLanguage;
    this.tvName = tvName;
  }

  /**
   * Implementations store the listener and are expected to notify observers and request a rebind.
   */
  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Passing null clears the model. Values derived from it are then recomputed from null on the
   * next rebind.
   */
  public abstract void setModel(@Nullable ModelLanguage model);

  @Nullable
  public ModelLanguage getModel() {
    return mModel;
  }

  /**
   * Stores the holder for use in layout expressions. It may be null before the holder is assigned.
   */
  public abstract void setViewHolder(@Nullable AdapterLanguage.ViewHolder viewHolder);

  @Nullable
  public AdapterLanguage.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_language, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows, give the parent as root with attachToRoot false. The row then gets the
    // parent's layout params without being added to it.
    return ViewDataBinding.<ItemViewLanguageBinding>inflateInternal(inflater, R.layout.item_view_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_language, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewLanguageBinding>inflateInternal(inflater, R.layout.item_view_language, null, false, component);
  }

  public static ItemViewLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemViewLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type. The cast relies on view coming from
    // item_view_language.
    return (ItemViewLanguageBinding)bind(component, view, R.layout.item_view_language);
  }
}
