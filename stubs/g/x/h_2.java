package g.x;

import java.util.List;

/** Shortened name of kotlin.collections.CollectionsKt: d is emptyList(), b is listOf(element). */
public final class h_2 {
    private h_2() {
    }

    public static <T> List<T> d() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public static <T> List<T> b(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
