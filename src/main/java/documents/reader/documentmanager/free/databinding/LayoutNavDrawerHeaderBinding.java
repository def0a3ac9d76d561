/*
 * Gives typed access to the nav drawer header's title text and divider view. inflate always
 * inflates without attaching and then adds the root to the parent itself if asked. bind looks up
 * each required child by id and fails on the first one that is missing, so a returned binding has
 * both fields set.
 */
package documents.reader.documentmanager.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import documents.reader.documentmanager.free.R;

public final class LayoutNavDrawerHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final View lineView;

    private LayoutNavDrawerHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerTitle, @NonNull View lineView) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still uses the parent for layout parameters but leaves attaching to
        // addView below. attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_nav_drawer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavDrawerHeaderBinding bind(@NonNull View rootView) {
        // id holds the view that was last looked up, so a missing one can be reported
        int id;
        // For example, a header lacking line_view breaks out with id set to R.id.line_view, and
        // the exception message names that id.
        missingId: {
            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new LayoutNavDrawerHeaderBinding((ConstraintLayout) rootView, headerTitle,
                    lineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
