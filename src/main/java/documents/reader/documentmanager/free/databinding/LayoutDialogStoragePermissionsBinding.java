/*
 * Holds the views of the storage-permission dialog layout. It has no bindable variables, so the
 * binding only supplies these view references. The static inflate and bind methods all resolve to
 * layout_dialog_storage_permissions and return this binding type. Because the class is abstract,
 * the instances they return are created by a subclass through the protected constructor.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import documents.reader.documentmanager.free.R;

public abstract class LayoutDialogStoragePermissionsBinding extends ViewDataBinding {

    // field name
    public final AppCompatButton btnAllow;
    public final AppCompatButton btnDeny;
    public final ImageView ivHeader;
    public final ScrollView scrollable;
    public final TextView tvHeading;
    public final TextView tvMsg;

    /**
     * Stores each view argument in the public field of the same name. _localFieldCount tells the
     * base class how many observable fields the subclass tracks.
     */
    protected LayoutDialogStoragePermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnAllow
        , AppCompatButton btnDeny
        , ImageView ivHeader
        , ScrollView scrollable
        , TextView tvHeading
        , TextView tvMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllow = btnAllow;
        this.btnDeny = btnDeny;
        this.ivHeader = ivHeader;
        this.scrollable = scrollable;
        this.tvHeading = tvHeading;
        this.tvMsg = tvMsg;
    }

    @NonNull
    public static LayoutDialogStoragePermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. The overloads that take a component explicitly
        // are deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogStoragePermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding created for it.
        return ((LayoutDialogStoragePermissionsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_storage_permissions, root, attachToRoot, component));
    }
    @NonNull
    public static LayoutDialogStoragePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogStoragePermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller places the root view itself.
        return ((LayoutDialogStoragePermissionsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_storage_permissions, null, false, component));
    }
    public static LayoutDialogStoragePermissionsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDialogStoragePermissionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for a view that was already inflated from this layout.
        return (LayoutDialogStoragePermissionsBinding)bind(component, view, R.layout.layout_dialog_storage_permissions);
    }
}
