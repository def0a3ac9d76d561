/*
 * Wires the purchased-item dialog's two buttons to a single click handler using dirty-flag
 * rebinding. mapBindings fills a 7-slot view array that the constructor passes to the base class
 * as typed fields. Then two callbacks are created, one per button, and a full bind is scheduled.
 * executeBindings attaches those callbacks only on a full invalidation. A click reaches
 * _internalCallbackOnClick with its callback id and is forwarded to the handler stored at that
 * moment.
 */
package documents.reader.documentmanager.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import documents.reader.documentmanager.free.R;
import documents.reader.documentmanager.free.generated.callback.OnClickListener;

public class LayoutDialogItemPurchasedBindingImpl extends LayoutDialogItemPurchasedBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.scroll_bar, 4);
        sViewsWithIds.put(R.id.tv_h1, 5);
        sViewsWithIds.put(R.id.tv_h2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source ids 1 and 2 identify btGoHome and btManageSub when a click reaches
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;

    public LayoutDialogItemPurchasedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, two buttons and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDialogItemPurchasedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags these views carried for slot lookup, once each has become a field.
        this.btGoHome.setTag(null);
        this.btManageSub.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and is the only bit that executeBindings tests.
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
        // 1 is the only variable id this layout accepts; a wrong object type fails the cast, and
        // any other id returns false.
        if (1 == variableId) {
            setClickHandler((documents.appFlaws.listeners.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable documents.appFlaws.listeners.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so this schedules a pass that changes no
            // view; clicks still use the new handler because it is read at click time.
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
        synchronized(this) {
            // Taking and clearing the bits under one lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;

        // Example: the first bind after construction has flags 0x2, so both listeners are
        // attached; a later flag value of 0x1 alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btGoHome.setOnClickListener(mCallback23);
            this.btManageSub.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;


        // callback runs only for the two buttons and only when clickHandler was set
        if ((sourceId == 1 || sourceId == 2) && clickHandler != null) {

            // Both buttons reach the same onClick, so the handler must tell them apart by the view
            // it receives.
            clickHandler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
