package g.c0.c;

/** Shortened name of kotlin.jvm.internal.Reflection: a is getOrCreateKotlinClass. */
public final class k_2 {
    private k_2() {
    }

    public static <T> kotlin.reflect.KClass<T> a(Class<T> type) {
        @SuppressWarnings("unchecked")
        kotlin.reflect.KClass<T> kClass = (kotlin.reflect.KClass<T>) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
        return kClass;
    }
}
