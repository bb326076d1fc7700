package g.h0;

/** Shortened name of kotlin.text.StringsKt: m is startsWith$default, f is equals. */
public final class d_2 {
    private d_2() {
    }

    public static boolean m(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.startsWith(text, prefix, (mask & 2) != 0 ? false : ignoreCase);
    }

    public static boolean f(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
