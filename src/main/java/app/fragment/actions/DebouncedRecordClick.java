/*
 * Click listener whose only effect is to store the click time for its target's id in
 * ClickTracker's shared table, and only when more than 300 ms have passed since the stored time.
 */
package app.fragment.actions;

import android.view.View;

import util.ClickTracker;

public final class DebouncedRecordClick implements View.OnClickListener {
    public final View target;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks on the same view within 300 ms
        long lastClick = ClickTracker.getClickTimes().get(this.target.getId(), 0L);
        // Other debounced listeners read this table, so a click recorded here also starts their
        // window for the same id.
        if (now - lastClick > 300L) {
            ClickTracker.getClickTimes().put(this.target.getId(), now);
        }
    }

    public DebouncedRecordClick(View target) {
        this.target = target;
    }
}
