/*
 * Binds one billing plan card to a SkuDetails model, a list position and an item click listener.
 * Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later reads and clears those bits, copies the model's price and subscription period into the two
 * text views, and attaches the card's click callback only on a full rebind. A tap on the card goes
 * through mCallback1 into _internalCallbackOnClick, which passes the current position to the item
 * click listener.
 */
package documents.reader.documentmanager.free.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.generated.callback.OnClickListener;

public class ItemViewPremiumPlanesBindingImpl extends ItemViewPremiumPlanesBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemViewPremiumPlanesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects three views from root, with no included layouts and no extra id
        // map, so slots 0 to 2 of the array feed the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemViewPremiumPlanesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 is the card, slot 2 the price text and slot 1 the title text; the 0 means no
        // observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cvRootView.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x8 is tested by both branches of executeBindings, so
                // replacing any pending bits with it still refreshes everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
         boolean variableSet = true;
        // Variable ids map as 5 to the model, 6 to the position and 2 to the click listener; any
        // other id returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setModel((com.android.billingclient.api.SkuDetails) variable);
        } else if (6 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (2 == variableId) {
            setItemClickListener((documents.reader.documentmanager.free.listeners.OnHomeItemClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.android.billingclient.api.SkuDetails Model) {
        this.mModel = Model;
        synchronized(this) {
            // notifyPropertyChanged(5) tells this binding's own observers; requestRebind then
            // schedules executeBindings, which folds several setter calls into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position is read again at click time by _internalCallbackOnClick, so a new value
            // applies to the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable documents.reader.documentmanager.free.listeners.OnHomeItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Like the position, the listener is fetched when the click happens, so a new listener
            // needs no rebind to take effect.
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
        // The flags are copied and cleared under the lock, so a setter racing with this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.billingclient.api.SkuDetails model = mModel;
        java.lang.Integer position = mPosition;
        documents.reader.documentmanager.free.listeners.OnHomeItemClickListener itemClickListener = mItemClickListener;

        java.lang.String modelPriceJava = null;
        java.lang.String modelTitle = null;

        // 0x9 is the model bit 0x1 or the full-rebind bit 0x8. Example: after setModel alone the
        // flags are 0x1, so 0x1 & 0x9 refreshes both texts while 0x1 & 0x8 is zero and the
        // listener is left as it is.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model both strings stay null, so both text views are set to null.
                if (model != null) {
                    // read model.price
                    modelPriceJava = model.getPrice();
                    // read model.subscriptionPeriod
                    modelTitle = model.getSubscriptionPeriod();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback1 never changes after construction, so it only needs attaching on a full
            // rebind.
            this.cvRootView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelPriceJava);
            // The title view shows the subscription period, not a product title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        documents.reader.documentmanager.free.listeners.OnHomeItemClickListener itemClickListener = mItemClickListener;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // mItemClickListener and mPosition were copied into locals first, so a concurrent setter
        // cannot clear the listener between this check and the call below.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // sourceId is not checked because this binding creates only one callback, with id 1.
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
