package documents.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import documents.mylibrary.R;

/**
 * A representation of all of the grouped Views in a layout.
 *
 * To get an instance of this class, use one of the `inflate` or `bind` static methods.
 */
public abstract class ActivityIntroSlidesBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor, so it keeps pointing at the
   * view from the layout this binding was built for.
   */
  public final MaterialCardView btnNext;

  public final AppCompatButton btnSkip;

  public final Guideline guideline;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Views arrive already cast from the layout's binding array. Parameter position, not the
   * argument name, decides which field receives which view.
   */
  protected ActivityIntroSlidesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView btnNext, AppCompatButton btnSkip, Guideline guideline, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.guideline = guideline;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityIntroSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_intro_slides, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityIntroSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout params, and attachToRoot true also adds the new
    // view to root.
    return ViewDataBinding.<ActivityIntroSlidesBinding>inflateInternal(inflater, R.layout.activity_intro_slides, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout params and the caller must
    // add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_intro_slides, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityIntroSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroSlidesBinding>inflateInternal(inflater, R.layout.activity_intro_slides, null, false, component);
  }

  public static ActivityIntroSlidesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityIntroSlidesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to create. The cast relies on view being the root of
    // activity_intro_slides.
    return (ActivityIntroSlidesBinding)bind(component, view, R.layout.activity_intro_slides);
  }
}
