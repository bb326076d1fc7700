package j.b.c;

import java.util.ArrayList;
import java.util.List;

/** Shortened name of Koin's KoinApplication (org.koin.core.KoinApplication), handing on to it. */
public final class b {
    public final org.koin.core.KoinApplication application;

    public b(org.koin.core.KoinApplication application) {
        this.application = application;
    }

    /** modules(list): loads the given modules. */
    public final b f(List<j.b.c.i.a> modules) {
        List<org.koin.core.module.Module> real = new ArrayList<>();
        for (j.b.c.i.a module : modules) {
            real.add(module.module);
        }
        application.modules(real);
        return this;
    }
}
