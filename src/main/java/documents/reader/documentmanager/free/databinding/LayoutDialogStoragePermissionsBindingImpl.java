/*
 * Binds the storage-permission dialog layout: mapBindings finds the root and six views by id into
 * seven slots, the constructor passes them to the superclass, and invalidateAll starts a rebind
 * that only clears the dirty flag. Its one piece of shared state, mDirtyFlags, is read and written
 * under the binding's lock.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps views only. There are no variables or observed fields; the caller sets the button
 * listeners on btnAllow and btnDeny itself.
 */
public class LayoutDialogStoragePermissionsBindingImpl extends LayoutDialogStoragePermissionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 follow the order of these ids, and slot 0 is the root, so mapBindings is
        // asked for 7 slots, one more than the highest id slot.
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.iv_header, 1);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.tv_heading, 2);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.scrollable, 3);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.tv_msg, 4);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.btn_deny, 5);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.btn_allow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDialogStoragePermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDialogStoragePermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: the first
        // argument is slot 6 (btn_allow) and the second is slot 5 (btn_deny).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root has no field in the superclass, so it is kept here and its layout tag is
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so the flag is already set before any
        // rebind is scheduled.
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
        // Every id is reported as set, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
