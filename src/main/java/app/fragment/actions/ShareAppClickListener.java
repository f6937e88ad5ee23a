/*
 * Menu-item handler that, after a 300 ms per-view debounce, closes the menu popup and opens a
 * chooser to share a Play Store link to this app as plain text.
 */
package app.fragment.actions;

import android.content.Context;
import android.content.Intent;
import android.util.SparseLongArray;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvatra.tool.proxy.main.fragment.PowerVPNFragment;

import app.AppContextProvider;
import util.ClickTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareAppClickListener implements View.OnClickListener {
    public final View view;
    public final PowerVPNFragment fragment;

    public ShareAppClickListener(AppCompatTextView appCompatTextView, PowerVPNFragment powerVPNFragment) {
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
            PopupWindow popupWindow = powerVPNFragment.menuPopup;
            // A menuPopup that was never set throws Kotlin's uninitialized-property exception
            // under the name menuPop, before any intent is built.
            if (popupWindow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuPop");
                throw null;
            }
            popupWindow.dismiss();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The shared text is the Play Store details URL followed by the application context's
            // package name.
            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + AppContextProvider.get().getPackageName());
            Context context = powerVPNFragment.getActivity();
            // When the fragment is detached from its activity, the share step is skipped and only
            // the popup closes.
            if (context != null) {
                context.startActivity(Intent.createChooser(intent, "SHARE"));
            }
        }
    }
}
