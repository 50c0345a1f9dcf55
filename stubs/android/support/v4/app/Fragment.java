// Stand-in for the support library's Fragment, named only by overloads in the served Facebook SDK 5.15.3
// (LoginManager.logInWithReadPermissions(android.support.v4.app.Fragment, ...)); javac needs the type to pick
// among the overloads. The app is AndroidX and never creates one.
package android.support.v4.app;

public class Fragment {
}
