/*
 * Creates the TextToSpeachHelper single from the Context registered in the Koin container.
 */
package com.almefen.typing.keyboard.arabickeyboard.di;

import android.content.Context;

import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Kind.Single in AppModuleDefinition means one helper, built on first resolve, is shared through
 * DataRepository.
 */
final class TextToSpeechFactory extends Lambda<TextToSpeachHelper> implements Function2<Scope, DefinitionParameters, TextToSpeachHelper> {
    public static final TextToSpeechFactory instance = new TextToSpeechFactory();

    TextToSpeechFactory() {
        super(2);
    }

    @Override
    public final TextToSpeachHelper invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Looks up Context as an ordinary definition rather than through androidContext; Koin
        // throws if no Context is registered.
        return new TextToSpeachHelper((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
