/*
 * Resolves a layout resource id and a root view's tag into the matching ViewDataBinding
 * implementation for eighteen layouts, and translates bindable variable ids back to their names. A
 * layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. A switch then
 * uses that number to pick the binding class, after checking the view's tag. getLayoutId works the
 * other way, from a tag string to a layout id, through InnerLayoutIdLookup. All tables are static,
 * filled once by static initializers and only read afterwards; collectDependencies returns mapper
 * instances from four other packages.
 */
package documents.reader.documentmanager.free;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.databinding.ActivityHomeBindingImpl;
import documents.reader.documentmanager.free.databinding.ActivityListFilesBindingImpl;
import documents.reader.documentmanager.free.databinding.ActivityPremiumsBindingImpl;
import documents.reader.documentmanager.free.databinding.ActivitySplashBindingImpl;
import documents.reader.documentmanager.free.databinding.FragmentPurchasesBindingImpl;
import documents.reader.documentmanager.free.databinding.FragmentSubscriptionsBindingImpl;
import documents.reader.documentmanager.free.databinding.ItemViewHomeBindingImpl;
import documents.reader.documentmanager.free.databinding.ItemViewListFilesBindingImpl;
import documents.reader.documentmanager.free.databinding.ItemViewPlanesBindingImpl;
import documents.reader.documentmanager.free.databinding.ItemViewPremiumPlanesBindingImpl;
import documents.reader.documentmanager.free.databinding.LayoutContentHomeBindingImpl;
import documents.reader.documentmanager.free.databinding.LayoutDialogAppPromotionBindingImpl;
import documents.reader.documentmanager.free.databinding.LayoutDialogEtRenameBindingImpl;
import documents.reader.documentmanager.free.databinding.LayoutDialogFileInfoBindingImpl;
import documents.reader.documentmanager.free.databinding.LayoutDialogItemPurchasedBindingImpl;
import documents.reader.documentmanager.free.databinding.LayoutDialogNoAdBindingImpl;
import documents.reader.documentmanager.free.databinding.LayoutDialogRewardBindingImpl;
import documents.reader.documentmanager.free.databinding.LayoutDialogStoragePermissionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance of this mapper answers each call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value above 0 as a known layout.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYLISTFILES = 2;

  private static final int LAYOUT_ACTIVITYPREMIUMS = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_FRAGMENTPURCHASES = 5;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 6;

  private static final int LAYOUT_ITEMVIEWHOME = 7;

  private static final int LAYOUT_ITEMVIEWLISTFILES = 8;

  private static final int LAYOUT_ITEMVIEWPLANES = 9;

  private static final int LAYOUT_ITEMVIEWPREMIUMPLANES = 10;

  private static final int LAYOUT_LAYOUTCONTENTHOME = 11;

  private static final int LAYOUT_LAYOUTDIALOGAPPPROMOTION = 12;

  private static final int LAYOUT_LAYOUTDIALOGETRENAME = 13;

  private static final int LAYOUT_LAYOUTDIALOGFILEINFO = 14;

  private static final int LAYOUT_LAYOUTDIALOGITEMPURCHASED = 15;

  private static final int LAYOUT_LAYOUTDIALOGNOAD = 16;

  private static final int LAYOUT_LAYOUTDIALOGREWARD = 17;

  private static final int LAYOUT_LAYOUTDIALOGSTORAGEPERMISSIONS = 18;

  /**
   * Maps each R.layout id to one of the local numbers above, so getDataBinder can branch on small
   * constants; capacity 18 matches the eighteen puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Adding a layout needs a new constant, a put here, a switch case and a tag entry in
    // InnerLayoutIdLookup; without the put, the layout counts as unknown and getDataBinder returns
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_files, LAYOUT_ACTIVITYLISTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premiums, LAYOUT_ACTIVITYPREMIUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchases, LAYOUT_FRAGMENTPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_home, LAYOUT_ITEMVIEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_list_files, LAYOUT_ITEMVIEWLISTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_planes, LAYOUT_ITEMVIEWPLANES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_premium_planes, LAYOUT_ITEMVIEWPREMIUMPLANES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_home, LAYOUT_LAYOUTCONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_app_promotion, LAYOUT_LAYOUTDIALOGAPPPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_et_rename, LAYOUT_LAYOUTDIALOGETRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_file_info, LAYOUT_LAYOUTDIALOGFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_item_purchased, LAYOUT_LAYOUTDIALOGITEMPURCHASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_no_ad, LAYOUT_LAYOUTDIALOGNOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_reward, LAYOUT_LAYOUTDIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_storage_permissions, LAYOUT_LAYOUTDIALOGSTORAGEPERMISSIONS);
  }

  /**
   * Returns null for layout ids missing from the lookup and throws when the view has no tag or the
   * wrong tag. Otherwise it builds a new binding around the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, because SparseIntArray.get falls back to 0, so the branch
    // below is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag is rejected before any binding
      // class is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/" plus the layout name plus
      // "_0", or an IllegalArgumentException naming the layout and the received tag is thrown.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Example: R.layout.activity_home maps to 1, so a view tagged "layout/activity_home_0"
          // yields a new ActivityHomeBindingImpl. A tag such as "layout/activity_home_1" reaches
          // the throw below.
          if ("layout/activity_home_0".equals(tag)) {
            // Each call constructs a fresh binding object; nothing is cached or reused between
            // calls.
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTFILES: {
          if ("layout/activity_list_files_0".equals(tag)) {
            return new ActivityListFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUMS: {
          if ("layout/activity_premiums_0".equals(tag)) {
            return new ActivityPremiumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premiums is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASES: {
          if ("layout/fragment_purchases_0".equals(tag)) {
            return new FragmentPurchasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
          if ("layout/fragment_subscriptions_0".equals(tag)) {
            return new FragmentSubscriptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWHOME: {
          if ("layout/item_view_home_0".equals(tag)) {
            return new ItemViewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWLISTFILES: {
          if ("layout/item_view_list_files_0".equals(tag)) {
            return new ItemViewListFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_list_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPLANES: {
          if ("layout/item_view_planes_0".equals(tag)) {
            return new ItemViewPlanesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_planes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPREMIUMPLANES: {
          if ("layout/item_view_premium_planes_0".equals(tag)) {
            return new ItemViewPremiumPlanesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_premium_planes is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENTHOME: {
          if ("layout/layout_content_home_0".equals(tag)) {
            return new LayoutContentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGAPPPROMOTION: {
          if ("layout/layout_dialog_app_promotion_0".equals(tag)) {
            return new LayoutDialogAppPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_app_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGETRENAME: {
          if ("layout/layout_dialog_et_rename_0".equals(tag)) {
            return new LayoutDialogEtRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_et_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGFILEINFO: {
          if ("layout/layout_dialog_file_info_0".equals(tag)) {
            return new LayoutDialogFileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_file_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGITEMPURCHASED: {
          if ("layout/layout_dialog_item_purchased_0".equals(tag)) {
            return new LayoutDialogItemPurchasedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_item_purchased is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGNOAD: {
          if ("layout/layout_dialog_no_ad_0".equals(tag)) {
            return new LayoutDialogNoAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_no_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGREWARD: {
          if ("layout/layout_dialog_reward_0".equals(tag)) {
            return new LayoutDialogRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSTORAGEPERMISSIONS: {
          if ("layout/layout_dialog_storage_permissions_0".equals(tag)) {
            return new LayoutDialogStoragePermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_storage_permissions is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, since each of the eighteen local numbers
    // has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below always
    // has an element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-number lookup as the single-view overload, with the same 0 result
    // for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; tags on the remaining views are never checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout whose first view carries a tag falls through
      // to return null; the method's only outcomes are null or the missing-tag exception.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string to its layout resource id, the reverse of the tag check in
   * getDataBinder, and returns 0 for a null or unrecognised tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 early, so InnerLayoutIdLookup is never touched, and so never
    // initialised, for it.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, which fills the map
    // once; for example "layout/item_view_home_0" gives R.layout.item_view_home.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the map gives null, which is turned into 0 here rather than unboxed into
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 7, so unknown ids yield null; for
    // example 5 gives "model" and 4 gives "mdoel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and four new mapper instances; capacity 4 equals the number of
    // adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The returned list keeps the order of these adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brinefen.docsReaderModule.DataBinderMapperImpl());
    result.add(new com.sydenor.pdfviewer.DataBinderMapperImpl());
    result.add(new documents.mylibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time convertBrIdToString reads it; its numbers and
   * names mirror the constants in BR.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight ids, 0 through 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Each key must equal the value of the BR constant with the same name, or
      // convertBrIdToString returns the wrong name for that id.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "itemClickListener");
      sKeys.put(3, "mPosition");
      sKeys.put(4, "mdoel");
      sKeys.put(5, "model");
      sKeys.put(6, "position");
      sKeys.put(7, "viewHolder");
    }
  }

  /**
   * Holder class for the tag-to-layout map used by getLayoutId; each key is the same tag string
   * that getDataBinder's switch expects for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 18 matches the eighteen layouts registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys use the form "layout/" plus name plus "_0"; a tag not listed here makes getLayoutId
      // return 0.
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_list_files_0", R.layout.activity_list_files);
      sKeys.put("layout/activity_premiums_0", R.layout.activity_premiums);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_purchases_0", R.layout.fragment_purchases);
      sKeys.put("layout/fragment_subscriptions_0", R.layout.fragment_subscriptions);
      sKeys.put("layout/item_view_home_0", R.layout.item_view_home);
      sKeys.put("layout/item_view_list_files_0", R.layout.item_view_list_files);
      sKeys.put("layout/item_view_planes_0", R.layout.item_view_planes);
      sKeys.put("layout/item_view_premium_planes_0", R.layout.item_view_premium_planes);
      sKeys.put("layout/layout_content_home_0", R.layout.layout_content_home);
      sKeys.put("layout/layout_dialog_app_promotion_0", R.layout.layout_dialog_app_promotion);
      sKeys.put("layout/layout_dialog_et_rename_0", R.layout.layout_dialog_et_rename);
      sKeys.put("layout/layout_dialog_file_info_0", R.layout.layout_dialog_file_info);
      sKeys.put("layout/layout_dialog_item_purchased_0", R.layout.layout_dialog_item_purchased);
      sKeys.put("layout/layout_dialog_no_ad_0", R.layout.layout_dialog_no_ad);
      sKeys.put("layout/layout_dialog_reward_0", R.layout.layout_dialog_reward);
      sKeys.put("layout/layout_dialog_storage_permissions_0", R.layout.layout_dialog_storage_permissions);
    }
  }
}
