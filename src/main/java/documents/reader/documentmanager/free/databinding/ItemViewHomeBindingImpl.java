/*
 * Fills one home item card from a ModelHome and reports taps on it. Three setters record model,
 * position and listener and set bits in mDirtyFlags. executeBindings takes those bits and, on the
 * model or invalidate bit, writes the model's image resource, title and file count into the views,
 * formatting the count through a string resource. A click passes the position current at that
 * moment to the current listener.
 */
package documents.reader.documentmanager.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.R;

public class ItemViewHomeBindingImpl extends ItemViewHomeBinding implements documents.reader.documentmanager.free.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the premium marker is found by id, as slot 4; the card, image and two texts in
        // slots 0 to 3 come from layout tags, which is why only those four have their tags cleared
        // below.
        sViewsWithIds.put(R.id.iv_premium_feature, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemViewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemViewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        // The root CardView has no field in the base class, so it is kept here; it is the view
        // that receives the click listener.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFilesCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new documents.reader.documentmanager.free.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit is 0x8, above the three variable bits 0x1, 0x2 and 0x4.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 3 and 2 match the ids that setModel, setMPosition and setItemClickListener pass
        // to notifyPropertyChanged; a value of the wrong type fails the cast.
        if (5 == variableId) {
            setModel((documents.reader.documentmanager.free.models.ModelHome) variable);
        }
        else if (3 == variableId) {
            setMPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setItemClickListener((documents.reader.documentmanager.free.listeners.OnHomeItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable documents.reader.documentmanager.free.models.ModelHome Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMPosition(@Nullable java.lang.Integer MPosition) {
        this.mMPosition = MPosition;
        synchronized(this) {
            // Bit 0x2 is in neither mask tested by executeBindings, so a new position changes no
            // view; it is read when the card is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable documents.reader.documentmanager.free.listeners.OnHomeItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 is likewise never tested, because the listener is looked up at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        documents.reader.documentmanager.free.models.ModelHome model = mModel;
        int modelFileCount = 0;
        int modelImgRes = 0;
        java.lang.String modelTitle = null;
        // String.valueOf(model.fileCount)
        java.lang.String modelFileCountJavaLangObjectNull = null;
        // file count text formatted with @string/location
        String modelTitleModelFileCount = null;
        // mPosition
        java.lang.Integer mPosition = mMPosition;
        // itemClickListener
        documents.reader.documentmanager.free.listeners.OnHomeItemClickListener itemClickListener = mItemClickListener;

        // Mask 0x9 combines the model bit 0x1 with the invalidate bit 0x8, so image and texts
        // refresh on the first bind and after each setModel.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model the defaults stand: a count of 0, an image resource of 0 and a
                // null title.
                if (model != null) {
                    // read model.fileCount
                    modelFileCount = model.getFileCount();
                    // read model.imgRes
                    modelImgRes = model.getImgRes();
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // read String.valueOf(model.fileCount)
                modelFileCountJavaLangObjectNull = java.lang.String.valueOf(modelFileCount);


                // read @string/location with the file count
                modelTitleModelFileCount = tvFilesCount.getResources().getString(R.string.location,
                    modelFileCountJavaLangObjectNull);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // All values were computed above from one read of the model, so the image and both
            // texts are updated together.
            this.imageView.setImageResource(modelImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilesCount, modelTitleModelFileCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        // Only on the invalidate bit, so the click wrapper is attached once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPosition
        java.lang.Integer mPosition = mMPosition;
        // itemClickListener
        documents.reader.documentmanager.free.listeners.OnHomeItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // Both values are read fresh on each click; a null listener skips the call, while a null
        // position is passed on unchanged.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onItemClick(mPosition);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes are ignored.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): mPosition
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
