package documents.mylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import documents.mylibrary.BR;

/**
 * Binds one language row: the name and tick come from the model, a click on the row reports the
 * holder and a click on the radio button reports the view and the model.
 */
public class ItemViewLanguageBindingImpl extends ItemViewLanguageBinding implements documents.mylibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id carries a binding expression, so all are found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemViewLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus tvName (1) and cbLanguage (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemViewLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cbLanguage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new documents.mylibrary.generated.callback.OnClickListener(this, 1);
        mCallback2 = new documents.mylibrary.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks tested in executeBindings (0x9 and 0x8).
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((documents.appFlaws.models.ModelLanguage) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((documents.appFlaws.adapters.AdapterLanguage.ViewHolder) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((documents.appFlaws.listeners.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable documents.appFlaws.models.ModelLanguage Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable documents.appFlaws.adapters.AdapterLanguage.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // No mask tests 0x2. The row click reads the holder when it arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable documents.appFlaws.listeners.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No mask tests 0x4 either. The listener is read at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        documents.appFlaws.models.ModelLanguage model = mModel;
        // model.langName
        java.lang.String modelLangName = null;
        // model.isSelected
        boolean modelIsSelected = false;

        // 0x9 means the model changed (0x1) or a full invalidate happened (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model the name is null and the row is not ticked.
                if (model != null) {
                    // read model.langName
                    modelLangName = model.getLangName();
                    // read model.isSelected
                    modelIsSelected = model.isSelected();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbLanguage, modelIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelLangName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached on a full invalidate only. They forward to whichever listener is current.
            this.cbLanguage.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewHolder
                documents.appFlaws.adapters.AdapterLanguage.ViewHolder viewHolder = mViewHolder;
                // itemClickListener
                documents.appFlaws.listeners.ItemClickListener itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {



                    itemClickListener.onItemClick(viewHolder);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                documents.appFlaws.models.ModelLanguage model = mModel;
                // itemClickListener
                documents.appFlaws.listeners.ItemClickListener itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {



                    itemClickListener.onItemCheckBoxClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
