/*
 * Back-press handler in the form of a one-argument function, as used with addCallback. On each
 * back press it triggers the vpnMenu view's click action, so pressing back does the same as
 * tapping that view.
 */
package app.fragment.actions;

import com.hub.key.fast.vpn.databinding.PowerStateBinding;
import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackToClickCallback extends Lambda implements Function1 {
    public final PowerStateBinding binding;

    /**
     * The binding is kept for the life of this object, so the view clicked is always the one from
     * the binding passed here.
     */
    public BackToClickCallback(PowerStateBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        OnBackPressedCallback callback = (OnBackPressedCallback) obj;
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        // callOnClick runs the click listener set on vpnMenu; if vpnMenu has no listener, the back
        // press has no visible effect.
        this.binding.vpnMenu.callOnClick();
        return Unit.INSTANCE;
    }
}
