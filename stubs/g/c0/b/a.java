package g.c0.b;

/** Shortened name of kotlin.jvm.functions.Function0: b is invoke. */
public interface a<R> extends kotlin.jvm.functions.Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
