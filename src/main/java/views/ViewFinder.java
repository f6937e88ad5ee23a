/*
 * Exposes two Kotlin-side lookups to Java: the NavController that owns a fragment, and a child
 * view found by id under a root.
 */
package views;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

/** findNavController and findChildViewById for Java callers. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static NavController findNavController(Fragment fragment) {
        // Throws IllegalStateException when the fragment is not inside a navigation host.
        return NavHostFragment.findNavController(fragment);
    }

    public static View findChildView(View rootView, int id) {
        // Returns null when no view under the root has the id.
        return ViewBindings.findChildViewById(rootView, id);
    }
}
