// Stand-in for the runtime-permission request library (shortened name e.b.a): b(activity) gives
// a request builder a_2 (h = permissions, b = on granted, d = on denied, e = on never ask again,
// a = request). Missing permissions are requested with the platform dialog through a headless
// fragment; each callback gets the list of names in its group, and is called only when that list
// is not empty. A denied permission whose rationale is no longer shown counts as never ask again.
package e.b;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class a {
    private static final String FRAGMENT_TAG = "e.b.a.PermissionRequestFragment";
    private static final int REQUEST_CODE = 4242;

    private a() {
    }

    public static a_2 b(FragmentActivity activity) {
        return new a_2(activity);
    }

    public static final class a_2 {
        private final FragmentActivity activity;
        private String[] permissions = new String[0];
        private Function1<? super List<String>, ?> onGranted;
        private Function1<? super List<String>, ?> onDenied;
        private Function1<? super List<String>, ?> onNeverAskAgain;

        a_2(FragmentActivity activity) {
            this.activity = activity;
        }

        /** The permissions to ask for. */
        public a_2 h(String... permissions) {
            this.permissions = permissions.clone();
            return this;
        }

        /** Called with the granted permissions. */
        public a_2 b(Function1<? super List<String>, ?> callback) {
            this.onGranted = callback;
            return this;
        }

        /** Called with the permissions denied this time (the dialog may be shown again). */
        public a_2 d(Function1<? super List<String>, ?> callback) {
            this.onDenied = callback;
            return this;
        }

        /** Called with the permissions denied for good (no rationale any more). */
        public a_2 e(Function1<? super List<String>, ?> callback) {
            this.onNeverAskAgain = callback;
            return this;
        }

        /** Asks for the permissions not yet granted; when all are granted, reports that at once. */
        public void a() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                deliver(Arrays.asList(permissions), new ArrayList<>(), new ArrayList<>());
                return;
            }
            PermissionRequestFragment fragment = new PermissionRequestFragment();
            fragment.request = this;
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        void onResult(String[] requested, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> neverAskAgain = new ArrayList<>();
            List<String> requestedList = Arrays.asList(requested);
            for (String permission : permissions) {
                int index = requestedList.indexOf(permission);
                boolean answered = index >= 0 && index < grantResults.length;
                if (answered ? grantResults[index] == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else if (!answered || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // Not answered (request cancelled) or the dialog may still be shown again.
                    denied.add(permission);
                } else {
                    neverAskAgain.add(permission);
                }
            }
            deliver(granted, denied, neverAskAgain);
        }

        private void deliver(List<String> granted, List<String> denied, List<String> neverAskAgain) {
            if (!granted.isEmpty() && onGranted != null) {
                onGranted.invoke(granted);
            }
            if (!denied.isEmpty() && onDenied != null) {
                onDenied.invoke(denied);
            }
            if (!neverAskAgain.isEmpty() && onNeverAskAgain != null) {
                onNeverAskAgain.invoke(neverAskAgain);
            }
        }
    }

    /** Headless fragment that receives the permission result and then removes itself. */
    public static class PermissionRequestFragment extends Fragment {
        a_2 request;

        public PermissionRequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system without a pending request: nothing to deliver to.
            if (request == null) {
                removeSelf();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            a_2 pending = request;
            request = null;
            removeSelf();
            if (pending != null) {
                pending.onResult(permissions, grantResults);
            }
        }

        private void removeSelf() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
