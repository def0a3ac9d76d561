package com.sydenor.pdfviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydenor.pdfviewer.R;
import com.sydenor.pdfviewer.ZoomableRecyclerView;

/**
 * Holds the views of pdf_renderer_view; its root is the page list itself.
 */
public final class PdfRendererViewBinding implements ViewBinding {
  @NonNull
  private final ZoomableRecyclerView rootView;

  @NonNull
  public final ZoomableRecyclerView pdfRecyclerView;

  private PdfRendererViewBinding(@NonNull ZoomableRecyclerView rootView,
      @NonNull ZoomableRecyclerView pdfRecyclerView) {
    this.rootView = rootView;
    this.pdfRecyclerView = pdfRecyclerView;
  }

  @Override
  @NonNull
  public ZoomableRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfRendererViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfRendererViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_renderer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfRendererViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ZoomableRecyclerView pdfRecyclerView = (ZoomableRecyclerView) rootView;

    return new PdfRendererViewBinding((ZoomableRecyclerView) rootView, pdfRecyclerView);
  }
}
