/*
 * Handles taps on a scan text view: after a per-view debounce it launches VpnLifecycleNavCoroutine
 * in the VPN fragment's lifecycle scope.
 */
package app.fragment.actions;

import android.util.SparseLongArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import util.ClickTracker;
import launcher.CoroutineLauncher;
import lifecycle.LifecycleScopes;

public final class DebouncedScanClickListener implements View.OnClickListener {
    public final View view;
    public final PowerVPNFragment fragment;

    public DebouncedScanClickListener(AppCompatTextView appCompatTextView, PowerVPNFragment powerVPNFragment) {
        this.view = appCompatTextView;
        this.fragment = powerVPNFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        SparseLongArray sparseLongArray = ClickTracker.getClickTimes();
        View view2 = this.view;
        // Taps within 300 ms of the last accepted one are ignored.
        if (currentTimeMillis - sparseLongArray.get(view2.getId(), 0L) > 300) {
            ClickTracker.getClickTimes().put(view2.getId(), currentTimeMillis);
            PowerVPNFragment powerVPNFragment = fragment;
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(powerVPNFragment), null, new VpnLifecycleNavCoroutine(powerVPNFragment, null, powerVPNFragment), 3);
        }
    }
}
