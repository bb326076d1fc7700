package g;

/** Shortened name of kotlin.TuplesKt: a is to(). */
public final class r {
    private r() {
    }

    public static <A, B> kotlin.Pair<A, B> a(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
