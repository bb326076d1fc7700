package j.b.c.d;

import g.c0.b.l;

/** Shortened name of Koin's GlobalContextExtKt: b is startKoin$default. */
public final class a {
    private a() {
    }

    public static j.b.c.b b(Object koinContext, l declaration, int mask, Object marker) {
        org.koin.core.KoinApplication application = org.koin.core.context.GlobalContextExtKt.startKoin(
                org.koin.core.context.GlobalContext.INSTANCE, app -> {
                    declaration.g(new j.b.c.b(app));
                    return kotlin.Unit.INSTANCE;
                });
        return new j.b.c.b(application);
    }
}
