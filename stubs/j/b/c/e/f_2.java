package j.b.c.e;

/** Shortened name of Koin's definition Options, handing on to them. */
public final class f_2 {
    public final org.koin.core.definition.Options options;

    public f_2(org.koin.core.definition.Options options) {
        this.options = options;
    }
}
