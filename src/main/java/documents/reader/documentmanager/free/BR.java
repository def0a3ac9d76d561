/*
 * Integer ids, 0 through 7, for bindable variable names; InnerBrLookup in DataBinderMapperImpl
 * maps these same numbers back to the names.
 */
package documents.reader.documentmanager.free;

public class BR {
  public static final int _all = 0;
  public static final int clickHandler = 1;
  public static final int itemClickListener = 2;
  public static final int mPosition = 3;
  public static final int mdoel = 4;
  public static final int model = 5;
  public static final int position = 6;
  public static final int viewHolder = 7;
}
