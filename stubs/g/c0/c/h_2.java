package g.c0.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shortened name of kotlin.jvm.internal.Intrinsics: e checkNotNullParameter, c checkNotNull,
 * d and b checkNotNullExpressionValue, a areEqual.
 */
public final class h_2 {
    private h_2() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void c(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
