/*
 * Shared test setup: a translation stub server per test, whose base URL is passed to Translator
 * through a system property and cleared again, along with Koin, after each test. The helpers fetch
 * Koin objects and turn the repository's Kotlin callback methods into blocking calls by polling.
 * waitUntil idles the main looper between short sleeps so both main-thread posts and background
 * work can move on while a test waits.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.almefen.typing.keyboard.arabickeyboard.Model.Translator;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import java.util.function.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.*;
import org.junit.*;
import org.koin.core.context.*;
import org.robolectric.shadows.ShadowLooper;
import translate.TranslateStubServer;

/** The stand-in service, Koin's objects and waits for async work. */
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

    /**
     * Looks up the object by its Kotlin class with no qualifier and no parameters.
     */
    static <T> T koin(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /**
     * Stops Koin, then reruns the application's onCreate so its objects are set up again from
     * scratch.
     */
    static void restart() {
        GlobalContextExtKt.stopKoin();
        org.robolectric.RuntimeEnvironment.getApplication().onCreate();
    }

    static DataRepository repo() {
        return koin(DataRepository.class);
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds; the final idle and assert make
     * a check that never turns true fail the test instead of hanging it.
     */
    static void waitUntil(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 500 && !check.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(check.call());
    }

    static <T> T onWorker(Callable<T> call) throws Exception { // Room refuses the main thread
        // get waits at most ten seconds and throws TimeoutException past that; a failing call
        // comes back wrapped in ExecutionException.
        return ForkJoinPool.commonPool().submit(call).get(10, TimeUnit.SECONDS);
    }

    /**
     * The callback may run on another thread, hence the AtomicReference; a callback that delivers
     * null never ends the wait and fails it.
     */
    static <T> T read(Consumer<Function1<T, Unit>> job) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        job.accept(value -> {
            result.set(value);
            return Unit.INSTANCE;
        });
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * The callback records whether it ran on the main looper, so a callback delivered on another
     * thread makes the wait fail.
     */
    static void run(Consumer<Function0<Unit>> job) throws Exception {
        AtomicBoolean onMain = new AtomicBoolean();
        job.accept(() -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            return Unit.INSTANCE;
        });
        waitUntil(onMain::get);
    }

    static List<? extends TranslationEntry> translations() throws Exception {
        return read(repo()::getTranslations);
    }

    static List<? extends TranslationEntry> favorites() throws Exception {
        return read(repo()::getFavorites);
    }

    static int insert(TranslationEntry entry) throws Exception {
        // The repository reports a Long, which is narrowed to int here.
        return read((Function1<Long, Unit> done) -> repo().insertTranslation(entry, done)).intValue();
    }

    static <A extends android.app.Activity> A start(Class<A> screen) {
        return org.robolectric.Robolectric.buildActivity(screen).setup().get();
    }

    static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    static TranslationEntry entry(String input, String output) {
        // Every entry built here uses the same en-to-es language pair.
        return new TranslationEntry("en", "es", input, output, "en", "es");
    }
}
