/*
 * Holds typed references to the views of the file-info dialog layout, plus two bindable values:
 * mMdoel supplies the text and mClickHandler receives button clicks. Callers get an instance
 * either by inflating R.layout.layout_dialog_file_info through an inflate overload or by attaching
 * to an existing view through bind. The overloads without a component argument pass the default
 * binding component to the deprecated ones that take it. The setters are abstract, so a subclass
 * such as LayoutDialogFileInfoBindingImpl decides how a new value schedules a rebind, while the
 * getters only return the stored fields.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import documents.appFlaws.listeners.OnClickListener;
import documents.reader.documentmanager.free.R;
import documents.reader.documentmanager.free.models.ModelListFiles;

public abstract class LayoutDialogFileInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton dialogBtnRename;

  @NonNull
  public final TextView infoHead;

  @NonNull
  public final TextView infoMemeType;

  @NonNull
  public final TextView infoMemeTypeVal;

  @NonNull
  public final TextView infoModified;

  @NonNull
  public final TextView infoModifiedVal;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final TextView infoNameVal;

  @NonNull
  public final TextView infoPath;

  @NonNull
  public final TextView infoPathVal;

  @NonNull
  public final TextView infoSize;

  @NonNull
  public final TextView infoSizeVal;

  /**
   * A subclass reads the file path, name and last-modified value from this during binding; it
   * stays null until setMdoel is called.
   */
  @Bindable
  protected ModelListFiles mMdoel;

  /**
   * Listener that the rename button's clicks are forwarded to; it may stay null, in which case
   * clicks do nothing.
   */
  @Bindable
  protected OnClickListener mClickHandler;

  protected LayoutDialogFileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton dialogBtnRename, TextView infoHead, TextView infoMemeType,
      TextView infoMemeTypeVal, TextView infoModified, TextView infoModifiedVal, TextView infoName,
      TextView infoNameVal, TextView infoPath, TextView infoPathVal, TextView infoSize,
      TextView infoSizeVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnRename = dialogBtnRename;
    this.infoHead = infoHead;
    this.infoMemeType = infoMemeType;
    this.infoMemeTypeVal = infoMemeTypeVal;
    this.infoModified = infoModified;
    this.infoModifiedVal = infoModifiedVal;
    this.infoName = infoName;
    this.infoNameVal = infoNameVal;
    this.infoPath = infoPath;
    this.infoPathVal = infoPathVal;
    this.infoSize = infoSize;
    this.infoSizeVal = infoSizeVal;
  }

  /**
   * Abstract so the implementation can raise its dirty flag and notify observers along with
   * storing the value; assigning mMdoel directly would skip the rebind.
   */
  public abstract void setMdoel(@Nullable ModelListFiles Mdoel);

  @Nullable
  public ModelListFiles getMdoel() {
    return mMdoel;
  }

  public abstract void setClickHandler(@Nullable OnClickListener ClickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutDialogFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; when attachToRoot is true the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogFileInfoBinding>inflateInternal(inflater, R.layout.layout_dialog_file_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the result is a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogFileInfoBinding>inflateInternal(inflater, R.layout.layout_dialog_file_info, null, false, component);
  }

  public static LayoutDialogFileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogFileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding type to produce for view; the result is
    // cast to this type.
    return (LayoutDialogFileInfoBinding)bind(component, view, R.layout.layout_dialog_file_info);
  }
}
