package documents.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import documents.mylibrary.R;

/**
 * A representation of all of the grouped Views in a layout.
 *
 * To get an instance of this class, use one of the `inflate` or `bind` static methods.
 */
public abstract class LayoutDialogTransparentProgressBinding extends ViewDataBinding {

  /**
   * The message line under the spinner; its text is set by the dialog when it shows.
   */
  public final TextView tvMessage;

  protected LayoutDialogTransparentProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static LayoutDialogTransparentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_dialog_transparent_progress, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDialogTransparentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogTransparentProgressBinding>inflateInternal(inflater, R.layout.layout_dialog_transparent_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogTransparentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_dialog_transparent_progress, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDialogTransparentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogTransparentProgressBinding>inflateInternal(inflater, R.layout.layout_dialog_transparent_progress, null, false, component);
  }

  public static LayoutDialogTransparentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutDialogTransparentProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogTransparentProgressBinding)bind(component, view, R.layout.layout_dialog_transparent_progress);
  }
}
