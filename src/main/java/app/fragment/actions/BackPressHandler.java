/*
 * A one-argument Kotlin lambda for an addCallback block. When invoked with the
 * OnBackPressedCallback, it checks that the argument is not null and then simulates a click on the
 * binding's vpnMenu view, so a back press runs whatever click handling that view has.
 */
package app.fragment.actions;

import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import com.hub.key.fast.vpn.databinding.PrivacyBinding;
import kotlin.jvm.functions.Function1;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class BackPressHandler extends Lambda implements Function1 {
    public final PrivacyBinding binding;

    @Override
    public final Object invoke(Object value) {
        OnBackPressedCallback callback = (OnBackPressedCallback) value;
        // Throws before any click is simulated if the callback is null.
        Checks.checkParameter(callback, "$this$addCallback");
        binding.vpnMenu.callOnClick();
        return Unit.INSTANCE;
    }

    public BackPressHandler(PrivacyBinding binding) {
        super(1);
        this.binding = binding;
    }
}
