/*
 * Gives Java code Kotlin's runtime null and equality checks, passing each call unchanged to
 * Intrinsics.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null checks the compiled Kotlin callers make, handed to kotlin.jvm.internal.Intrinsics. */
public final class Checks {
    private Checks() {
    }

    /**
     * Throws when value is null, with the name in the message; otherwise returns and does nothing.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws; it never returns normally.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null-safe: two nulls are equal, and otherwise the first value's equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
