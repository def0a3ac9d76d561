package documents.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import documents.appFlaws.listeners.OnClickListener;
import documents.mylibrary.R;

/**
 * A representation of all of the grouped Views in a layout.
 *
 * To get an instance of this class, use one of the `inflate` or `bind` static methods.
 */
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {

  /**
   * View fields are final and assigned once. tvLink and both buttons are the views that get click
   * listeners.
   */
  public final AppCompatButton btnPrivacyAccept;

  public final AppCompatButton btnPrivacyDecline;

  public final CheckBox checkboxConfirmPrivacy;

  public final ImageView ivHeader;

  public final MaterialCardView ivLock;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView tvLink;

  /**
   * May be null. It is changed through setClickHandler so that observers are notified and a rebind
   * is requested.
   */
  @Bindable
  protected OnClickListener mClickHandler;

  /**
   * View arguments bind by position. Both buttons share one type, so swapping accept and decline
   * would not be caught by the compiler.
   */
  protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnPrivacyAccept, AppCompatButton btnPrivacyDecline,
      CheckBox checkboxConfirmPrivacy, ImageView ivHeader, MaterialCardView ivLock,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView tvLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrivacyAccept = btnPrivacyAccept;
    this.btnPrivacyDecline = btnPrivacyDecline;
    this.checkboxConfirmPrivacy = checkboxConfirmPrivacy;
    this.ivHeader = ivHeader;
    this.ivLock = ivLock;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvLink = tvLink;
  }

  /**
   * The subclass stores the handler, marks it dirty, notifies observers and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    // Returns null until a handler has been set.
    return mClickHandler;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root gives layout params, and attachToRoot true also adds the
    // view to root.
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_privacy_policy, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
  }

  public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type. The cast relies on view being the root of
    // activity_privacy_policy.
    return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
  }
}
