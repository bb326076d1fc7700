/*
 * Checks DataRepository as dependency injection supplies it: bookmarks saved through saveHistory,
 * translation inserts and replacements, favourite toggling, the two clear jobs, language lookups
 * with their fallbacks, and stored language pairs. Jobs that finish later are awaited either by
 * polling or through the completion callback each clear or delete takes.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.*;

import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.TranslationDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** DataRepository's jobs, as Koin builds it. */
@RunWith(RobolectricTestRunner.class)
public class DataTest extends TranslateTestBase {

    /**
     * Reads the current bookmark rows through the repository's getter, so each call sees the table
     * as it is now.
     */
    private static List<Bookmark> bookmarks() throws Exception {
        return read(repo()::getBookmarks);
    }

    @Test
    public void bookmarksSaveListAndDelete() throws Exception {
        repo().saveHistory("first");
        // saveHistory stores its text as a bookmark, so each call adds one row.
        waitUntil(() -> bookmarks().size() == 1);
        repo().saveHistory("second");
        waitUntil(() -> bookmarks().size() == 2);
        // Deleting the first-listed id leaves only "second", which shows "first" is listed first.
        int id = bookmarks().get(0).getBookmarkId();
        run(done -> repo().deleteBookmark(id, done));
        assertEquals(1, bookmarks().size());
        assertEquals("second", bookmarks().get(0).getText());
    }

    @Test
    public void insertAddsForIdZeroAndReplacesStoredId() throws Exception {
        // An entry with id 0 is added under a new id, while one carrying a stored id replaces that
        // row: "hello" keeps its id with "buenas", and the count stays 2.
        int first = insert(entry("hello", "hola"));
        assertNotEquals(first, insert(entry("water", "agua")));
        TranslationEntry changed = entry("hello", "buenas");
        changed.id = first;
        assertEquals(first, insert(changed));
        assertEquals(2, translations().size());
        assertEquals("buenas", translations().get(0).getTranslated());
    }

    @Test
    public void toggleFavoriteSetsFlagAndFavoriteRow() throws Exception {
        TranslationEntry entry = entry("friend", "amigo");
        entry.id = insert(entry);
        insert(entry("water", "agua"));
        TranslationDao dao = koin(TranslationDao.class);
        entry.setChecked(true);
        repo().toggleFavorite(entry);
        // A checked toggle does two things: it sets the flag on the translation row, so one row
        // matches getAllFavItems(true), and it adds one favourite row whose id matches the entry.
        waitUntil(() -> onWorker(() -> dao.getAllFavItems(true)).size() == 1 && favorites().size() == 1);
        assertEquals(entry.id, favorites().get(0).id);
        entry.setChecked(false);
        repo().toggleFavorite(entry);
        // Unchecking removes the favourite row and clears the flag, so both translations count as
        // unchecked.
        waitUntil(() -> favorites().isEmpty() && onWorker(() -> dao.getAllFavItems(false)).size() == 2);
    }

    @Test
    public void eachClearEmptiesItsTable() throws Exception {
        TranslationEntry entry = entry("hello", "hola");
        entry.id = insert(entry);
        entry.setChecked(true);
        repo().toggleFavorite(entry);
        waitUntil(() -> favorites().size() == 1);
        // Clearing favourites leaves the translation table untouched; only the second clear
        // empties it.
        run(repo()::deleteAllFavorites);
        assertTrue(favorites().isEmpty());
        assertEquals(1, translations().size());
        run(repo()::deleteAllTranslations);
        assertTrue(translations().isEmpty());
    }

    @Test
    public void languageLookupsAndFallbacks() {
        // The known code "ar" resolves to a country whose recognizer code is "ar-SA"; the unknown
        // "xx" gives no country, id 0 and the language "en".
        assertEquals("ar-SA", repo().findCountryByCode("ar").getCodeForSpeechRecognizer());
        assertNull(repo().findCountryByCode("xx"));
        assertEquals(0, repo().getCountryId("xx"));
        assertEquals("en", repo().getLanguageCode("xx"));
    }

    /**
     * Joins source code, target code and the two conversation values, so defaults of en, es, en,
     * es read as "enesenes".
     */
    private static String pairs(DataRepository r) {
        return r.getSourceLanCode() + r.getDestLanCode() + r.getConverSourceLanPos() + r.getConverDestLanPos();
    }

    @Test
    public void languagePairsDefaultAndSurviveRestart() {
        assertEquals("enesenes", pairs(repo()));
        repo().setSourceLanCode("ar");
        repo().setDestLanCode("fr");
        repo().setConverSourceLanPos("de");
        repo().setConverDestLanPos("it");
        // Values set before the restart are read back by a new repository, so they are stored.
        restart();
        assertEquals("arfrdeit", pairs(repo()));
    }
}
