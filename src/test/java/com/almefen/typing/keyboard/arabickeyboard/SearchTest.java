package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.view.activity.LanguageSelectionActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.SearchActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.SearchDashBoardActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.SearchEngineActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Search launcher: categories, their engines, and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static SearchActivity search(SearchDashBoardActivity.SearchEngine engine) {
        Intent intent = new Intent().putExtra("engine_sub_type", engine.ordinal());
        return open(SearchActivity.class, intent);
    }

    @Test
    public void categoryLeadsToItsEnginesAndEngineToSearchWithItsTitle() {
        SearchDashBoardActivity dashboard = open(SearchDashBoardActivity.class, null);
        // Display order: Search Engine, Social Apps, Shopping, Communication, Other.
        tapRow(dashboard, ViewIds.rvSeachDashboard, 2);
        Intent toEngines = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SearchEngineActivity.class.getName(), toEngines.getComponent().getClassName());
        assertEquals(SearchDashBoardActivity.DashboardCategory.SHOPPING.ordinal(), toEngines.getIntExtra("engine_type", -1));

        SearchEngineActivity engines = open(SearchEngineActivity.class, toEngines);
        RecyclerView list = engines.findViewById(ViewIds.rvSearchEngines);
        assertEquals(6, list.getAdapter().getItemCount());
        tapRow(engines, ViewIds.rvSearchEngines, 0);
        Intent toSearch = shadowOf(engines).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        assertEquals(SearchDashBoardActivity.SearchEngine.amazon.ordinal(), toSearch.getIntExtra("engine_sub_type", -1));

        SearchActivity searchActivity = open(SearchActivity.class, toSearch);
        assertEquals("Amazon", ((TextView) searchActivity.findViewById(ViewIds.tvTitle)).getText().toString());
    }

    @Test
    public void searchOpensTheEngineAddressFollowedByTheQuery() {
        SearchActivity activity = search(SearchDashBoardActivity.SearchEngine.BING);
        ((TextView) activity.findViewById(ViewIds.etText)).setText("cats");
        activity.findViewById(ViewIds.fabSearch).performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://www.bing.com/search?q=cats", browse.getDataString());
    }

    @Test
    public void emptySearchOnlyToasts() {
        SearchActivity activity = search(SearchDashBoardActivity.SearchEngine.GOOGLE);
        activity.findViewById(ViewIds.fabSearch).performClick();
        assertEquals("Please enter text!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void microphonePutsTheFirstResultInTheField() {
        SearchActivity activity = search(SearchDashBoardActivity.SearchEngine.GOOGLE);
        activity.findViewById(ViewIds.ivMic).performClick();
        Intent speech = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("hello world", "yellow word")));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals("hello world", ((TextView) activity.findViewById(ViewIds.etText)).getText().toString());
    }

    @Test
    public void languageRowOpensThePickerAndShowsTheChosenLanguage() {
        SearchActivity activity = search(SearchDashBoardActivity.SearchEngine.GOOGLE);
        activity.findViewById(ViewIds.llLanguage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("en", picker.getStringExtra("source_language_code"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("lnguage_code", "ar"));
        assertEquals(activity.getLanguageViewModel().getLanguageName("ar"),
                ((TextView) activity.findViewById(ViewIds.tvLanguage)).getText().toString());
    }
}
