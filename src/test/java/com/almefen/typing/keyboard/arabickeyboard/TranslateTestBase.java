package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertTrue;

import com.almefen.typing.keyboard.arabickeyboard.Model.Translator;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import translate.TranslateStubServer;

/** Shared by the data, translate and chat tests: the stand-in service and waits on async work. */
abstract class TranslateTestBase {
    TranslateStubServer server;

    @Before
    public void startServer() throws Exception {
        server = TranslateStubServer.start();
        System.setProperty(Translator.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopAll() {
        server.stop();
        System.clearProperty(Translator.BASE_URL_PROPERTY);
        GlobalContextExtKt.stopKoin();
    }

    static <T> T koin(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    static DataRepository repo() {
        return koin(DataRepository.class);
    }

    interface Check {
        boolean ok() throws Exception;
    }

    /** Idles the main looper until the check holds (background work posts its results there). */
    static void waitUntil(Check check) throws Exception {
        for (int i = 0; i < 500 && !check.ok(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(check.ok());
    }

    /** Room refuses the main thread, so direct DAO reads run on a worker. */
    static <T> T onWorker(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get(10, TimeUnit.SECONDS);
    }

    static List<? extends TranslationEntry> translations() throws Exception {
        AtomicReference<List<? extends TranslationEntry>> result = new AtomicReference<>();
        repo().getTranslations(list -> {
            result.set(list);
            return kotlin.Unit.INSTANCE;
        });
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    static List<? extends TranslationEntry> favorites() throws Exception {
        AtomicReference<List<? extends TranslationEntry>> result = new AtomicReference<>();
        repo().getFavorites(list -> {
            result.set(list);
            return kotlin.Unit.INSTANCE;
        });
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    static long insert(TranslationEntry entry) throws Exception {
        AtomicReference<Long> id = new AtomicReference<>();
        repo().insertTranslation(entry, newId -> {
            id.set(newId);
            return kotlin.Unit.INSTANCE;
        });
        waitUntil(() -> id.get() != null);
        return id.get();
    }
}
