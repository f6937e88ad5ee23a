package app.fragment.actions;

import androidx.activity.OnBackPressedCallback;

import functions.FunctionBase;
import results.VoidResult;
import runtime.Checks;
import runtime.LambdaBase;

/**
 * Back-press action that does nothing beyond the null check. It holds no state, so one shared
 * instance serves everyone.
 */
public final class NoOpBackCallback
        extends LambdaBase
        implements FunctionBase {
    public static final NoOpBackCallback instance = new NoOpBackCallback();

    public NoOpBackCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.checkParameterNotNull((OnBackPressedCallback) obj, "$this$addCallback");
        return VoidResult.INSTANCE;
    }
}
