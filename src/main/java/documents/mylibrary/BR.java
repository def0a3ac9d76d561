package documents.mylibrary;

/**
 * Binding variable ids of this module's layouts. The numbers equal the app's BR, and InnerBrLookup
 * in DataBinderMapperImpl must use the same numbers and names.
 */
public class BR {
  public static final int _all = 0;
  public static final int clickHandler = 1;
  public static final int itemClickListener = 2;
  public static final int model = 5;
  public static final int viewHolder = 7;
}
