package app.fragment.actions;

import base.Unit;
import databinding.PrivacyBinding;
import functions.FunctionBase;
import runtime.Checks;
import runtime.LambdaBase;

/**
 * Back-press callback that clicks the back button, so the back press and the button share one
 * path. The callback argument is only null-checked.
 */
public final class BackPressHandler extends LambdaBase implements FunctionBase {
    public final PrivacyBinding binding;

    @Override
    public final Object invoke(Object value) {
        androidx.activity.j_2 callback = (androidx.activity.j_2) value;
        Checks.checkParameter(callback, "$this$addCallback");
        binding.backButton.callOnClick();
        return Unit.INSTANCE;
    }

    public BackPressHandler(PrivacyBinding binding) {
        super(1);
        this.binding = binding;
    }
}
