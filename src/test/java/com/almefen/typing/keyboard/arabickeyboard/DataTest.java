package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;


import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.TranslationDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Bookmark;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** DataRepository's jobs, through the repository Koin builds. */
@RunWith(RobolectricTestRunner.class)
public class DataTest extends TranslateTestBase {

    private static List<Bookmark> bookmarks(int expected) throws Exception {
        AtomicReference<List<Bookmark>> result = new AtomicReference<>();
        for (int i = 0; i < 100 && (result.get() == null || result.get().size() != expected); i++) {
            result.set(null);
            repo().getBookmarks(list -> {
                result.set(list);
                return Unit.INSTANCE;
            });
            waitUntil(() -> result.get() != null);
        }
        return result.get();
    }

    @Test
    public void bookmarksAreSavedListedAndDeletedOneByOne() throws Exception {
        repo().saveHistory("first");
        repo().saveHistory("second");
        List<Bookmark> saved = bookmarks(2);
        assertEquals("first", saved.get(0).getText());
        AtomicBoolean done = new AtomicBoolean();
        repo().deleteBookmark(saved.get(0).getBookmarkId(), () -> {
            done.set(true);
            return Unit.INSTANCE;
        });
        waitUntil(done::get);
        List<Bookmark> left = bookmarks(1);
        assertEquals("second", left.get(0).getText());
    }

    @Test
    public void insertGivesNewRowsForIdZeroAndReplacesAStoredId() throws Exception {
        long first = insert(new TranslationEntry("en", "es", "hello", "hola", "en", "es"));
        long second = insert(new TranslationEntry("en", "fr", "water", "eau", "en", "fr"));
        assertTrue(first > 0);
        assertNotEquals(first, second);
        TranslationEntry changed = new TranslationEntry("en", "es", "hello", "buenas", "en", "es");
        changed.id = (int) first;
        assertEquals(first, insert(changed));
        List<? extends TranslationEntry> rows = translations();
        assertEquals(2, rows.size());
        assertEquals("buenas", rows.get(0).getTranslated());
        assertEquals("es", rows.get(0).getLink());
    }

    @Test
    public void toggleFavoriteSetsTheFlagAndAddsOrRemovesTheFavorite() throws Exception {
        TranslationEntry entry = new TranslationEntry("en", "es", "friend", "amigo", "en", "es");
        entry.id = (int) insert(entry);
        insert(new TranslationEntry("en", "es", "water", "agua", "en", "es"));
        TranslationDao dao = koin(TranslationDao.class);

        entry.setChecked(true);
        repo().toggleFavorite(entry);
        waitUntil(() -> onWorker(() -> dao.getAllFavItems(true)).size() == 1 && favorites().size() == 1);
        assertEquals("amigo", favorites().get(0).getOutputText());
        assertEquals(entry.id, favorites().get(0).id);
        assertEquals(entry.id, onWorker(() -> dao.getAllFavItems(true)).get(0).id);
        assertEquals(1, onWorker(() -> dao.getAllFavItems(false)).size());

        entry.setChecked(false);
        repo().toggleFavorite(entry);
        waitUntil(() -> favorites().isEmpty() && onWorker(() -> dao.getAllFavItems(true)).isEmpty());
        assertEquals(2, onWorker(() -> dao.getAllFavItems(false)).size());
    }

    @Test
    public void clearingEmptiesOneTableAndCallsBackOnTheMainThread() throws Exception {
        TranslationEntry entry = new TranslationEntry("en", "es", "hello", "hola", "en", "es");
        entry.id = (int) insert(entry);
        entry.setChecked(true);
        repo().toggleFavorite(entry);
        waitUntil(() -> favorites().size() == 1);

        AtomicBoolean onMain = new AtomicBoolean();
        repo().deleteAllHistory2(() -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            return Unit.INSTANCE;
        });
        waitUntil(onMain::get);
        assertTrue(favorites().isEmpty());
        assertEquals(1, translations().size());

        onMain.set(false);
        repo().deleteAllTranslations(() -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            return Unit.INSTANCE;
        });
        waitUntil(onMain::get);
        assertTrue(translations().isEmpty());
    }

    @Test
    public void languageLookupsAndTheirFallbacks() {
        DataRepository repo = repo();
        assertEquals("ar-SA", repo.findCountryByCode("ar").getCodeForSpeechRecognizer());
        assertEquals(R.drawable.arabic, repo.getCountryId("ar"));
        assertEquals("French (français)", repo.getLanguageCode("fr"));
        assertNull(repo.findCountryByCode("xx"));
        assertEquals(0, repo.getCountryId("xx"));
        assertEquals("en", repo.getLanguageCode("xx"));
    }

    @Test
    public void languagePairsDefaultToEnglishSpanishAndSurviveARestart() {
        DataRepository repo = repo();
        assertEquals("en", repo.getSourceLanCode());
        assertEquals("es", repo.getDestLanCode());
        assertEquals("en", repo.getConverSourceLanPos());
        assertEquals("es", repo.getConverDestLanPos());
        repo.setSourceLanCode("ar");
        repo.setDestLanCode("fr");
        repo.setConverSourceLanPos("de");
        repo.setConverDestLanPos("it");

        GlobalContextExtKt.stopKoin();
        RuntimeEnvironment.getApplication().onCreate();
        DataRepository restarted = repo();
        assertNotEquals(repo, restarted);
        assertEquals("ar", restarted.getSourceLanCode());
        assertEquals("fr", restarted.getDestLanCode());
        assertEquals("de", restarted.getConverSourceLanPos());
        assertEquals("it", restarted.getConverDestLanPos());
    }
}
