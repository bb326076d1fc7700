package j.b.b.a.d;

/** Shortened name of koin-androidx-viewmodel's ModuleExtKt: a is setIsViewModel. */
public final class a {
    private a() {
    }

    public static void a(j.b.c.e.a<?> definition) {
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(definition.definition);
    }
}
