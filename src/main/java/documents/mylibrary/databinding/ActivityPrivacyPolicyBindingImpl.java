/*
 * Binds the privacy-policy layout and routes clicks on the accept button, the decline button and
 * the link text to one nullable click handler. The three view listeners are fixed wrappers created
 * in the constructor, each carrying a source id. They are attached in executeBindings when bit 0x2
 * is dirty, and every click comes back through _internalCallbackOnClick, which looks up
 * mClickHandler at that moment. setClickHandler stores the handler, marks bit 0x1 and requests a
 * rebind, and all of these share mDirtyFlags under the instance lock.
 */
package documents.mylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import documents.mylibrary.BR;
import documents.mylibrary.R;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding implements documents.mylibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views without click wiring are listed here, at indexes 4 to 10. Indexes 1 to 3
        // (tvLink, btnPrivacyDecline, btnPrivacyAccept) are located by mapBindings through their
        // tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.iv_lock, 5);
        sViewsWithIds.put(R.id.textView6, 6);
        sViewsWithIds.put(R.id.textView7, 7);
        sViewsWithIds.put(R.id.textView8, 8);
        sViewsWithIds.put(R.id.textView9, 9);
        sViewsWithIds.put(R.id.checkboxConfirmPrivacy, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, three tagged views at 1 to 3 and the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.btnPrivacyAccept.setTag(null);
        this.btnPrivacyDecline.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new documents.mylibrary.generated.callback.OnClickListener(this, 3);
        // Each wrapper passes its source id back to _internalCallbackOnClick: 1 for tvLink, 2 for
        // btnPrivacyDecline and 3 for btnPrivacyAccept, as assigned in executeBindings.
        mCallback1 = new documents.mylibrary.generated.callback.OnClickListener(this, 1);
        mCallback2 = new documents.mylibrary.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the constant bindings, here the three click listeners.
                // invalidateAll leaves 0x1 clear because the handler itself needs no view update.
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
        // Only BR.clickHandler is accepted; any other id returns false and leaves the handler
        // untouched.
        if (BR.clickHandler == variableId) {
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
            // Marks bit 0x1, which executeBindings does not test, so a new handler re-attaches
            // nothing. Clicks still reach it because each callback reads mClickHandler when it
            // fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a bit set by another thread
        // during this pass survives for the next one. For example, right after construction the
        // copy is 0x2 and the listeners are set; after only setClickHandler it is 0x1 and nothing
        // below runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnPrivacyAccept.setOnClickListener(mCallback3);
            this.btnPrivacyDecline.setOnClickListener(mCallback2);
            this.tvLink.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id tells which view was clicked, though all three cases do the same thing:
        // read mClickHandler once into a local, null-check it and forward the clicked view to
        // onClick. With no handler set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ClickHandler
                documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
                // ClickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ClickHandler
                documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
                // ClickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ClickHandler
                documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
                // ClickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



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
