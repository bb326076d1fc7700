package g.c0.c;

/**
 * Shortened name of kotlin.jvm.internal.Lambda: the base of the first commit's function objects,
 * keeping their arity. The function interface itself comes from g.c0.b.a/l/p/q, which extend
 * Kotlin's function types.
 */
public abstract class i_2<R> implements java.io.Serializable {
    private final int arity;

    public i_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
