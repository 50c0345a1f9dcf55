// Stand-in for TakePhoto (org.devio.takephoto), not served by Maven Central: members the app calls only.
package org.devio.takephoto.app;

import android.app.Activity;

/** The library's ready-made photo activity; the app uses only its name (as a log tag). */
public class TakePhotoActivity extends Activity {
}
