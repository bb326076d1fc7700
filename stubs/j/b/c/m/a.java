package j.b.c.m;

/** Shortened name of Koin's Scope (org.koin.core.scope.Scope): g is get(class, qualifier, parameters). */
public final class a {
    public final org.koin.core.scope.Scope scope;

    public a(org.koin.core.scope.Scope scope) {
        this.scope = scope;
    }

    public final <T> T g(kotlin.reflect.KClass<T> type, j.b.c.k.a qualifier, kotlin.jvm.functions.Function0<org.koin.core.parameter.DefinitionParameters> parameters) {
        return scope.get(type, qualifier, parameters);
    }
}
