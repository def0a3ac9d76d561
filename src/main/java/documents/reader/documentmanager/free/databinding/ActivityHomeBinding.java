/*
 * Gives typed access to the activity_home layout. The static inflate and bind entry points create
 * or look up a concrete binding through ViewDataBinding, which hands each view to the constructor
 * once. Callers then read the final view fields directly and pass a click listener through
 * setClickHandler, which a subclass implements. getClickHandler reads back the value stored in
 * mClickHandler.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import documents.appFlaws.listeners.OnClickListener;
import documents.reader.documentmanager.free.R;

/**
 * Holds the views of activity_home, the binding of its included layout_content_home and the click
 * handler variable. btRefresh and btnFavFiles are the views whose clicks go to that handler.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerMain;

  @NonNull
  public final RelativeLayout btRefresh;

  @NonNull
  public final AppCompatButton btnFavFiles;

  @NonNull
  public final LayoutContentHomeBinding contentHome;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View heightViewContent;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStorageFree;

  @NonNull
  public final TextView tvStorageFreeVal;

  /**
   * Null until a subclass stores a handler through setClickHandler.
   */
  @Bindable
  protected OnClickListener mClickHandler;

  /**
   * _localFieldCount is how many observable values the subclass watches. Every view is assigned
   * exactly once here and, being final, stays the same object for the life of the binding.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerMain, RelativeLayout btRefresh, AppCompatButton btnFavFiles,
      LayoutContentHomeBinding contentHome, CardView cvHeader, DrawerLayout drawerLayout,
      View heightViewContent, ImageView ivRefresh, NavigationView navigationView,
      ProgressBar progressBar, Toolbar toolbar, TextView tvStorageFree, TextView tvStorageFreeVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMain = bannerMain;
    this.btRefresh = btRefresh;
    this.btnFavFiles = btnFavFiles;
    this.contentHome = contentHome;
    this.cvHeader = cvHeader;
    this.drawerLayout = drawerLayout;
    this.heightViewContent = heightViewContent;
    this.ivRefresh = ivRefresh;
    this.navigationView = navigationView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvStorageFree = tvStorageFree;
    this.tvStorageFreeVal = tvStorageFreeVal;
  }

  /**
   * Implemented by the concrete binding, which decides how the value reaches the clickable views.
   */
  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent registered, which may be null.
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is inflated detached, so the root's layout_width and layout_height
    // are not resolved against any container until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_home. The layout id selects this binding
    // type, which is what makes the cast hold.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
