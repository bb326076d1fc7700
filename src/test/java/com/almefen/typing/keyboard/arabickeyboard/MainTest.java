/*
 * Checks start-up through the application class and Koin, then MainActivity and PermissonActivity
 * through clicks, lifecycle calls and permission results. setKeyboard sets the two system states
 * the main screen reads: whether this keyboard is in the enabled input-method list and whether it
 * is the default input method in the secure settings. Tests that are not about permissions grant
 * the microphone first, so the permission screen does not take the next started activity. Koin is
 * stopped after each test so the next one can start it again.
 */
package com.almefen.typing.keyboard.arabickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.test.core.app.ApplicationProvider;

import com.almefen.typing.keyboard.arabickeyboard.Model.LanguageList;
import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper;
import com.almefen.typing.keyboard.arabickeyboard.data.DataRepository;
import com.almefen.typing.keyboard.arabickeyboard.data.room.VoiceTypingDb;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.BookmarkDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.ConversationDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.FavoriteDao;
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.TranslationDao;
import com.almefen.typing.keyboard.arabickeyboard.services.KeyboardInputMethodService;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.MainActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.PermissonActivity;
import com.almefen.typing.keyboard.arabickeyboard.view.activity.SettingDashboardActivity;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import shared.preference.helper.store.PreferenceHelper;

/** Start-up through ApplicationClass, the Koin module, and MainActivity's and PermissonActivity's jobs. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    private MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The enabled list holds only this keyboard or nothing, and a keyboard that is not default
     * gets another component string as the default, so both states can be set independently.
     */
    private void setKeyboard(boolean enabled, boolean isDefault) {
        InputMethodInfo info = new InputMethodInfo(app.getPackageName(), KeyboardInputMethodService.class.getName(), "Arabic Keyboard", null);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(enabled ? Collections.singletonList(info) : Collections.emptyList());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                isDefault ? new ComponentName(app, KeyboardInputMethodService.class).flattenToShortString() : "other.ime/.Ime");
    }

    @Test
    public void mainActivityStartsThroughApplicationClassWithEveryKoinDefinition() {
        startMain();
        assertTrue(app instanceof ApplicationClass);
        // Each type listed here must resolve from the global Koin context with no qualifier and no
        // parameters.
        Class<?>[] types = {VoiceTypingDb.class, BookmarkDao.class, TranslationDao.class, ConversationDao.class,
                FavoriteDao.class, com.google.firebase.remoteconfig.FirebaseRemoteConfig.class, PreferenceHelper.class, LanguageList.class,
                TextToSpeachHelper.class, DataRepository.class, OnboardingViewModel.class, SettingsViewModel.class,
                HistoryViewModel.class, FlagViewModel.class, StatusViewModel.class, AdsViewModel.class,
                PremiumViewModel.class, ItemsViewModel.class, LanguageViewModel.class, TranslationListViewModel.class,
                ProfileViewModel.class, TranslationsViewModel.class, ChatViewModel.class};
        for (Class<?> type : types) {
            assertNotNull(type.getName(), GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null));
        }
        // Two lookups giving the same object show the repository is a single shared instance, not
        // built again each time.
        assertTrue(GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(DataRepository.class), null, null)
                == GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(DataRepository.class), null, null));
    }

    @Test
    public void enableOpensInputMethodSettingsUntilTheKeyboardIsEnabled() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        setKeyboard(false, false);
        MainActivity activity = startMain();
        activity.findViewById(R.id.btnEnableKeyboard).performClick();
        // While the keyboard is not enabled, the button opens the system input-method settings.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        setKeyboard(true, false);
        activity.findViewById(R.id.btnEnableKeyboard).performClick();
        // Once the keyboard is enabled, the button opens nothing and shows the already-enabled
        // toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.keyboard_already_enabled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectMarksTheDefaultKeyboardSelectedAndResumeFollowsTheSystem() {
        setKeyboard(true, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.btnSelectKeyboard).performClick();
        // While the keyboard is enabled but not the default, the select button does not mark it
        // selected.
        assertFalse(activity.isKeyboardSelected());

        setKeyboard(true, true);
        activity.findViewById(R.id.btnSelectKeyboard).performClick();
        // When it is the default, the button only shows a toast and marks it selected.
        assertEquals(app.getString(R.string.toast_keyboard_already_enabled), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isKeyboardSelected());

        setKeyboard(false, true);
        // Pausing and resuming makes the screen read the system state again, so the mark follows
        // whether the keyboard is both enabled and default.
        controller.pause().resume();
        assertFalse(activity.isKeyboardSelected());
        setKeyboard(true, true);
        controller.pause().resume();
        assertTrue(activity.isKeyboardSelected());
    }

    @Test
    public void settingsIconAndMoreMenuSendTheirIntents() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = startMain();
        activity.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingDashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Each string is a fragment expected in the intent sent by the menu item at the same
        // position: mail, share text with the store link, developer page, and a web link.
        String[] expected = {"mailto:", "Install this amazing application\n\nhttps://play.google.com/store/apps/details?id=" + app.getPackageName() + "\n", "developer?id=", "https://"};
        for (int i = 0; i < expected.length; i++) {
            // The menu is opened again for each item because choosing an item closes the popup.
            activity.findViewById(R.id.btnMoreOption).performClick();
            ShadowLooper.idleMainLooper();
            android.widget.PopupWindow window = shadowOf(app).getLatestPopupWindow();
            android.widget.ListView list = findList(window.getContentView());
            list.performItemClick(null, i, list.getAdapter().getItemId(i));
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // A chooser carries the real intent in EXTRA_INTENT, so its URI and shared text are
            // added to the text that is searched.
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            String text = intent.toUri(0) + (inner == null ? "" : inner.toUri(0) + inner.getStringExtra(Intent.EXTRA_TEXT));
            assertTrue(expected[i] + " in " + text, text.contains(expected[i]));
        }
    }

    /**
     * Searches depth first and returns the first ListView found, or null if the tree holds none.
     */
    private static android.widget.ListView findList(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void backOpensTheExitDialogWhoseOkClosesTheApp() {
        MainActivity activity = startMain();
        // Back does not finish the activity; it shows the exit dialog, and only its OK button
        // finishes the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startWithoutMicrophoneOpensPermissionScreenAndWritesDefaults() {
        MainActivity activity = startMain();
        // Without the microphone permission, start-up opens the permission screen and writes true
        // for the key-preview and prediction settings.
        assertEquals(PermissonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceHelper.getInstance(activity).getBoolean("prefKeyPreview"));
        assertTrue(PreferenceHelper.getInstance(activity).getBoolean("prefPrediction"));

        // As the default keyboard, a denied microphone reopens the screen once, not on every focus.
        setKeyboard(true, true);
        for (int focus = 0; focus < 2; focus++) {
            activity.onWindowFocusChanged(true);
            // Idling the looper for 500 ms lets a delayed check after a focus change run before
            // the started activity is read.
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only the first focus opens the permission screen again; the second opens nothing.
            assertEquals("focus " + focus, focus == 0 ? PermissonActivity.class.getName() : null,
                    next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void permissionScreenPaths() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission already granted, the screen finishes at once without asking.
        assertTrue(Robolectric.buildActivity(PermissonActivity.class).setup().get().isFinishing());
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);

        PermissonActivity cancelled = Robolectric.buildActivity(PermissonActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // When the permission is denied, the screen first shows an explanation dialog titled
        // "Alert", and its negative button finishes the screen.
        assertEquals("Alert", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled.isFinishing());

        // Outcome 0 is a grant, 1 is a denial that may be asked again, and 2 is a denial with no
        // rationale, which the screen treats as "never ask again".
        for (int outcome = 0; outcome < 3; outcome++) {
            boolean granted = outcome == 0;
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, outcome == 1);
            PermissonActivity activity = Robolectric.buildActivity(PermissonActivity.class).setup().get();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
            if (granted) {
                shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{granted ? 0 : -1});
            ShadowLooper.idleMainLooper();
            if (outcome == 2) {
                // With no rationale left, the screen sends the user to the app's details settings
                // instead of finishing.
                assertEquals("never ask again opens the app's settings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        shadowOf(activity).getNextStartedActivity().getAction());
            } else {
                assertTrue("outcome " + outcome, activity.isFinishing());
            }
            // The permission is denied again so the next outcome starts from the same state.
            shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        }
    }
}
