/*
 * Function called with each state value. For an ErrorModel, it shows the error message in a short
 * Snackbar attached to a parent found by walking up from the fragment's root view; for any other
 * value, it does nothing. The walk stops at the first CoordinatorLayout or at the content frame,
 * and otherwise keeps the outermost FrameLayout it passed. The handler then reads two theme
 * attributes to choose a snackbar layout, builds the Snackbar and sets its message text directly.
 */
package app.fragment.actions;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.fenvatra.tool.proxy.model.ErrorModel;
import com.fenvatra.tool.proxy.model.StateModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorSnackbarHandler extends Lambda implements Function1 {
    public final BindingFragment<?> fragment;

    @Override
    public final Object invoke(Object value) {
        StateModel model = (StateModel) value;
        if (model instanceof ErrorModel) {
            // requireView throws if the fragment has no view when the state arrives.
            View view = this.fragment.requireView();
            String message = ((ErrorModel) model).getMsg();
            // Both attributes must resolve in the current theme for the first layout to be chosen.
            int[] styleAttributes = {com.hub.key.fast.vpn.R.attr.snackbarButtonStyle, com.hub.key.fast.vpn.R.attr.snackbarTextViewStyle};

            // Find the parent a snackbar attaches to: a CoordinatorLayout, else the content frame,
            // else the outermost FrameLayout
            ViewGroup parentGroup = null;
            do {
                if (view instanceof CoordinatorLayout) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        parentGroup = (ViewGroup) view;
                        break;
                    }
                    // A FrameLayout that is not the content frame is remembered, but the walk goes
                    // on, so a higher FrameLayout replaces it. Example: a root FrameLayout inside
                    // another FrameLayout, with no content frame above, ends with the outer one.
                    parentGroup = (ViewGroup) view;
                }
                ViewParent parent = view.getParent();
                // The loop ends when a parent is not a View.
                view = parent instanceof View ? (View) parent : null;
            } while (view != null);

            // Reached only when neither the view nor any ancestor is a CoordinatorLayout or a
            // FrameLayout.
            if (parentGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

            Context context = parentGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray attributes = context.obtainStyledAttributes(styleAttributes);
            // -1 marks an attribute that the theme does not define.
            int firstStyleId = attributes.getResourceId(0, -1);
            int secondStyleId = attributes.getResourceId(1, -1);
            attributes.recycle();
            int layoutId = firstStyleId != -1 && secondStyleId != -1
                    ? com.hub.key.fast.vpn.R.layout.mtrl_layout_snackbar_include
                    : com.hub.key.fast.vpn.R.layout.design_layout_snackbar_include;
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layoutId, parentGroup, false);
            Snackbar snackbar = Snackbar.make(parentGroup, message, Snackbar.LENGTH_SHORT);
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setText(message);
            snackbar.setDuration(Snackbar.LENGTH_SHORT);

            snackbar.show();
        }

        // Non-error states reach here without any UI change.
        return Unit.INSTANCE;
    }

    public ErrorSnackbarHandler(BindingFragment<?> fragment) {
        super(1);
        this.fragment = fragment;
    }
}
