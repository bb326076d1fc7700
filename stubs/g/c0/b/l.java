package g.c0.b;

/** Shortened name of kotlin.jvm.functions.Function1: g is invoke. */
public interface l<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R g(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return g(p1);
    }
}
