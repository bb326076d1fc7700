package j.b.c.i;

/** Shortened name of Koin's Module, handing on to it: b is its root scope, d and e makeOptions. */
public final class a {
    public final org.koin.core.module.Module module;

    public a(org.koin.core.module.Module module) {
        this.module = module;
    }

    public final j.b.c.m.c_2 b() {
        return new j.b.c.m.c_2(module);
    }

    public final j.b.c.e.f_2 d(boolean override, boolean createdAtStart) {
        return new j.b.c.e.f_2(module.makeOptions(override, createdAtStart));
    }

    public static j.b.c.e.f_2 e(a module, boolean override, boolean createdAtStart, int mask, Object marker) {
        return new j.b.c.e.f_2(module.module.makeOptions(override, (mask & 2) != 0 ? false : createdAtStart));
    }
}
