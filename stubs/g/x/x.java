package g.x;

import java.util.Map;

/** Shortened name of kotlin.collections.MapsKt: b is mapOf(pair). */
public final class x {
    private x() {
    }

    public static <K, V> Map<K, V> b(kotlin.Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }
}
