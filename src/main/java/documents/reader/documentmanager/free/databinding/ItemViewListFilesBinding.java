/*
 * Exposes the views of the item_view_list_files layout, namely a more button, favourite and select
 * checkboxes, the item container, an image, and name and date texts. It also holds three bindable
 * variables: a ModelListFiles model, a click listener and an AdapterListFiles.ViewHolder. Static
 * inflate overloads create the layout with the default or a given component, bind attaches to an
 * existing view, and a concrete subclass implements the three setters.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.R;
import documents.reader.documentmanager.free.adapters.AdapterListFiles;
import documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener;
import documents.reader.documentmanager.free.models.ModelListFiles;

public abstract class ItemViewListFilesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final CheckBox checkboxFav;

  /**
   * The select box is the AppCompat variant while the favourite box is a plain CheckBox, and the
   * constructor parameters keep these types in this order.
   */
  @NonNull
  public final AppCompatCheckBox checkboxSelect;

  @NonNull
  public final ConstraintLayout clItemView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  @Bindable
  protected OnListFilesItemClickListener mItemClickListener;

  @Bindable
  protected ModelListFiles mModel;

  /**
   * Holds an AdapterListFiles.ViewHolder; getViewHolder returns null until a subclass setter
   * stores one.
   */
  @Bindable
  protected AdapterListFiles.ViewHolder mViewHolder;

  /**
   * Seven views arrive by position and are assigned to the fields of the same name; swapping two
   * of the same type, such as the two TextViews, would bind the wrong view without any error.
   */
  protected ItemViewListFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMore, CheckBox checkboxFav, AppCompatCheckBox checkboxSelect,
      ConstraintLayout clItemView, ImageView imageView, TextView tvFileDate, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.checkboxFav = checkboxFav;
    this.checkboxSelect = checkboxSelect;
    this.clItemView = clItemView;
    this.imageView = imageView;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public static ItemViewListFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_list_files, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewListFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout parameters, and with attachToRoot true the new views are
    // also added to it.
    return ViewDataBinding.<ItemViewListFilesBinding>inflateInternal(inflater, R.layout.item_view_list_files, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewListFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_list_files, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewListFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the views are neither parented nor attached.
    return ViewDataBinding.<ItemViewListFilesBinding>inflateInternal(inflater, R.layout.item_view_list_files, null, false, component);
  }

  public static ItemViewListFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemViewListFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_view_list_files.
    return (ItemViewListFilesBinding)bind(component, view, R.layout.item_view_list_files);
  }

  @Nullable
  public OnListFilesItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public ModelListFiles getModel() {
    return mModel;
  }

  @Nullable
  public AdapterListFiles.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  /**
   * Subclasses store each value in the matching protected field so that the getters above return
   * it.
   */
  public abstract void setItemClickListener(
      @Nullable OnListFilesItemClickListener itemClickListener);

  public abstract void setModel(@Nullable ModelListFiles model);

  public abstract void setViewHolder(@Nullable AdapterListFiles.ViewHolder viewHolder);
}
