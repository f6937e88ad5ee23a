package app.fragment.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.mirevel.AdConfigRegistry;
import com.hub.key.fast.vpn.R;
import com.fenvatra.tool.proxy.main.fragment.PowerStateFragment;
import util.ClickTracker;

public final class DebouncedClickListener implements View.OnClickListener {
    public final PowerStateFragment fragment;
    public final View view;

    public DebouncedClickListener(AppCompatImageView appCompatImageView, PowerStateFragment powerStateFragment) {
        this.view = appCompatImageView;
        this.fragment = powerStateFragment;
    }

    @Override
    public final void onClick(View view) {
        // Times are keyed by the stored view's id, not the clicked view, so views sharing an id
        // share one window.
        long currentTime = System.currentTimeMillis();
        // Ignore clicks within 300 ms of the last accepted one.
        if (currentTime - ClickTracker.clickTimes().get(this.view.getId(), 0L) > 300) {
            ClickTracker.clickTimes().put(this.view.getId(), currentTime);
            AdConfigRegistry.finishInterstitialAd.showAd(this.fragment.O(), null);
            a0.a_2.r(this.fragment).k(R.id.fragment_vpn, false);
        }
    }
}
