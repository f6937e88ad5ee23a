/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Equality and hash code come from
 * the wrapped function, so two wrappers around the same function count as the same observer.
 */
package app.mirevel;

import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer, gc.f_2 {
    public final fc.l_2 function;

    public LiveDataObserver(fc.l_2 function) {
        this.function = function;
    }

    @Override
    public final fc.l_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        fc.l_2 functionBase = this.function;
        functionBase.d(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equals;
        // Only another object that is both an Observer and a gc.f_2 can compare equal; the
        // functions are then compared with gc.k_2.a.
        if ((other instanceof Observer) && (other instanceof gc.f_2)) {
            fc.l_2 otherFunction = ((gc.f_2) other).a();
            equals = gc.k_2.a(this.function, otherFunction);
        } else {
            equals = false;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        fc.l_2 functionBase = this.function;
        return functionBase.hashCode();
    }
}
