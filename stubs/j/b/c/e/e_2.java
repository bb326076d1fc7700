package j.b.c.e;

/** Shortened name of Koin's definition Kind. */
public enum e_2 {
    Single(org.koin.core.definition.Kind.Single),
    Factory(org.koin.core.definition.Kind.Factory);

    public final org.koin.core.definition.Kind kind;

    e_2(org.koin.core.definition.Kind kind) {
        this.kind = kind;
    }
}
