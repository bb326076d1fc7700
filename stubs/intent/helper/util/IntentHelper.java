// Stand-in for the intent helper library class IntentHelper: starts the email, browser and
// share intents. When no app handles one, a toast says so and false is returned.
package intent.helper.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class IntentHelper {
    protected IntentHelper() {
    }

    /** ACTION_SENDTO a mailto: address; an empty or null email leaves the recipient to the user. */
    public static boolean sendEmail(Context context, String email, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (email != null && !email.isEmpty()) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return start(context, intent, false);
    }

    /** ACTION_VIEW of url, in a new task when asked or when context is not an Activity. */
    public static boolean openUrl(Context context, String url, boolean newTask) {
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), newTask);
    }

    /** ACTION_SEND of plain text through a chooser, with title as the subject. */
    public static boolean shareText(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return start(context, Intent.createChooser(intent, title), false);
    }

    private static boolean start(Context context, Intent intent, boolean newTask) {
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to complete this action", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
