// Stand-in for the support library's FragmentActivity, named by the served Facebook SDK 5.15.3 (not jetified):
// its LoginClient, which LoginManager loads for every login, returns one, so the class must exist for the
// SDK's login classes to load. The app is AndroidX; this is only the AndroidX FragmentActivity under the old name.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
