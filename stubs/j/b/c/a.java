package j.b.c;

/** Shortened name of Koin's Koin container (org.koin.core.Koin), handing on to it. */
public final class a {
    public final org.koin.core.Koin koin;

    public a(org.koin.core.Koin koin) {
        this.koin = koin;
    }

    /** get(class, qualifier, parameters). */
    public final <T> T g(kotlin.reflect.KClass<T> type, j.b.c.k.a qualifier, kotlin.jvm.functions.Function0<org.koin.core.parameter.DefinitionParameters> parameters) {
        return koin.get(type, qualifier, parameters);
    }
}
