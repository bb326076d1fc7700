package com.almefen.typing.keyboard.arabickeyboard.e;

import com.google.firebase.remoteconfig.k_2;
import com.almefen.typing.keyboard.arabickeyboard.Utils.RemoteConfigManager;

import g.c0.b.p;
import g.c0.c.i_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the remote config single through RemoteConfigManager instead of building it here.
 */
final class RemoteConfigFactory extends i_2<k_2> implements p<j.b.c.m.a, j.b.c.j.a, k_2> {
    public static final RemoteConfigFactory instance = new RemoteConfigFactory();

    RemoteConfigFactory() {
        super(2);
    }

    @Override
    public final k_2 i(j.b.c.m.a $this$single, j.b.c.j.a it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Runs once on first request; later lookups reuse the returned object.
        return RemoteConfigManager.instance.fetchRemoteConfig();
    }
}
