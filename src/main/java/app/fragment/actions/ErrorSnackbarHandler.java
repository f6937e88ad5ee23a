package app.fragment.actions;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.fenvatra.tool.proxy.model.ErrorModel;
import com.fenvatra.tool.proxy.model.StateModel;

import base.Unit;
import binding.ViewBindingHolder;
import functions.FunctionBase;
import runtime.LambdaBase;

/**
 * Observer callback that shows the message of an ErrorModel state in a snackbar; any other state
 * is ignored.
 */
public final class ErrorSnackbarHandler extends LambdaBase implements FunctionBase {
    public final BindingFragment<ViewBindingHolder> fragment;

    @Override
    public final Object invoke(Object value) {
        StateModel model = (StateModel) value;
        if (model instanceof ErrorModel) {
            View view = this.fragment.R();
            String message = ((ErrorModel) model).getMsg();
            int[] styleAttributes = Snackbar.z;

            // Find the parent a snackbar attaches to: a CoordinatorLayout, else the content frame,
            // else the outermost FrameLayout
            ViewGroup parentGroup = null;
            // A CoordinatorLayout or the content frame ends the walk at once. Any other
            // FrameLayout only records a candidate, and a higher one replaces it.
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
                    parentGroup = (ViewGroup) view;
                }
                ViewParent parent = view.getParent();
                // The walk stops when the parent is null or is not a View.
                view = parent instanceof View ? (View) parent : null;
            } while (view != null);

            // No CoordinatorLayout or FrameLayout above the view; the exception leaves the
            // observer call.
            if (parentGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

            Context context = parentGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Both attributes are read by index 0 and 1. -1 means the theme does not resolve them.
            // The TypedArray is recycled right after reading.
            TypedArray attributes = context.obtainStyledAttributes(styleAttributes);
            int firstStyleId = attributes.getResourceId(0, -1);
            int secondStyleId = attributes.getResourceId(1, -1);
            attributes.recycle();
            // The mtrl layout is used only when both attributes resolve; if either is missing, the
            // design layout is used.
            int layoutId = firstStyleId != -1 && secondStyleId != -1
                    ? com.hub.key.fast.vpn.R.layout.mtrl_layout_snackbar_include
                    : com.hub.key.fast.vpn.R.layout.design_layout_snackbar_include;
            // Inflated with attachToRoot false, so inflation does not add the view to parentGroup.
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layoutId, parentGroup, false);
            Snackbar snackbar = new Snackbar(context, parentGroup, content, content);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);
            snackbar.k = -1;

            // Queue the snackbar with the snackbar manager
            com.google.android.material.snackbar.g_2 manager = com.google.android.material.snackbar.g_2.b();
            int duration = snackbar.g();
            BaseTransientBottomBar$c callback = snackbar.s;
            // Every read and write of manager state below happens while holding manager.a.
            synchronized (manager.a) {
                // When manager.c(callback) is true, the current entry takes the new duration. Its
                // messages on manager.b are removed before manager.f runs.
                if (manager.c(callback)) {
                    com.google.android.material.snackbar.g_2.c_2 current = manager.c;
                    current.b = duration;
                    manager.b.removeCallbacksAndMessages(current);
                    manager.f(manager.c);
                } else {
                    com.google.android.material.snackbar.g_2.c_2 next = manager.d;
                    // A pending entry for the same callback instance is reused with the new
                    // duration rather than replaced.
                    if (next != null && callback != null && next.a.get() == callback) {
                        manager.d.b = duration;
                    } else {
                        manager.d = new com.google.android.material.snackbar.g_2.c_2(duration, callback);
                    }
                    com.google.android.material.snackbar.g_2.c_2 current = manager.c;
                    // With no current entry, or when manager.a(current, 4) returns false, the
                    // pending entry becomes current and the pending slot is cleared.
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null;
                        com.google.android.material.snackbar.g_2.c_2 queued = manager.d;
                        if (queued != null) {
                            manager.c = queued;
                            manager.d = null;
                            com.google.android.material.snackbar.g_2.b_2 queuedCallback = queued.a.get();
                            if (queuedCallback != null) {
                                queuedCallback.b();
                            } else {
                                // When the callback is null, current is reset so no entry stays
                                // marked current.
                                manager.c = null;
                            }
                        }
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    public ErrorSnackbarHandler(BindingFragment<ViewBindingHolder> fragment) {
        super(1);
        this.fragment = fragment;
    }
}
