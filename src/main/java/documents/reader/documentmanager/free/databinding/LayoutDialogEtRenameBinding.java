/*
 * Abstract data-binding holder for layout_dialog_et_rename, exposing cancel and rename buttons, a
 * file-name EditText and two text views. It also carries a bindable click handler whose setter is
 * abstract and whose getter returns the stored field. Every static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import documents.appFlaws.listeners.OnClickListener;
import documents.reader.documentmanager.free.R;

@SuppressWarnings("unchecked")
public abstract class LayoutDialogEtRenameBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btRename;

  @NonNull
  public final EditText etFileName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @Bindable
  protected OnClickListener mClickHandler;

  protected LayoutDialogEtRenameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btCancel, AppCompatButton btRename,
      EditText etFileName, TextView textView, TextView textView1) {
    // The parameters arrive from the subclass in this fixed order, so swapping two same-typed
    // arguments there would quietly swap the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btRename = btRename;
    this.etFileName = etFileName;
    this.textView = textView;
    this.textView1 = textView1;
  }

  /**
   * An implementation must write mClickHandler for getClickHandler to return the handler.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutDialogEtRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogEtRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then attachToRoot has nothing to attach to.
    return ViewDataBinding.<LayoutDialogEtRenameBinding>inflateInternal(inflater, R.layout.layout_dialog_et_rename, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogEtRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogEtRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached, for the caller to place, for example as a dialog's content.
    return ViewDataBinding.<LayoutDialogEtRenameBinding>inflateInternal(inflater, R.layout.layout_dialog_et_rename, null, false, component);
  }

  public static LayoutDialogEtRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogEtRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_dialog_et_rename for the cast to succeed.
    return (LayoutDialogEtRenameBinding)bind(component, view, R.layout.layout_dialog_et_rename);
  }
}
