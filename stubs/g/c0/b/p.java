package g.c0.b;

/** Shortened name of kotlin.jvm.functions.Function2: i is invoke. */
public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R i(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return i(p1, p2);
    }
}
