package com.almefen.typing.keyboard.arabickeyboard.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Holds the single module that lists every dependency definition of the app, built once when the
 * class loads.
 */
public final class KoinModules {
    public static final KoinModules instance = new KoinModules();
    private static final Module module;

    static {
        // The module is filled by AppModuleDefinition.instance, so every registration lives there
        // and is applied once.
        module = ModuleKt.module(false, false, AppModuleDefinition.instance);
    }

    private KoinModules() {
    }

    /**
     * Returns the same module object on every call; callers must not expect a fresh copy.
     */
    public final Module getModule() {
        return module;
    }
}
