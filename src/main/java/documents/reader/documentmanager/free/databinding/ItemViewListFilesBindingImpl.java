/*
 * Binds one file-list row to a ModelListFiles item, a view holder and an item click listener. The
 * row is a card with a select checkbox, an icon, a name, a date, a favourite checkbox and a more
 * button. Each setter stores its variable, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, copies model values into the
 * views and installs the listeners on a full refresh. Clicks return through numbered callback
 * objects to the two _internalCallback methods, which forward them with the current model to the
 * item click listener.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.R;
import documents.reader.documentmanager.free.models.ModelListFiles;

/**
 * Implementing both callback listener interfaces lets the five callback objects built in the
 * constructor report back here with their source id, which picks the listener method to call.
 */
public class ItemViewListFilesBindingImpl extends ItemViewListFilesBinding implements documents.reader.documentmanager.free.generated.callback.OnClickListener.Listener, documents.reader.documentmanager.free.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the inner constraint layout is found by its view id. mapBindings puts it in slot 7
        // of the returned array, and the private constructor casts that slot to the
        // ConstraintLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_item_view, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback5;
    /**
     * Runs when the favourite checkbox's checked state changes and copies the new state into the
     * bound model. With no model bound, the new state stays only in the checkbox. It is registered
     * on the checkbox during the full-refresh pass of executeBindings.
     */
    private androidx.databinding.InverseBindingListener checkboxFavandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.isFav()
            boolean modelIsFav = checkboxFav.isChecked();
            // model
            ModelListFiles model = mModel;
            // model != null
            if (model != null) {
                // model.setFav(in ModelListFiles)
                model.setFav(modelIsFav);
            }
        }
    };

    public ItemViewListFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, slots 0 to 7, matching the indexes the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemViewListFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // handle. Slot order: 6 more button, 5 favourite box, 1 select box, 7 inner layout, 2
        // icon, 4 date, 3 name; slot 0 is the root card.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnMore.setTag(null);
        this.checkboxFav.setTag(null);
        this.checkboxSelect.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFileDate.setTag(null);
        this.tvFileName.setTag(null);
        // Links the root view to this binding object, so later binding lookups on that view return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback8 = new documents.reader.documentmanager.free.generated.callback.OnClickListener(this, 5);
        mCallback6 = new documents.reader.documentmanager.free.generated.callback.OnClickListener(this, 3);
        mCallback4 = new documents.reader.documentmanager.free.generated.callback.OnClickListener(this, 1);
        mCallback7 = new documents.reader.documentmanager.free.generated.callback.OnClickListener(this, 4);
        mCallback5 = new documents.reader.documentmanager.free.generated.callback.OnLongClickListener(this, 2);
        // Sets the full-refresh bit so the first executeBindings both installs the listeners and
        // fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits. This is harmless because the
                // 0x9 mask used for view values also includes 0x8, so every view is refreshed
                // anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the view-holder and listener bits that
            // executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 7 and 2 are the variable ids of model, viewHolder and itemClickListener. Any
        // other id returns false, so the caller can tell that this layout has no such variable.
        if (5 == variableId) {
            setModel((documents.reader.documentmanager.free.models.ModelListFiles) variable);
        }
        else if (7 == variableId) {
            setViewHolder((documents.reader.documentmanager.free.adapters.AdapterListFiles.ViewHolder) variable);
        }
        else if (2 == variableId) {
            setItemClickListener((documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable documents.reader.documentmanager.free.models.ModelListFiles Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x9 mask, so the next executeBindings rewrites every
            // model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewHolder(@Nullable documents.reader.documentmanager.free.adapters.AdapterListFiles.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // No executeBindings mask tests bit 0x2, so a new view holder changes no view. The
            // card click handler reads mViewHolder only when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings either. The click handlers read
            // mItemClickListener at click time, so a new listener takes effect without any rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter running after this point
        // sets a fresh bit and asks for another pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLastModifiedGetValue = null;
        java.lang.String modelFileName = null;
        documents.reader.documentmanager.free.models.ModelListFiles model = mModel;
        documents.reader.documentmanager.free.adapters.AdapterListFiles.ViewHolder viewHolder = mViewHolder;
        documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener itemClickListener = mItemClickListener;
        int modelIconRes = 0;
        java.lang.String modelLastModifiedGetValueStringNull = null;
        boolean modelIsFav = false;
        boolean modelIsEmptyLastModifiedInt0 = false;
        boolean modelIsSelected = false;

        // 0x9 is the model bit 0x1 or the full-refresh bit 0x8. Example: after only setModel the
        // flags are 0x1, so the values are rewritten and the listeners are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model the locals keep their defaults: both boxes unchecked, icon
                // resource 0 and a null name. The date becomes "-----" because
                // TextUtils.isEmpty(null) is true.
                if (model != null) {
                    // read model.isFav()
                    modelIsFav = model.isFav();
                    // read model.getIconRes()
                    modelIconRes = model.getIconRes();
                    // read model.getLastModified()
                    modelLastModifiedGetValue = model.getLastModified();
                    // read model.isSelected()
                    modelIsSelected = model.isSelected();
                    // read model.getFileName()
                    modelFileName = model.getFileName();
                }


                // read TextUtils.isEmpty(model.getLastModified())
                modelIsEmptyLastModifiedInt0 = android.text.TextUtils.isEmpty(modelLastModifiedGetValue);
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsEmptyLastModifiedInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read TextUtils.isEmpty(model.getLastModified()) ? "-----" : model.getLastModified()
                modelLastModifiedGetValueStringNull = ((modelIsEmptyLastModifiedInt0) ? ("-----") : (modelLastModifiedGetValue));
        }
        // The listeners depend on no variable, since each callback reads the current listener and
        // model when fired. They are therefore attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnMore.setOnClickListener(mCallback8);
            this.checkboxFav.setOnClickListener(mCallback7);
            // The favourite box gets both a click listener and this inverse listener. Android's
            // CompoundButton toggles before calling its click listener, so the model is updated
            // before onItemFavClicked runs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxFav, null, checkboxFavandroidCheckedAttrChanged);
            this.checkboxSelect.setOnClickListener(mCallback6);
            this.mboundView0.setOnClickListener(mCallback4);
            this.mboundView0.setOnLongClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The library's setChecked changes the box only when the value differs. That keeps a
            // rebind from firing the inverse listener with an unchanged value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxFav, modelIsFav);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxSelect, modelIsSelected);
            this.imageView.setImageResource(modelIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileDate, modelLastModifiedGetValueStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, modelFileName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases cover the four click ids. The long-click id 2 is handled in the separate
        // long-click method.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // itemClickListener
                documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener itemClickListener = mItemClickListener;
                // model
                documents.reader.documentmanager.free.models.ModelListFiles model = mModel;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    // Passes the tapped more button and the current model, which may be null since
                    // only the listener is checked.
                    itemClickListener.onItemMoreClicked(callbackArg_0, model);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itemClickListener
                documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener itemClickListener = mItemClickListener;
                // model
                documents.reader.documentmanager.free.models.ModelListFiles model = mModel;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onItemSelectClicked(callbackArg_0, model);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewHolder
                documents.reader.documentmanager.free.adapters.AdapterListFiles.ViewHolder viewHolder = mViewHolder;
                // itemClickListener
                documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener itemClickListener = mItemClickListener;
                // model
                documents.reader.documentmanager.free.models.ModelListFiles model = mModel;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    // Unlike the other cases, the card click hands over the view holder instead of
                    // the clicked view.
                    itemClickListener.onItemClicked(viewHolder, model);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // itemClickListener
                documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener itemClickListener = mItemClickListener;
                // model
                documents.reader.documentmanager.free.models.ModelListFiles model = mModel;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onItemFavClicked(callbackArg_0, model);
                }
                break;
            }
        }
    }
    /**
     * Returns false when no listener is set, so the long press is reported as not consumed.
     * Otherwise the listener's result decides.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener itemClickListener = mItemClickListener;
        // model
        documents.reader.documentmanager.free.models.ModelListFiles model = mModel;
        // itemClickListener.onItemLongClicked(model)
        boolean itemClickListenerOnItemLongClickedModel = false;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListenerOnItemLongClickedModel = itemClickListener.onItemLongClicked(model);
        }
        return itemClickListenerOnItemLongClickedModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(model.getLastModified())
        flag 5 (0x20L): TextUtils.isEmpty(model.getLastModified())
    flag mapping end*/
}
