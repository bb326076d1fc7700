package g.c0.c;

/** Shortened name of kotlin.jvm.internal.DefaultConstructorMarker, passed as null. */
public final class f_2 {
    private f_2() {
    }
}
