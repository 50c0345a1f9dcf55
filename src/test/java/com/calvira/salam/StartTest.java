package com.calvira.salam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.view.find.fragment.FindFragment;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.main.fragment.MineFragment;
import com.calvira.salam.view.main.fragment_new.HomeMainFragment;

import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start from the launcher: where the saved login flag leads, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Kept between the two hooks so that stopServer gets the same instance that startServer made.
     */
    private SalamStubServer server;

    @Before
    public void startServer() throws Exception {
        server = SignInFlow.startServer();
    }

    @After
    public void stopServer() {
        SignInFlow.stopServer(server);
    }

    private static Activity launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The activity comes from the launcher intent rather than being named, so the test follows
        // the manifest; the call gives null when there is no launcher entry, and the next line
        // then fails.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity; setup()
        // takes the activity through create, start and resume before it is handed to
        // runUntilSettled.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return RunApp.runUntilSettled(Robolectric.buildActivity(cls, launch).setup().get());
    }

    @Test
    public void withoutSavedLoginTheLoginChoiceIsShown() throws Exception {
        Activity shown = launch();
        assertEquals(ChoseLoginActivity.class, shown.getClass());
        // The resource entry name is the assertion message, so a failure names the button that is
        // not visible.
        for (int id : new int[] {R.id.phoneLogin, R.id.mailLogin, R.id.googleLogin, R.id.facebookLogin}) {
            assertEquals(shown.getResources().getResourceEntryName(id), View.VISIBLE,
                    shown.findViewById(id).getVisibility());
        }
    }

    @Test
    public void withSavedLoginTheMainScreenShowsEachTab() throws Exception {
        SharedPrefUtils.put("isLogin", true);
        Activity shown = launch();
        assertEquals(MainActivity.class, shown.getClass());
        MainActivity main = (MainActivity) shown;
        ViewPager pager = main.findViewById(R.id.activity_main_content);

        int[] tabs = {R.id.activity_main_home, R.id.activity_main_discover, R.id.activity_main_msg, R.id.activity_main_mine};
        Class<?>[] fragments = {HomeMainFragment.class, FindFragment.class, MainActivity.MessageFragment.class, MineFragment.class};
        // Clicks go from the last tab to the first, so after the first click each click follows a
        // different tab's click, and the pager has to move for the index check to pass.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            RunApp.runUntilSettled(main);
            assertEquals(i, pager.getCurrentItem());
            Fragment current = pageFragment(main, fragments[i]);
            assertTrue(fragments[i].getSimpleName() + " is the page shown", current.isResumed()
                    && current.getUserVisibleHint() && current.getView() != null && current.getView().isShown());
        }
    }

    /** The page fragment of that class that the activity holds. */
    private static Fragment pageFragment(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Compares the exact class, so a subclass does not match, and returns the first
            // fragment that does.
            if (f.getClass() == cls) return f;
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in the main screen");
    }
}
