// Stand-in for the intent helper library's Kotlin helpers under the shortened name the app
// uses; each forwards to IntentHelper. The methods taking (int mask, Object marker) are the
// default-argument forms: a set bit means that argument was left out and its default applies.
package j.a.a;

import android.content.Context;

import intent.helper.util.IntentHelper;

public final class g_2 {
    private g_2() {
    }

    /** Opens url; bit 2 set means newTask defaults to false. */
    public static boolean b(Context context, String url, boolean newTask, int mask, Object marker) {
        return IntentHelper.openUrl(context, url, (mask & 2) != 0 ? false : newTask);
    }

    /** Email to email with subject and text. */
    public static boolean c(Context context, String email, String subject, String text) {
        return IntentHelper.sendEmail(context, email, subject, text);
    }

    /** Email with subject and text; bit 4 set means email defaults to none (the user picks). */
    public static boolean d(Context context, String subject, String text, String email, int mask, Object marker) {
        return IntentHelper.sendEmail(context, (mask & 4) != 0 ? "" : email, subject, text);
    }

    /** Shares text with subject. */
    public static boolean e(Context context, String text, String subject) {
        return IntentHelper.shareText(context, text, subject);
    }
}
