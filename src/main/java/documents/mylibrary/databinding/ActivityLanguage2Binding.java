package documents.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import documents.mylibrary.R;

/**
 * A representation of all of the grouped Views in a layout.
 *
 * To get an instance of this class, use one of the `inflate` or `bind` static methods.
 */
public abstract class ActivityLanguage2Binding extends ViewDataBinding {

  /**
   * Both fields are final and are set once from the views the constructor receives.
   */
  public final MaterialCardView ivHeader;

  public final RecyclerView recyclerView;

  /**
   * The view arguments bind by position. Swapping ivHeader and recyclerView in a caller would
   * assign each view to the other field.
   */
  protected ActivityLanguage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView ivHeader, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_language2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params. With attachToRoot false, the caller adds the returned root
    // view itself.
    return ViewDataBinding.<ActivityLanguage2Binding>inflateInternal(inflater, R.layout.activity_language2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguage2Binding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the inflated root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_language2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguage2Binding>inflateInternal(inflater, R.layout.activity_language2, null, false, component);
  }

  public static ActivityLanguage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLanguage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_language2, since the layout id
    // selects the binding type.
    return (ActivityLanguage2Binding)bind(component, view, R.layout.activity_language2);
  }
}
