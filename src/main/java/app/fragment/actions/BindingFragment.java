/*
 * Base fragment that inflates its view binding once and keeps the root view when the view is
 * re-created. onCreateView inflates through createBinding only while rootView is null. The first
 * onViewCreated sizes the status-bar spacer, runs setupViews and then stores rootView, so later
 * onCreateView calls return the cached root and setup is not repeated. Separately from that cache,
 * every onViewCreated subscribes to the view model's state LiveData, if there is one, to show
 * error snackbars.
 */
package app.fragment.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import app.AppContextProvider;
import androidx.viewbinding.ViewBinding;
import runtime.Checks;
import viewmodel.Presenter;

public abstract class BindingFragment<VB extends ViewBinding> extends androidx.fragment.app.Fragment {
    /**
     * Set in onCreateView; reading it through getViewBinding before that point throws.
     */
    public VB viewBinding;
    /**
     * Null until the first onViewCreated finishes setup; once set, onCreateView returns it instead
     * of inflating again.
     */
    public View rootView;

    public abstract void setupViews(VB binding);

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Id of a view to size to the status bar height, or null to skip that step.
     */
    public abstract Integer getStatusViewId();

    /**
     * May return null, in which case no state observer is registered.
     */
    public abstract Presenter getViewModel();

    public final VB getViewBinding() {
        VB binding = this.viewBinding;
        if (binding == null) {
            Checks.throwUninitialized("mViewBinding");
            throw null;
        }

        return binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        Presenter viewModel = this.getViewModel();
        if (viewModel != null) {
            // stateLiveData wraps another LiveData; if the inner value is null, nothing is
            // observed.
            LiveData state = viewModel.stateLiveData.getValue();
            if (state != null) {
                 FunctionObserver observer = new FunctionObserver(new ErrorSnackbarHandler(this));
                // Bound to the view lifecycle owner, so each re-created view gets a fresh observer
                // tied to that view's lifetime rather than the fragment's.
                state.observe(this.getViewLifecycleOwner(), observer);
            }
        }

        // Runs only on the first pass, because a cached root has already been set up.
        if (this.rootView == null) {
            Integer statusViewId = this.getStatusViewId();
            if (statusViewId != null) {
                 View statusView = this.getViewBinding().getRoot().findViewById(statusViewId.intValue());
                Checks.checkExpression(statusView, "statusView");

                 // Give the placeholder view the height of the system status bar
                 ViewGroup.LayoutParams params = statusView.getLayoutParams();
                 // Resolved by name through the app-wide context's resources, not the fragment's
                 // own.
                 int identifier = AppContextProvider.get()
                        .getResources()
                        .getIdentifier("status_bar_height", "dimen", "android");
                 int statusBarHeight = AppContextProvider.get()
                        .getResources()
                        .getDimensionPixelSize(identifier);

                params.height = statusBarHeight;
                statusView.setLayoutParams(params);
            }

            this.setupViews(this.getViewBinding());
            // Assigned last, so if setupViews throws, rootView stays null and the next
            // onCreateView inflates and sets up again.
            this.rootView = this.getViewBinding().getRoot();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameter(inflater, "inflater");
        View root = this.rootView;
        // First creation: inflate and store the binding. After that, the stored root is returned
        // unchanged.
        if (root == null) {
            VB binding = this.createBinding(inflater, container);
            Checks.checkParameter(binding, "<set-?>");
            this.viewBinding = binding;
            root = this.getViewBinding().getRoot();
        }

        return root;
    }
}
