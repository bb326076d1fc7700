// Stand-in for the Anko library (org.jetbrains.anko): doAsync/uiThread, toast, browse and share,
// the helpers this app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Receiver of a doAsync block: keeps a weak reference to the object doAsync was called on. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "anko-async").apply { isDaemon = true }
}

/**
 * Runs task on a background thread. An exception from the task is printed and also kept in the
 * returned Future.
 */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            t.printStackTrace()
            // Rethrown, so get() throws; Anko only logs it and completes normally.
            throw t
        }
    }
}

/**
 * Posts f to the main thread with the doAsync receiver. Returns false, and runs nothing, when
 * that receiver is already gone.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    // Always posted; Anko calls f at once on the main thread.
    Handler(Looper.getMainLooper()).post { f(receiver) }
    return true
}

fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

/** Opens url with ACTION_VIEW; false when no app can open it. */
fun Context.browse(url: String, newTask: Boolean = false): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (newTask || this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        false
    }
}

/** Offers text (and subject) to other apps through an ACTION_SEND chooser. */
fun Context.share(text: String, subject: String = ""): Boolean {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }
    val chooser = Intent.createChooser(intent, null)
    if (this !is Activity) {
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return try {
        startActivity(chooser)
        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        false
    }
}
