package com.sydenor.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenor.pdfviewer.PdfRendererView;
import com.sydenor.pdfviewer.R;

/**
 * Holds the views of activity_mpdf_viewer. The root carries the id rootView, so it is also a
 * field. The layout declares no variables.
 */
public abstract class ActivityMpdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnScrollDown;

  @NonNull
  public final ImageView btnScrollUp;

  @NonNull
  public final ImageView findPage;

  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  protected ActivityMpdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnScrollDown, ImageView btnScrollUp, ImageView findPage, PdfRendererView pdfView,
      ProgressBar progressBar, ProgressBar progressBarHorizontal, RelativeLayout rootView,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollDown = btnScrollDown;
    this.btnScrollUp = btnScrollUp;
    this.findPage = findPage;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.progressBarHorizontal = progressBarHorizontal;
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityMpdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMpdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMpdfViewerBinding>inflateInternal(inflater, R.layout.activity_mpdf_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMpdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMpdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMpdfViewerBinding>inflateInternal(inflater, R.layout.activity_mpdf_viewer, null, false, component);
  }

  public static ActivityMpdfViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMpdfViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMpdfViewerBinding)bind(component, view, R.layout.activity_mpdf_viewer);
  }
}
