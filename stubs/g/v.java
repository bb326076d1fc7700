package g;

/** Shortened name of kotlin.Unit as the first commit's Java code reaches it: a is Unit.INSTANCE. */
public final class v {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private v() {
    }
}
