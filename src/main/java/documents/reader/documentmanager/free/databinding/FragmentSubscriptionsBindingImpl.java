/*
 * Binds the subscriptions layout to its view fields and wires the subscribe button. mapBindings
 * fills a seven-slot array, the constructor passes the views to FragmentSubscriptionsBinding, and
 * invalidateAll marks the first bind. mDirtyFlags is set under the object lock by the setters and
 * cleared by executeBindings, which attaches the button listener only on the invalidate bit. A
 * click goes through _internalCallbackOnClick to whichever click handler is set at that moment.
 */
package documents.reader.documentmanager.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.R;

public class FragmentSubscriptionsBindingImpl extends FragmentSubscriptionsBinding implements documents.reader.documentmanager.free.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are resolved by id; slot 0 (the root ConstraintLayout) and slot 1 (the
        // subscribe button) come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView_planes, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tv_no_subs_found, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.tv_product_free_trial, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public FragmentSubscriptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6, the highest being tv_product_free_trial.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the two tag-located views, leaving the id-mapped views untouched.
        this.btSubscribePlane.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new documents.reader.documentmanager.free.generated.callback.OnClickListener(this, 1);
        // Must follow the assignment of mCallback16, because the first executeBindings hands that
        // field to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with bit 0x2 alone.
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
        // Id 1 selects the click handler; unknown ids return false and leave all state unchanged.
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
            // Bit 0x1 alone triggers no view work, since the handler is read at click time rather
            // than copied into a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing together under the lock keeps any bit set by a concurrent
            // setter for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickHandler
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after construction the flags are 0x2, so the first pass attaches
            // mCallback16; a later setClickHandler leaves only 0x1, and the next pass skips this
            // line.
            this.btSubscribePlane.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set, a tap on the button does nothing.
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding watches no observable fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
