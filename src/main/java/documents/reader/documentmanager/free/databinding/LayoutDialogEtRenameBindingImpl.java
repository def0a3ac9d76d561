/*
 * Binds the rename dialog layout, which has no binding expressions. The root CardView fills slot
 * 0, and the five child views come from sViewsWithIds in slots 1 to 5. setClickHandler only stores
 * the handler: it sets no dirty bit, sends no notification and asks for no rebind. executeBindings
 * only clears the flags, so no view listener is set here, and any caller that wants the handler
 * must read it with getClickHandler.
 */
package documents.reader.documentmanager.free.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.R;

public class LayoutDialogEtRenameBindingImpl extends LayoutDialogEtRenameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the private constructor reads.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.textView1, 2);
        sViewsWithIds.put(R.id.et_fileName, 3);
        sViewsWithIds.put(R.id.bt_cancel, 4);
        sViewsWithIds.put(R.id.bt_rename, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LayoutDialogEtRenameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDialogEtRenameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The argument order follows the base constructor: bt_cancel is slot 4, bt_rename slot 5,
        // et_fileName slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root CardView is kept privately because the base class has no field for it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 and requesting a rebind only leads to executeBindings clearing the
                // flags, which makes hasPendingBindings false afterward.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
         boolean variableSet = true;
        // Only variable id 1 is accepted; a non-matching value type fails the cast with
        // ClassCastException.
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
        // No dirty bit or rebind follows, so hasPendingBindings does not change after this call.
        this.mClickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass only resets the flags and leaves the views
        // untouched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
