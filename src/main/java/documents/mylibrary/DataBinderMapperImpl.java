/*
 * Builds the binding object for six layouts of this module and converts between layout tags,
 * layout ids and binding variable names. getDataBinder first turns a layout resource id into a
 * small internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the one tag string that layout accepts, and only then constructs the binding.
 * InnerLayoutIdLookup maps tag strings back to layout ids, and InnerBrLookup maps variable ids to
 * names. Unknown layouts give null or 0, and collectDependencies names the base adapters mapper as
 * a further mapper.
 */
package documents.mylibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import documents.mylibrary.databinding.ActivityIntroSlidesBindingImpl;
import documents.mylibrary.databinding.ActivityLanguage2BindingImpl;
import documents.mylibrary.databinding.ActivityPrivacyPolicyBindingImpl;
import documents.mylibrary.databinding.ItemViewLanguageBindingImpl;
import documents.mylibrary.databinding.LayoutDialogTransparentProgressBindingImpl;
import documents.mylibrary.databinding.LayoutDialogUserConsentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_ACTIVITYINTROSLIDES = 1;

  private static final int LAYOUT_ACTIVITYLANGUAGE2 = 2;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 3;

  private static final int LAYOUT_ITEMVIEWLANGUAGE = 4;

  private static final int LAYOUT_LAYOUTDIALOGTRANSPARENTPROGRESS = 5;

  private static final int LAYOUT_LAYOUTDIALOGUSERCONSENT = 6;

  /**
   * Keys are R.layout ids and values are the constants above. Capacity 6 matches the six entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // R ids in a library module are not compile-time constants, so they cannot be switch case
    // labels; this table turns them into the constants that getDataBinder switches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_slides, LAYOUT_ACTIVITYINTROSLIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language2, LAYOUT_ACTIVITYLANGUAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_language, LAYOUT_ITEMVIEWLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_transparent_progress, LAYOUT_LAYOUTDIALOGTRANSPARENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_user_consent, LAYOUT_LAYOUTDIALOGUSERCONSENT);
  }

  /**
   * Example: R.layout.item_view_language maps to 4, and a root tagged
   * "layout/item_view_language_0" yields an ItemViewLanguageBindingImpl. A layout id absent from
   * the table gives 0 and falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error, so this throws before any
      // layout-specific check. An unknown layout never reaches here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINTROSLIDES: {
          // The tag must equal this exact string. Any other tag on a known layout throws
          // IllegalArgumentException rather than returning null.
          if ("layout/activity_intro_slides_0".equals(tag)) {
            return new ActivityIntroSlidesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_slides is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE2: {
          if ("layout/activity_language2_0".equals(tag)) {
            return new ActivityLanguage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWLANGUAGE: {
          if ("layout/item_view_language_0".equals(tag)) {
            return new ItemViewLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_language is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGTRANSPARENTPROGRESS: {
          if ("layout/layout_dialog_transparent_progress_0".equals(tag)) {
            return new LayoutDialogTransparentProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_transparent_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGUSERCONSENT: {
          if ("layout/layout_dialog_user_consent_0".equals(tag)) {
            return new LayoutDialogUserConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_user_consent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Null or empty input returns null before any lookup, so views[0] below is always present.
   */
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
      // This switch has no cases, so a known layout with a tagged first view still returns null. A
      // null tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks above. For example, "layout/activity_language2_0" gives
   * R.layout.activity_language2, while null or any unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for ids with no entry, such as 3, 4 or 6.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static block runs on the first read of sKeys, so the names are built only when
   * convertBrIdToString is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "itemClickListener");
      sKeys.put(5, "model");
      sKeys.put(7, "viewHolder");
    }
  }

  /**
   * Each key here is the same string getDataBinder accepts for that layout, so the two must be
   * changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_intro_slides_0", R.layout.activity_intro_slides);
      sKeys.put("layout/activity_language2_0", R.layout.activity_language2);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/item_view_language_0", R.layout.item_view_language);
      sKeys.put("layout/layout_dialog_transparent_progress_0", R.layout.layout_dialog_transparent_progress);
      sKeys.put("layout/layout_dialog_user_consent_0", R.layout.layout_dialog_user_consent);
    }
  }
}
