/*
 * Walks the search flow from the category dashboard to the engine list and then to the search
 * screen, feeding each started intent into the next activity. Categories and engines travel as
 * enum ordinals under "engine_type" and "engine_sub_type". The search screen tests check the
 * browse address, which is the engine's base address followed by the URI-encoded query. They also
 * check the toast on empty text, the first speech result filling the field, and a picked language
 * feeding the translator's source parameter.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.view.activity.*;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.SearchDashBoardActivity.SearchEngine;

import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

/** Search launcher: categories, their engines, and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idles the looper so that list rows are bound before any test reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The row at that position must already be bound; the tap's started intent is popped and
        // returned.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static SearchActivity search(SearchEngine engine) {
        // The search screen picks its engine from the ordinal passed under "engine_sub_type".
        return open(SearchActivity.class, new Intent().putExtra("engine_sub_type", engine.ordinal()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryLeadsToItsEnginesAndEngineToSearchWithItsTitle() {
        SearchDashBoardActivity dashboard = open(SearchDashBoardActivity.class, null);
        // Search Engine, Social Apps, Shopping, ...
        Intent toEngines = tapRow(dashboard, ViewIds.rvSeachDashboard, 2);
        assertEquals(SearchEngineActivity.class.getName(), toEngines.getComponent().getClassName());
        // The category travels as its enum ordinal, here SHOPPING, for row 2.
        assertEquals(SearchDashBoardActivity.DashboardCategory.SHOPPING.ordinal(), toEngines.getIntExtra("engine_type", -1));

        SearchEngineActivity engines = open(SearchEngineActivity.class, toEngines);
        Intent toSearch = tapRow(engines, ViewIds.rvSearchEngines, 0);
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        assertEquals(SearchEngine.amazon.ordinal(), toSearch.getIntExtra("engine_sub_type", -1));
        // The search screen's title shows the engine's display name.
        assertEquals("Amazon", text(open(SearchActivity.class, toSearch), ViewIds.tvTitle));
    }

    @Test
    public void searchOpensTheEngineAddressFollowedByTheQuery() {
        SearchActivity activity = search(SearchEngine.BING);
        ((TextView) activity.findViewById(ViewIds.etText)).setText("cats & dogs #1");
        activity.findViewById(ViewIds.fabSearch).performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // The query is encoded so that spaces, & and # stay inside the q value: space becomes %20,
        // & becomes %26 and # becomes %23.
        assertEquals("https://www.bing.com/search?q=cats%20%26%20dogs%20%231", browse.getDataString());

        activity = search(SearchEngine.aliexpress);
        ((TextView) activity.findViewById(ViewIds.etText)).setText("cats");
        activity.findViewById(ViewIds.fabSearch).performClick();
        // Each engine has its own base address and query parameter name.
        assertEquals("https://www.aliexpress.com/wholesale?SearchText=cats", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptySearchOnlyToasts() {
        SearchActivity activity = search(SearchEngine.GOOGLE);
        activity.findViewById(ViewIds.fabSearch).performClick();
        assertEquals("Please enter text!", ShadowToast.getTextOfLatestToast());
        // Nothing is started when the field is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void microphonePutsTheFirstResultInTheField() {
        SearchActivity activity = search(SearchEngine.GOOGLE);
        activity.findViewById(ViewIds.ivMic).performClick();
        Intent speech = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("hello", "yellow"))));
        // Only the first recognised string is put into the field.
        assertEquals("hello", text(activity, ViewIds.etText));
    }

    @Test
    public void languageRowOpensThePickerAndShowsTheChosenLanguageThatTheTranslatorUses() {
        SearchActivity activity = search(SearchEngine.TRANSLATOR);
        activity.findViewById(ViewIds.llLanguage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), picker.getComponent().getClassName());
        // The search screen starts the picker with its current code, "en" by default.
        assertEquals("en", picker.getStringExtra("source_language_code"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("lnguage_code", "ar"));
        // The label shows the name that the activity's language view model gives for the returned
        // code.
        assertEquals(activity.getLanguageViewModel().getLanguageName("ar"), text(activity, ViewIds.tvLanguage));
        ((TextView) activity.findViewById(ViewIds.etText)).setText("ماء");
        activity.findViewById(ViewIds.fabSearch).performClick();
        // The translator address ends with source "ar", target "en" and the encoded text.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("&sl=ar&tl=en&text=" + android.net.Uri.encode("ماء")));
    }
}
