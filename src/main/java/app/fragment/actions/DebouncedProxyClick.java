/*
 * Click listener that forwards a click to the binding's imageState view, dropping clicks that come
 * 300 ms or less after the last accepted one for the same view id in ClickTracker's shared table.
 */
package app.fragment.actions;

import android.view.View;

import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import util.ClickTracker;

public final class DebouncedProxyClick implements View.OnClickListener {
    public final View target;
    public final FragmentPowerVpnBinding binding;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks on the same view within 300 ms
        long lastClick = ClickTracker.getClickTimes().get(this.target.getId(), 0L);
        // Example: stored 5000, now 5250 gives 250, so the click is ignored; at 5301 it passes and
        // 5301 becomes the new stored time.
        if (now - lastClick > 300L) {
            ClickTracker.getClickTimes().put(this.target.getId(), now);
            this.binding.imageState.callOnClick();
        }
    }

    public DebouncedProxyClick(View target, FragmentPowerVpnBinding binding) {
        this.target = target;
        this.binding = binding;
    }
}
