/*
 * Wires the three buttons of the no-ad dialog layout to a single data-binding click handler. The
 * public constructor lets mapBindings gather ten views into an array. The private one passes them
 * to the base class, keeps the root and creates three click callbacks. Bits in mDirtyFlags, read
 * and written under synchronized(this), record pending work: invalidateAll and setClickHandler set
 * bits and request a rebind, and executeBindings reads and clears them. Each click then comes back
 * through _internalCallbackOnClick, which forwards it to the handler current at that moment.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import documents.reader.documentmanager.free.R;
import documents.reader.documentmanager.free.generated.callback.OnClickListener;

public class LayoutDialogNoAdBindingImpl extends LayoutDialogNoAdBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that carries no binding expression to its slot in the bindings array.
     * Slots 0 to 3 are absent here, so mapBindings finds those views by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.scrollable, 5);
        sViewsWithIds.put(R.id.textView9, 6);
        sViewsWithIds.put(R.id.tvConsentHead, 7);
        sViewsWithIds.put(R.id.tv_no_ad_price, 8);
        sViewsWithIds.put(R.id.footer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Bit 0x1 marks a changed click handler and bit 0x2 a full rebind. The starting value -1 sets
     * every bit until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public LayoutDialogNoAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9, matching the highest index 9 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDialogNoAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The views in slots 0 to 3 were located by tag, so their tags are cleared once mapping is
        // done.
        this.btClose.setTag(null);
        this.btNoAdViewMore.setTag(null);
        this.btRemoveAds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 3);
        // The ids 1, 2 and 3 are the sourceId cases of _internalCallbackOnClick. executeBindings
        // puts id 1 on btClose, id 2 on btRemoveAds and id 3 on btNoAdViewMore.
        mCallback12 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // variable id 1 is clickHandler
        if (1 == variableId) {
            setClickHandler((documents.appFlaws.listeners.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable documents.appFlaws.listeners.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // After the first pass this leaves only 0x1 set, so executeBindings attaches nothing.
            // A new handler still works because each callback reads mClickHandler at click time.
            // For example, if handler A is bound and then B is set, the next btClose click calls
            // B.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means a handler set during this pass raises a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;

        // Listeners are attached only when the full-rebind bit is set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btClose.setOnClickListener(mCallback12);
            this.btNoAdViewMore.setOnClickListener(mCallback14);
            this.btRemoveAds.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All cases forward in the same way, so the handler has to tell the buttons apart by the
        // view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
