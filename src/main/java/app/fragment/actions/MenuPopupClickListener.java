/*
 * Click handler for the menu icon that, after a 300 ms per-view debounce, opens the fragment's
 * menu popup as a dropdown anchored under the binding's vpnMenu view. The debounce reads and
 * writes the shared ClickTracker time table keyed by the stored view's id, not by the id of the
 * view passed to onClick.
 */
package app.fragment.actions;

import android.util.SparseLongArray;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import util.ClickTracker;
import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;
import com.hub.key.fast.vpn.databinding.FragmentPowerVpnBinding;
import runtime.Checks;

public final class MenuPopupClickListener
        implements View.OnClickListener {
    public final FragmentPowerVpnBinding binding;
    public final PowerVPNFragment fragment;
    public final View view;

    public MenuPopupClickListener(
            AppCompatImageView appCompatImageView , PowerVPNFragment fragment , FragmentPowerVpnBinding fragmentPowerVpnBinding) {
        this.view = appCompatImageView;
        this.fragment = fragment;
        this.binding = fragmentPowerVpnBinding;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        SparseLongArray lastClicks = ClickTracker.getClickTimes();
        View target = this.view;
        // ignore repeated clicks within 300 ms
        if (currentTimeMillis - lastClicks.get(target.getId(), 0) > 300L) {
            // A missing entry reads as 0, so a first click passes; e.g. last click at 1000 and now
            // 1250 gives 250 and is dropped, while now 1400 gives 400, goes through and is
            // recorded before the popup opens.
            ClickTracker.getClickTimes().put(target.getId(), currentTimeMillis);
            PopupWindow popupWindow = this.fragment.menuPopup;
            if (popupWindow != null) {
                popupWindow.showAsDropDown(this.binding.vpnMenu);
            } else {
                Checks.throwUninitialized("menuPop");
                throw null;
            }
        }
    }
}
