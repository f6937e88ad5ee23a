/*
 * Click listener that, at most once per 300 ms window for the target's view id, asks the
 * finishInterstitialAd entry in AdConfigRegistry to show with the fragment's activity. It then
 * pops the fragment's navigation back stack.
 */
package app.fragment.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.mirevel.AdConfigRegistry;
import com.fenvatra.tool.proxy.main.fragment.PowerPrivacyFragment;
import views.ViewFinder;
import util.ClickTracker;

public final class DebouncedPrivacyClick implements View.OnClickListener {
    public final View target;
    public final PowerPrivacyFragment fragment;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks on the same view within 300 ms
        long lastClick = ClickTracker.getClickTimes().get(this.target.getId(), 0L);
        if (now - lastClick > 300L) {
            ClickTracker.getClickTimes().put(this.target.getId(), now);
            PowerPrivacyFragment fragment = this.fragment;
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            // getActivity returns null when the fragment is not attached; the ad step is then
            // skipped, but the back-stack pop still runs.
            if (activity != null) {
                // The second argument is null, so showAd gets no follow-up action. popBackStack is
                // called as soon as showAd returns, not from a callback.
                AdConfigRegistry.finishInterstitialAd.showAd(activity, null);
            }

            ViewFinder.findNavController(fragment).popBackStack();
        }

    }

    public DebouncedPrivacyClick(AppCompatImageView target, PowerPrivacyFragment fragment) {
        this.target = target;
        this.fragment = fragment;
    }
}
