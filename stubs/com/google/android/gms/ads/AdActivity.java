// Stand-in for the Google Mobile Ads SDK class AdActivity: the activity full-screen ads run in.
// The app only compares activity classes against it, so it shows nothing.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
