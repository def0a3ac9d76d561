/*
 * Binds the plan item layout, a root constraint layout around a clickable card that holds six text
 * views. The constructor picks the views out of the mapped array and ends with invalidateAll. The
 * first executeBindings then attaches one click callback to the card and sets no text. A tap on
 * the card comes back through _internalCallbackOnClick and hands the current position to the item
 * click listener.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.R;

public class ItemViewPlanesBindingImpl extends ItemViewPlanesBinding implements documents.reader.documentmanager.free.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the constructor reads: name 2, duration 3, feature 1 at 4,
        // feature 2 at 5, formatted price 6 and per-period 7. Slot 1 is the card and slot 0 the
        // root.
        sViewsWithIds.put(R.id.tv_plane_name, 2);
        sViewsWithIds.put(R.id.tv_plane_duration, 3);
        sViewsWithIds.put(R.id.tv_plane_feature_1, 4);
        sViewsWithIds.put(R.id.tv_plane_feature_2, 5);
        sViewsWithIds.put(R.id.tv_plan_price_formatted, 6);
        sViewsWithIds.put(R.id.tv_plane_per_period, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public ItemViewPlanesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemViewPlanesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.cvRootView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new documents.reader.documentmanager.free.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, the only bit executeBindings tests.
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
        // Ids 5, 6 and 2 are model, position and itemClickListener; any other id returns false.
        if (5 == variableId) {
            setModel((com.android.billingclient.api.ProductDetails) variable);
        }
        else if (6 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setItemClickListener((documents.reader.documentmanager.free.listeners.OnHomeItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.android.billingclient.api.ProductDetails Model) {
        // Only stores the details for getModel; no binding step here reads them.
        this.mModel = Model;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings. The position is read at click time, so
            // the bit only makes hasPendingBindings report true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable documents.reader.documentmanager.free.listeners.OnHomeItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        documents.reader.documentmanager.free.listeners.OnHomeItemClickListener itemClickListener = mItemClickListener;

        // The card listener depends on no variable, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cvRootView.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        documents.reader.documentmanager.free.listeners.OnHomeItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // Passes the position stored when the card is tapped, which may be null if setPosition
            // was never called.
            itemClickListener.onItemClick(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
