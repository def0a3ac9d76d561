package com.sydenor.pdfviewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenor.pdfviewer.databinding.ActivityMpdfViewerBindingImpl;
import com.sydenor.pdfviewer.databinding.LayoutDialogeNumberPickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the PDF viewer's data-binding layouts to their binding classes. The page item and the PDF
 * view use plain view binding and are not listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMPDFVIEWER = 1;

  private static final int LAYOUT_LAYOUTDIALOGENUMBERPICKER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mpdf_viewer, LAYOUT_ACTIVITYMPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialoge_number_picker, LAYOUT_LAYOUTDIALOGENUMBERPICKER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMPDFVIEWER: {
          if ("layout/activity_mpdf_viewer_0".equals(tag)) {
            return new ActivityMpdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mpdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGENUMBERPICKER: {
          if ("layout/layout_dialoge_number_picker_0".equals(tag)) {
            return new LayoutDialogeNumberPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialoge_number_picker is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_mpdf_viewer_0", R.layout.activity_mpdf_viewer);
      sKeys.put("layout/layout_dialoge_number_picker_0", R.layout.layout_dialoge_number_picker);
    }
  }
}
