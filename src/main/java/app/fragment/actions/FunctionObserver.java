package app.fragment.actions;

import functions.FunctionBase;
import runtime.Checks;
import runtime.FunctionHolder;

/**
 * Forwards each value passed to b to the wrapped function. Equality and hashCode both go by the
 * wrapped function, so two wrappers of one callback count as the same observer.
 */
public final class FunctionObserver implements androidx.lifecycle.w_2, FunctionHolder {
    public final FunctionBase callback;

    @Override
    public final void b(Object value) {
        this.callback.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        // Only an object that is both a w_2 and a FunctionHolder can be equal to this one.
        if (other instanceof androidx.lifecycle.w_2 && other instanceof FunctionHolder) {
            same = Checks.areEqual(this.callback, ((FunctionHolder) other).getFunctionDelegate());
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    public FunctionObserver(ErrorSnackbarHandler callback) {
        this.callback = callback;
    }

    @Override
    public final FunctionBase getFunctionDelegate() {
        return this.callback;
    }
}
