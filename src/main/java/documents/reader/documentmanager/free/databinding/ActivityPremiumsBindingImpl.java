/*
 * Fills the premiums binding. The constructor maps eleven views, clears tags on the root, the
 * close button and the restore text, and builds two listeners that pass clicks to the current
 * click handler. Two dirty bits track work: 0x1 when the handler changes and 0x2 when everything
 * is invalidated, and only 0x2 makes executeBindings attach the listeners. Because the listeners
 * look up mClickHandler at click time, replacing the handler needs no new listener assignment.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import documents.reader.documentmanager.free.generated.callback.OnClickListener;

public class ActivityPremiumsBindingImpl extends ActivityPremiumsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs fill indexes 3 to 10. Index 0 is the root CoordinatorLayout, 1 is
        // tvRestoreManageSubs and 2 is btClose, and these three are found by their tags.
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.root_content_all_planes, 3);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.iv_header, 4);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.tv_header, 5);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.rootView_tab, 6);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.tabs, 7);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.view_pager, 8);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.loading_bar, 9);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.tv_sub_policy, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityPremiumsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: three tagged views plus eight with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the base constructor's argument order, bindings[2] becomes btClose and
        // bindings[1] becomes tvRestoreManageSubs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.btClose.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRestoreManageSubs.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value with 0x2, so the first pass attaches both
        // listeners.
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
        // 1 is the id of the clickHandler variable
        if (1 == variableId) {
            // Throws ClassCastException for an object of another type; null clears the handler.
            setClickHandler((documents.appFlaws.listeners.OnClickListener) variable);
        }
        else {
            // Ids other than 1 return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable documents.appFlaws.listeners.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 has no effect in executeBindings. For example, flags of 0x1 alone leave both
            // listeners as they are, and the new handler is reached through them at the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the clickHandler property id, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields (the 0 passed to the base constructor), so every change is
        // reported as not needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock, so bits set by another thread after this point
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
        // Only invalidateAll sets 0x2, so listeners are attached only after a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btClose.setOnClickListener(mCallback20);
            this.tvRestoreManageSubs.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the restore text and id 2 the close button; both pass the clicked view to the
        // same handler.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean clickHandlerJavaLangObjectNull = false;
                documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // The handler that is tested is the same local copy that is called; with no
                // handler set, the click does nothing.
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean clickHandlerJavaLangObjectNull = false;
                documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
