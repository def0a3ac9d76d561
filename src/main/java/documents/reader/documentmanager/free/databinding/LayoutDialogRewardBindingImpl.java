/*
 * Wires the close button and the rewarded-ad button of the reward dialog to one data-binding click
 * handler. mapBindings gathers seven views, and the private constructor passes them to
 * LayoutDialogRewardBinding, with slot 0, the root, as rootViewContent. It then creates two click
 * callbacks. setClickHandler and invalidateAll mark bits in mDirtyFlags under synchronized(this)
 * and request a rebind. executeBindings clears those bits and attaches the callbacks, and
 * _internalCallbackOnClick forwards each click to the handler current at click time.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import documents.reader.documentmanager.free.R;
import documents.reader.documentmanager.free.generated.callback.OnClickListener;

public class LayoutDialogRewardBindingImpl extends LayoutDialogRewardBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 are looked up by id through this table. Slots 0 to 2 are left to their layout
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.scrollable, 5);
        sViewsWithIds.put(R.id.tvConsentHead, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * 0x1 flags a changed handler and 0x2 a full rebind. The constructor's invalidateAll turns the
     * initial all-ones value into 0x2.
     */
    private long mDirtyFlags = -1L;
    public LayoutDialogRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDialogRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slots 0 to 2 were found by tag, so those tags are cleared after mapping.
        this.btClose.setTag(null);
        this.btShowRewardedAd.setTag(null);
        this.rootViewContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        // mCallback2 carries sourceId 1 and goes on btClose. mCallback3 carries sourceId 2 and
        // goes on btShowRewardedAd.
        mCallback2 = new OnClickListener(this, 1);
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
            // True until the first executeBindings, since the flags start non-zero and only that
            // method resets them.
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
            // Only bit 0x1 changes, and executeBindings ignores it, so the stored handler is
            // picked up on the next click instead. For example, if handler A is bound and then B
            // is set, the next btClose click calls B.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock lets a handler set mid-pass raise a new bit and its
        // own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;

        if ((dirtyFlags & 0x2L) != 0) {
            this.btClose.setOnClickListener(mCallback2);
            this.btShowRewardedAd.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass the clicked view to the same onClick, so the handler tells the buttons
        // apart by that view.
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
        }
    }
}
