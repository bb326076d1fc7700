// Shortened name of the Timber logging library's timber.log.Timber as the first commit calls it:
// a is Timber.d(message, args). Hands on to the real Timber.
package k.a;

public final class a {
    private a() {
    }

    public static void a(String message, Object... args) {
        timber.log.Timber.d(message, args);
    }
}
