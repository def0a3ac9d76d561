/*
 * Declares the binding type for the activity_list_files layout: it holds six view references
 * supplied by a subclass constructor and offers static inflate and bind entry points. Each entry
 * point ends in ViewDataBinding.inflateInternal or bind with this layout id, and uses the default
 * binding component unless one is passed.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import documents.reader.documentmanager.free.R;

public abstract class ActivityListFilesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerListFiles;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoFilesFound;

  @NonNull
  public final TextView tvNoSearchFound;

  @NonNull
  public final View viewContent;

  /**
   * The subclass passes the views it found plus its count of observed local fields, which goes
   * straight to ViewDataBinding.
   */
  protected ActivityListFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerListFiles, RecyclerView recyclerView, Toolbar toolbar,
      TextView tvNoFilesFound, TextView tvNoSearchFound, View viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerListFiles = bannerListFiles;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoFilesFound = tvNoFilesFound;
    this.tvNoSearchFound = tvNoSearchFound;
    this.viewContent = viewContent;
  }

  @NonNull
  public static ActivityListFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityListFilesBinding>inflateInternal(inflater, R.layout.activity_list_files, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListFilesBinding>inflateInternal(inflater, R.layout.activity_list_files, null, false, component);
  }

  public static ActivityListFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose layout is activity_list_files.
    return (ActivityListFilesBinding)bind(component, view, R.layout.activity_list_files);
  }
}
