package j.b.c.j;

/** Shortened name of Koin's DefinitionParameters, handing on to them. */
public final class a {
    public final org.koin.core.parameter.DefinitionParameters parameters;

    public a(org.koin.core.parameter.DefinitionParameters parameters) {
        this.parameters = parameters;
    }
}
