/*
 * Binds the home screen layout: it maps the inflated views into an array, hands them to the
 * ActivityHomeBinding base, and wires two click listeners that pass clicks on to whatever click
 * handler is currently set. A long of dirty flags records what needs rebinding. Setters and
 * invalidateAll set bits and request a rebind, and executeBindings later reads and clears them
 * under the same lock. The included content-home binding is treated as a child: it is invalidated,
 * given the lifecycle owner, checked for pending work and executed along with this binding.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import documents.reader.documentmanager.free.generated.callback.OnClickListener;

public class ActivityHomeBindingImpl extends ActivityHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the 14 passed to mapBindings; the view at index 1 holds the include
        // of layout_content_home, whose own binding is stored at index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_content_home"},
            new int[] {4},
            new int[] {documents.reader.documentmanager.free.R.layout.layout_content_home});
        // Views located by ID fill indexes 5 to 13; indexes 0 to 3 are filled from tagged views,
        // whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.toolbar, 5);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.cv_header, 6);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.progressBar, 7);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.tv_storage_free_val, 8);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.tv_storage_free, 9);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.iv_refresh, 10);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.height_view_content, 11);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.banner_main, 12);
        sViewsWithIds.put(documents.reader.documentmanager.free.R.id.navigationView, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Both listeners are built once in the constructor and keep pointing at this object, so they
     * stay valid when the click handler changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 14-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included contentHome binding is local
        // field 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (documents.reader.documentmanager.free.databinding.LayoutContentHomeBinding) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.navigation.NavigationView) bindings[13]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.btRefresh.setTag(null);
        this.btnFavFiles.setTag(null);
        // Registering the included binding lets its changes and rebinds reach this binding.
        setContainedBinding(this.contentHome);
        this.drawerLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        // Replaces the all-ones starting flags with only 0x4, so the first executeBindings
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped;
                // executeBindings acts only on 0x4 anyway.
                mDirtyFlags = 0x4L;
        }
        contentHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked outside the lock; pending work there counts as pending
        // here.
        if (contentHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the clickHandler variable
        if (1 == variableId) {
            // A value of another type throws ClassCastException; null is accepted and clears the
            // handler.
            setClickHandler((documents.appFlaws.listeners.OnClickListener) variable);
        }
        else {
            // Any id other than 1 is reported as not handled, so the caller can try elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable documents.appFlaws.listeners.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 marks the handler as changed, but executeBindings does no work for it. The
            // listeners read mClickHandler on each click, so a new handler takes effect at the
            // next click without rebinding.
            mDirtyFlags |= 0x2L;
        }
        // 1 is the id of the clickHandler property, the same id checked in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentHome((documents.reader.documentmanager.free.databinding.LayoutContentHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentHome(documents.reader.documentmanager.free.databinding.LayoutContentHomeBinding ContentHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only change id 0 on the included binding sets bit 0x1; returning true tells
                    // the caller a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset in one locked step, so a bit set by another thread after
            // this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
        // Listeners are attached only after invalidateAll; for example, flags of 0x2 from
        // setClickHandler alone skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btRefresh.setOnClickListener(mCallback10);
            this.btnFavFiles.setOnClickListener(mCallback11);
        }
        // The included binding runs its own pending bindings after this one's.
        executeBindingsOn(contentHome);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the listener set on btRefresh and id 2 the one on btnFavFiles; both pass
        // the clicked view to the same handler.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean clickHandlerJavaLangObjectNull = false;
                documents.appFlaws.listeners.OnClickListener clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // With no handler set, the click is ignored; the check and the call both use the
                // local copy, so they always see the same handler.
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
                    // This is the same forwarding as case 1; the handler tells the two buttons
                    // apart by the view it receives.
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentHome
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
