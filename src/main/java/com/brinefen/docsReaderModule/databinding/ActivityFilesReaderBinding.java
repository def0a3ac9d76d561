/*
 * Inflates the files-reader activity layout and keeps typed references to its toolbar, viewer
 * frame and card container, so callers avoid repeated view lookups. Both inflate methods end in
 * bind, which looks up each required child by id and fails fast if any is absent, so a returned
 * binding always has all three views set.
 */
package com.brinefen.docsReaderModule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinefen.docsReaderModule.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFilesReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView containerNativeViewerAll;

  @NonNull
  public final FrameLayout containerViewer;

  @NonNull
  public final MaterialToolbar tbAllFiles;

  private ActivityFilesReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView containerNativeViewerAll, @NonNull FrameLayout containerViewer,
      @NonNull MaterialToolbar tbAllFiles) {
    this.rootView = rootView;
    this.containerNativeViewerAll = containerNativeViewerAll;
    this.containerViewer = containerViewer;
    this.tbAllFiles = tbAllFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilesReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached; the caller must add it to a window
    // or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterward means bind always receives
    // the layout's own root, not the parent. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_files_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilesReaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the first missing
    // view's id, which is then turned into a readable resource name for the exception.
    missingId: {
      id = R.id.container_native_viewer_all;
      MaterialCardView containerNativeViewerAll = ViewBindings.findChildViewById(rootView, id);
      if (containerNativeViewerAll == null) {
        break missingId;
      }

      id = R.id.container_viewer;
      FrameLayout containerViewer = ViewBindings.findChildViewById(rootView, id);
      if (containerViewer == null) {
        break missingId;
      }

      id = R.id.tbAllFiles;
      MaterialToolbar tbAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (tbAllFiles == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type would throw
      // ClassCastException.
      return new ActivityFilesReaderBinding((ConstraintLayout) rootView, containerNativeViewerAll,
          containerViewer, tbAllFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
