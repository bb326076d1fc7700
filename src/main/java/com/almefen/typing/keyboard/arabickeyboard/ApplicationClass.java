/*
 * Sets up app-wide services at process start. attachBaseContext installs MultiDex before any other
 * code runs. onCreate then initializes the messaging service, creates an AppOpenManager bound to
 * this application, starts Koin with the Android context and a single module, and starts the
 * AppLovin SDK last, in that order.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.notifications.firebase.services.MessagingService;
import com.almefen.typing.keyboard.arabickeyboard.Utils.AppOpenManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

public final class ApplicationClass extends MultiDexApplication {
    /**
     * Completion callback for AppLovin initialization; it only enforces that the configuration is
     * non-null and does nothing else with it.
     */
    private static final void checkConfiguration(AppLovinSdkConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
    }

    @Override // android.content.ContextWrapper
    protected void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        super.attachBaseContext(context);
        // Runs here rather than in onCreate so secondary dex files are loadable before any class
        // in them is touched.
        MultiDex.install(this);
    }

    @Override // androidx.multidex.MultiDexApplication, android.app.Application
    public void onCreate() {
        super.onCreate();
        MessagingService.Companion.initialize();
        // The new manager is not stored here; only its construction is needed at this point.
        new AppOpenManager(this);
        // Kotlin-style lambda with KoinApplication as receiver; invoke casts its argument to
        // KoinApplication, calls configure and returns Unit as the Function1 contract expects.
        final class KoinSetup extends Lambda implements Function1 {
            KoinSetup() {
                super(1);
            }

            public final void configure(KoinApplication koinApplication) {
                Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                KoinExtKt.androidContext(koinApplication, ApplicationClass.this);
                koinApplication.modules(kotlin.collections.CollectionsKt.listOf(com.almefen.typing.keyboard.arabickeyboard.di.KoinModules.instance.getModule()));
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                configure((KoinApplication) obj);
                return Unit.INSTANCE;
            }
        }
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, new KoinSetup());
        // The lambda forwards the finished configuration to checkConfiguration.
        AppLovinSdk.getInstance(this).initializeSdk(configuration -> checkConfiguration(configuration));
    }
}
