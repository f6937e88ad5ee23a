/*
 * Click listener on the dialog's image view. At most once per 300 ms window for the target's id,
 * it reports false through the fragment's onResult callback, if one is set, and then dismisses the
 * fragment. The callback is invoked before dismiss is called.
 */
package app.fragment.actions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function1;
import util.ClickTracker;

public final class DebouncedFragmentHideClick implements View.OnClickListener {
    public final View target;
    public final PowerDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks on the same view within 300 ms
        long lastClick = ClickTracker.getClickTimes().get(this.target.getId(), 0L);
        // The window is shared through ClickTracker by view id; the time is stored before acting,
        // so a second tap during the callback is dropped.
        if (now - lastClick > 300L) {
            ClickTracker.getClickTimes().put(this.target.getId(), now);
            Function1 callback = this.fragment.onResult;
            // With no callback set, nothing is reported, but the dialog is still dismissed.
            if (callback != null) {
                callback.invoke(false);
            }

            this.fragment.dismiss();
        }

    }

    public DebouncedFragmentHideClick(AppCompatImageView target, PowerDialogFragment fragment) {
        this.target = target;
        this.fragment = fragment;
    }
}
