/*
 * Asks for runtime permissions through a request builder taken from the context, and passes the
 * result to the caller's callbacks. requestPermissions registers three callbacks, each casting its
 * argument to a list of permission names. One calls onSuccess for each granted name. One calls
 * onDenied for each name and then shows one error toast. One opens the app's system settings
 * through openAppSettings. All three are registered before requestBuilder.a() is called last.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.almefen.typing.keyboard.arabickeyboard.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PermissionHelper {


    public static final void openAppSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Opens the system app-details screen for this package, built as the URI package:<name>.
        // Request code 101 comes back in the activity's onActivityResult when the user returns.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 101);
    }


    public static final void requestPermissions(final Activity activity, Context context,
                                                final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSuccess,
                                                final kotlin.jvm.functions.Function0<kotlin.Unit> onDenied,
                                                String... allPerms) {
        // Every argument is null-checked first, so a null argument fails before any request is
        // built.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");
        Intrinsics.checkNotNullParameter(allPerms, "allPerms");
        // The context is cast to FragmentActivity, so a context of any other type throws
        // ClassCastException here.
        final e.b.a.a_2 requestBuilder = e.b.a.b((androidx.fragment.app.FragmentActivity) context);
        // A copy of the permission array is passed, so later writes to the caller's array cannot
        // reach the request.
        requestBuilder.h(Arrays.copyOf(allPerms, allPerms.length));
        requestBuilder.b(new kotlin.jvm.functions.Function1() {
            public final void allPermissionsGranted(List<String> list) {
                Intrinsics.checkNotNullParameter(list, "permissions");
                Iterator<String> it = list.iterator();
                while (it.hasNext()) {
                    // onSuccess runs once per name: a list holding CAMERA and RECORD_AUDIO gives
                    // two calls, in list order.
                    onSuccess.invoke(it.next());
                }
            }

            @Override
            public Object invoke(Object o) {
                // The raw argument is cast to List, so any other type throws ClassCastException.
                allPermissionsGranted((List) o);
                return Unit.INSTANCE;
            }
        });
        requestBuilder.d(new kotlin.jvm.functions.Function1() {
            public final void allPermissionsDenied(List<String> list) {
                Intrinsics.checkNotNullParameter(list, "permissions");
                Iterator<String> it = list.iterator();

                // onDenied runs once for every denied permission
                while (it.hasNext()) {
                    it.next();
                    onDenied.invoke();
                }
                // Shown once per call after all onDenied calls, and still shown when the list is
                // empty and onDenied never ran.
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.there_was_an_issue_granting_the_permission), Toast.LENGTH_LONG).show();
            }

            @Override
            public Object invoke(Object o) {
                allPermissionsDenied((List) o);
                return Unit.INSTANCE;
            }
        });
        requestBuilder.e(new kotlin.jvm.functions.Function1() {
            public final void allPermissionsNeverAskAgain(List<String> list) {
                Intrinsics.checkNotNullParameter(list, "permissions");
                Iterator<String> it = list.iterator();
                while (it.hasNext()) {
                    it.next();
                }
                // However many names are listed, one settings screen is opened.
                PermissionHelper.openAppSettings(activity);
            }

            @Override
            public Object invoke(Object o) {
                allPermissionsNeverAskAgain((List) o);
                return Unit.INSTANCE;
            }
        });
        requestBuilder.a();
    }


}
