package j.b.c.m;

/**
 * Shortened name of Koin 2.1's ScopeDefinition: the scope of a module that definitions are saved
 * into. In Koin 2.2 a module's root scope is a qualifier and definitions live in the module.
 */
public final class c_2 {
    public final org.koin.core.module.Module module;

    public c_2(org.koin.core.module.Module module) {
        this.module = module;
    }

    public final org.koin.core.qualifier.Qualifier qualifier() {
        return module.getRootScope();
    }

    /** save$default: adds the definition to the module. */
    public static void g(c_2 scope, j.b.c.e.a<?> definition, boolean forceOverride, int mask, Object marker) {
        scope.module.getDefinitions().remove(definition.definition);
        scope.module.getDefinitions().add(definition.definition);
    }
}
