package j.b.d;

import g.c0.b.l;

/** Shortened name of Koin's ModuleKt: b is module$default. */
public final class a {
    private a() {
    }

    public static j.b.c.i.a b(boolean createdAtStart, boolean override, l declaration, int mask, Object marker) {
        j.b.c.i.a module = new j.b.c.i.a(new org.koin.core.module.Module(createdAtStart, override));
        declaration.g(module);
        return module;
    }
}
