/*
 * Menu-item handler on the VPN screen. After a 300 ms per-view debounce, it closes the menu popup
 * and opens the store listing for this app's own package through an ACTION_VIEW intent.
 */
package app.fragment.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseLongArray;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import app.AppContextProvider;
import util.ClickTracker;
import kotlin.jvm.internal.Intrinsics;

public final class OpenStoreClickListener implements View.OnClickListener {
    public final View view;
    public final PowerVPNFragment fragment;

    public OpenStoreClickListener(AppCompatTextView appCompatTextView, PowerVPNFragment powerVPNFragment) {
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
            // The accepted tap's time is stored before any other work, so a tap within the next
            // 300 ms is dropped even if a later step throws.
            ClickTracker.getClickTimes().put(view2.getId(), currentTimeMillis);
            PowerVPNFragment powerVPNFragment = fragment;
            PopupWindow popupWindow = powerVPNFragment.menuPopup;
            // menuPopup must be set before any tap; if it is not, this throws Kotlin's
            // uninitialized-property exception under the name menuPop.
            if (popupWindow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuPop");
                throw null;
            }
            popupWindow.dismiss();
            Uri parse = Uri.parse("market://details?id=" + AppContextProvider.get().getPackageName());
            Intrinsics.checkNotNullExpressionValue(parse, "parse(\"market://details?\u2026werContext.packageName}\")");
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
            Context context = powerVPNFragment.getActivity();
            // If the fragment is detached, getActivity returns null and only the popup dismissal
            // takes effect.
            if (context != null) {
                // With no app-store application to take the link, the tap does nothing more.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        }
    }
}
