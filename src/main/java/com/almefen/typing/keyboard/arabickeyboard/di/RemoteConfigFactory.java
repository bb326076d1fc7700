/*
 * Supplies the FirebaseRemoteConfig single by returning whatever
 * RemoteConfigManager.instance.fetchRemoteConfig gives back.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.almefen.typing.keyboard.arabickeyboard.Utils.RemoteConfigManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Registered with Kind.Single, so this factory calls fetchRemoteConfig only on the first resolve;
 * later requests, including DataRepository's, reuse that object.
 */
final class RemoteConfigFactory extends Lambda<FirebaseRemoteConfig> implements Function2<Scope, DefinitionParameters, FirebaseRemoteConfig> {
    public static final RemoteConfigFactory instance = new RemoteConfigFactory();

    RemoteConfigFactory() {
        super(2);
    }

    @Override
    public final FirebaseRemoteConfig invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is taken from the scope; both arguments are only null-checked.
        return RemoteConfigManager.instance.fetchRemoteConfig();
    }
}
