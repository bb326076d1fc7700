package com.almefen.typing.keyboard.arabickeyboard.e;

/**
 * Holds the single module that lists every dependency definition of the app, built once when the
 * class loads.
 */
public final class KoinModules {
    public static final KoinModules instance = new KoinModules();
    private static final j.b.c.i.a module;

    static {
        // The module is filled by AppModuleDefinition.instance2, so every registration lives there
        // and is applied once.
        module = j.b.d.a.b(false, false, AppModuleDefinition.instance2, 3, null);
    }

    private KoinModules() {
    }

    /**
     * Returns the same module object on every call; callers must not expect a fresh copy.
     */
    public final j.b.c.i.a getModule() {
        return module;
    }
}
