/*
 * Connects the file-info dialog's views to a ModelListFiles value and a click listener through a
 * bit set of dirty flags. mapBindings fills a 13-slot array from the view tree, and the
 * constructor hands those slots to the base class as typed fields. Each setter stores its value,
 * sets its own bit and requests a rebind. executeBindings then takes and clears the bits and
 * re-applies only the view updates that those bits select. A click on the rename button enters
 * through mCallback15 and reaches _internalCallbackOnClick, which forwards it to whatever handler
 * is stored at that moment.
 */
package documents.reader.documentmanager.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import documents.reader.documentmanager.free.R;
import documents.reader.documentmanager.free.generated.callback.OnClickListener;

public class LayoutDialogFileInfoBindingImpl extends LayoutDialogFileInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.infoHead, 5);
        sViewsWithIds.put(R.id.infoPath, 6);
        sViewsWithIds.put(R.id.infoName, 7);
        sViewsWithIds.put(R.id.infoMemeType, 8);
        sViewsWithIds.put(R.id.infoMemeType_val, 9);
        sViewsWithIds.put(R.id.infoSize, 10);
        sViewsWithIds.put(R.id.infoSize_val, 11);
        sViewsWithIds.put(R.id.infoModified, 12);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * Callback with source id 1, attached to the rename button when a full invalidation is bound.
     */
    private final android.view.View.OnClickListener mCallback15;

    public LayoutDialogFileInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size, one slot for each indexed view from 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutDialogFileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order: infoPathVal comes from slot 1, infoNameVal
        // from 2, infoModifiedVal from 3 and the button from 4. These indices must stay in step
        // with sViewsWithIds and the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags these views carried for slot lookup, now that each has been resolved
        // into a field.
        this.dialogBtnRename.setTag(null);
        this.infoModifiedVal.setTag(null);
        this.infoNameVal.setTag(null);
        this.infoPathVal.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Schedules the first bind with every block selected, which is what attaches the button
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies both masks used in
                // executeBindings, 0x5 and 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that the
            // constructor replaces with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is Mdoel and id 1 is ClickHandler. An object of the wrong type fails the
        // cast with ClassCastException, and any other id returns false without changing state.
        if (4 == variableId) {
            setMdoel((documents.reader.documentmanager.free.models.ModelListFiles) variable);
        }
        else if (1 == variableId) {
            setClickHandler((documents.appFlaws.listeners.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMdoel(@Nullable documents.reader.documentmanager.free.models.ModelListFiles Mdoel) {
        this.mMdoel = Mdoel;
        synchronized(this) {
            // Bit 0x1 falls only inside mask 0x5, so the text views refresh while the button
            // listener is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable documents.appFlaws.listeners.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so no view changes; the new handler
            // still works because clicks read mClickHandler when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under one lock means a setter running during the bind
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String mdoelFilePath = null;
        String mdoelLastModified = null;
        String mdoelFileName = null;
        documents.reader.documentmanager.free.models.ModelListFiles mdoel = mMdoel;
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;

        // Example: after setMdoel the flags are 0x1, and 0x1 & 0x5 = 1, so the getters run; after
        // only setClickHandler the flags are 0x2, and 0x2 & 0x5 = 0, so they are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null mdoel all three strings stay null, and null is what the text views
                // receive.
                if (mdoel != null) {
                    // read mdoel.filePath
                    mdoelFilePath = mdoel.getFilePath();
                    // read mdoel.lastModified
                    mdoelLastModified = mdoel.getLastModified();
                    // read mdoel.fileName
                    mdoelFileName = mdoel.getFileName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The same callback object is reattached only on a full invalidation, since it never
            // depends on the handler's value.
            this.dialogBtnRename.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the modified, name and path value views get text here; infoMemeTypeVal and
            // infoSizeVal are not set by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoModifiedVal, mdoelLastModified);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoNameVal, mdoelFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoPathVal, mdoelFilePath);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;


        // callback runs only when clickHandler was set
        if (clickHandler != null) {

            // sourceId is not checked because this layout has a single callback, id 1; the clicked
            // view is passed through unchanged.
            clickHandler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mdoel
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
