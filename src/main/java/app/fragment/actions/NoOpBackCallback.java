/*
 * Shared stateless back-press body for an OnBackPressedCallback: it only passes its argument to
 * the parameter check and returns Unit, so a back press routed here triggers nothing else.
 */
package app.fragment.actions;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class NoOpBackCallback
        extends Lambda
        implements Function1 {
    public static final NoOpBackCallback instance = new NoOpBackCallback();

    public NoOpBackCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.checkParameter((OnBackPressedCallback) obj, "$this$addCallback");
        return Unit.INSTANCE;
    }
}
