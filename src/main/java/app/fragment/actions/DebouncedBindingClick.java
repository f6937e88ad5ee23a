/*
 * Click listener that forwards a click to the binding's imageState view. It drops clicks that come
 * 300 ms or less after the last accepted click, with times kept in ClickTracker's shared table
 * keyed by the target's view id, so listeners on views with the same id share one window.
 */
package app.fragment.actions;

import android.view.View;

import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import util.ClickTracker;

public final class DebouncedBindingClick implements View.OnClickListener {
    public final View target;
    public final FragmentPowerVpnBinding binding;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks on the same view within 300 ms
        long lastClick = ClickTracker.getClickTimes().get(this.target.getId(), 0L);
        // Example: last accepted at 1000 and now 1300 gives 300, which is not above 300, so the
        // click is ignored; at 1301 it passes. A missing entry reads as 0, so the first click
        // always passes.
        if (now - lastClick > 300L) {
            ClickTracker.getClickTimes().put(this.target.getId(), now);
            this.binding.imageState.callOnClick();
        }
    }

    public DebouncedBindingClick(View target, FragmentPowerVpnBinding binding) {
        this.target = target;
        this.binding = binding;
    }
}
