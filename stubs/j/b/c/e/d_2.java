package j.b.c.e;

/** Shortened name of the Koin DSL's Definitions holder object (only its instance is read). */
public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }
}
