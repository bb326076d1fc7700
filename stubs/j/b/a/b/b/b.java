package j.b.a.b.b;

import android.content.Context;

/** Shortened name of koin-android's ModuleExtKt: a is androidContext() of a scope. */
public final class b {
    private b() {
    }

    public static Context a(j.b.c.m.a scope) {
        return org.koin.android.ext.koin.ModuleExtKt.androidContext(scope.scope);
    }
}
