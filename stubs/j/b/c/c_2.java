package j.b.c;

/** Shortened name of Koin's KoinComponent: g is getKoin, a.a its default body. */
public interface c_2 {
    j.b.c.a g();

    final class a {
        private a() {
        }

        public static j.b.c.a a(c_2 component) {
            return new j.b.c.a(org.koin.core.context.GlobalContext.INSTANCE.get());
        }
    }
}
