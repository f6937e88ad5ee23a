/*
 * Adapts a Kotlin Function1 to a LiveData Observer by invoking it with each changed value. equals
 * and hashCode defer to the wrapped function, so two adapters around an equal function are equal
 * and hash alike.
 */
package app.fragment.actions;

import kotlin.jvm.functions.Function1;
import runtime.Checks;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements androidx.lifecycle.Observer, FunctionAdapter {
    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        // Any other object that is both an Observer and a FunctionAdapter can compare equal, not
        // only this class.
        if (other instanceof androidx.lifecycle.Observer && other instanceof FunctionAdapter) {
            same = Checks.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares only the wrapped function.
        return this.callback.hashCode();
    }

    public FunctionObserver(ErrorSnackbarHandler callback) {
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }
}
