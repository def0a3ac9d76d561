package documents.mylibrary.databinding;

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
import documents.mylibrary.R;

/**
 * A representation of all of the grouped Views in a layout.
 *
 * To get an instance of this class, use one of the `inflate` or `bind` static methods.
 */
public abstract class LayoutDialogUserConsentBinding extends ViewDataBinding {

  /**
   * All three views get click listeners that forward to the click handler.
   */
  public final AppCompatButton btnConserContinue;

  public final AppCompatButton btnConserExit;

  public final TextView btnConserPrivacy;

  /**
   * May be null; it is changed through setClickHandler.
   */
  @Bindable
  protected OnClickListener mClickHandler;

  protected LayoutDialogUserConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConserContinue, AppCompatButton btnConserExit,
      TextView btnConserPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConserContinue = btnConserContinue;
    this.btnConserExit = btnConserExit;
    this.btnConserPrivacy = btnConserPrivacy;
  }

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutDialogUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_dialog_user_consent, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDialogUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogUserConsentBinding>inflateInternal(inflater, R.layout.layout_dialog_user_consent, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogUserConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_dialog_user_consent, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDialogUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogUserConsentBinding>inflateInternal(inflater, R.layout.layout_dialog_user_consent, null, false, component);
  }

  public static LayoutDialogUserConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutDialogUserConsentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogUserConsentBinding)bind(component, view, R.layout.layout_dialog_user_consent);
  }
}
