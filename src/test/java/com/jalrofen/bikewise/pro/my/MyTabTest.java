package com.jalrofen.bikewise.pro.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.modules.my.about.AboutActivity;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdActivity;
import com.jalrofen.bikewise.pro.modules.my.revise.ReviseInfoActivity;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackBody;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens the app's main screen on the my tab. */
    static MainActivity myTab() {
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.tap(main, R.id.fragment_my);
        return main;
    }

    /** Logs the rider in with 120 km ridden, which earns the 100 km medal. */
    static void riderWithAMedal(ServerRule rule, String email) {
        rule.logIn(email);
        BikeTrackBody ride = new BikeTrackBody();
        ride.mileage = "120";
        rule.req.bike_track(ride).blockingFirst();
        Hawk.put("ACTION_KEY_USER_DATA", rule.req.user().blockingFirst());
    }

    /** Job 6 (logged in): name, medal earned by riding, and the unread dot of the welcome message. */
    @Test
    public void showsTheRider() {
        riderWithAMedal(rule, "fay@example.com");
        MainActivity main = myTab();
        assertEquals("fay", Ui.text(main, R.id.name));
        assertEquals("100 km", Ui.text(main, R.id.see_more));
        View dot = main.findViewById(R.id.newDot);
        Ui.await(() -> dot.getVisibility() == View.VISIBLE);
        Ui.tap(main, R.id.revise_pwd);
        Ui.started(RevisePwdActivity.class);
    }

    /** Job 6: the next rider (no medal), then logging out: nothing of the last rider stays on the tab. */
    @Test
    public void nothingOfTheLastRiderStays() {
        riderWithAMedal(rule, "fay@example.com");
        MainActivity main = myTab();
        ImageView medal = main.findViewById(R.id.medalImg);
        Ui.await(() -> medal.getDrawable() != null);

        rule.logIn("gus@example.com");
        Ui.tap(main, R.id.fragment_car);
        Ui.tap(main, R.id.fragment_my);
        assertEquals("gus", Ui.text(main, R.id.name));
        assertNull(medal.getDrawable());
        View dot = main.findViewById(R.id.newDot);
        Ui.await(() -> dot.getVisibility() == View.VISIBLE);

        Ui.tap(Ui.open(ReviseInfoActivity.class, null), R.id.quit_login);
        Ui.tapDialog(R.id.prompt_confirm);
        Ui.tap(main, R.id.fragment_my);
        assertEquals(main.getString(R.string.not_login), Ui.text(main, R.id.name));
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** Job 6 (logged out): the entries that need an account send the rider to login; About and clear cache do not. */
    @Test
    public void loggedOutGoesToLogin() {
        MainActivity main = myTab();
        assertEquals(main.getString(R.string.not_login), Ui.text(main, R.id.name));
        Ui.tap(main, R.id.revise_pwd);
        assertEquals(main.getString(R.string.please_login), Ui.toast());
        Ui.started(LoginActivity.class);
        Ui.tap(main, R.id.about);
        Ui.started(AboutActivity.class);
        Ui.tap(main, R.id.clear_cache);
        assertEquals(main.getString(R.string.clear_cache_success), Ui.toast());
    }
}
