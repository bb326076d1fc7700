package j.b.a.b.b;

import android.content.Context;

/** Shortened name of koin-android's KoinExtKt: a is androidContext(application, context). */
public final class a {
    private a() {
    }

    public static j.b.c.b a(j.b.c.b application, Context context) {
        org.koin.android.ext.koin.KoinExtKt.androidContext(application.application, context);
        return application;
    }
}
