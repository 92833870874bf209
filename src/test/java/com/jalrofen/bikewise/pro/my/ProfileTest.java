/*
 * Exercises the password change screen and the profile edit screen. Each test logs in through the
 * rule, fills fields with the Ui helpers and confirms. It then checks the toast, whether the
 * screen finished, and what the server or Global reports afterwards. Native graphics mode lets
 * photo write a real PNG, which the album result hands to ReviseInfoActivity as a file Uri. The
 * rename helper serves both text rows, nickname and city, because each opens InfoNickNameActivity
 * for a result that has to be routed back by hand.
 */
package com.jalrofen.bikewise.pro.my;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdActivity;
import com.jalrofen.bikewise.pro.modules.my.revise.InfoNickNameActivity;
import com.jalrofen.bikewise.pro.modules.my.revise.ReviseInfoActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.jalrofen.bikewise.pro.network.parameter.req.LoginBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 9: a wrong old password gets the server's error; the right one changes it and logs the rider out. */
    @Test
    public void changePassword() {
        rule.logIn("jon@example.com");
        RevisePwdActivity pwd = Ui.open(RevisePwdActivity.class, null);
        Ui.type(pwd, R.id.old_pwd, "wrong11");
        Ui.type(pwd, R.id.pwd, "newpass1");
        Ui.type(pwd, R.id.confirm_pwd, "newpass1");
        Ui.tap(pwd, R.id.confirm_revise_pwd);
        // The server rejects the wrong old password with code 50102, whose string is toasted, and
        // the session must stay logged in.
        Ui.awaitToast(R.string.error_50102);
        assertTrue(Global.isLogin());
        // Only the old password is retyped; the new and confirm fields keep "newpass1" from the
        // first try.
        Ui.type(pwd, R.id.old_pwd, "secret1");
        Ui.tap(pwd, R.id.confirm_revise_pwd);
        Ui.awaitToast(R.string.revise_pwd_success);
        assertFalse(Global.isLogin());
        assertTrue(pwd.isFinishing());
        // This login only succeeds if the new password reached the server, because blockingFirst
        // rethrows the request's error.
        rule.req.login(new LoginBody("jon@example.com", null, "newpass1", null)).blockingFirst();
    }

    /** Job 9: avatar from the album (uploaded), nickname, gender, birthday, country and city reach the server. */
    @Test
    public void editProfile() throws IOException {
        rule.logIn("kay@example.com");
        ReviseInfoActivity info = Ui.open(ReviseInfoActivity.class, null);
        Ui.tap(info, R.id.icon_layout);
        Ui.tapDialog(R.id.photo_album);
        // Choosing the album starts an activity for result, and its intent is taken so that the
        // picked photo can be returned against it.
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(info))));

        rename(info, R.id.nick_name_layout, "Kim");
        Ui.tap(info, R.id.gender_layout);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.choose_picker)).setValue(1);
        Ui.tapDialog(R.id.choose_confirm);
        Ui.tap(info, R.id.date_layout);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(1990, 2, 5);
        // DatePicker months count from zero, so updateDate(1990, 2, 5) is 5 March 1990, which the
        // server later reports as birthday "5-3-1990".
        Ui.tapDialog(R.id.date_confirm);
        Ui.tap(info, R.id.country_layout);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.city_picker)).setValue(3);
        Ui.tapDialog(R.id.city_confirm);
        rename(info, R.id.city_layout, "Munich");

        Ui.await(() -> {
            UserData user = rule.req.user().blockingFirst();
            // All fields are joined into one string so that a single wait covers every edit. A
            // non-null headImg shows that the album photo was uploaded.
            return user.headImg != null && "Kim 2 5-3-1990 Germany Munich".equals(
                    user.nickName + " " + user.gender + " " + user.birthday + " " + user.country + " " + user.city);
        });
        // each answer stores the edited profile
        Ui.await(() -> "Munich".equals(Global.getUserData().city));
    }

    /** Edits a text field on the second screen and brings the result back. */
    private static void rename(ReviseInfoActivity info, int row, String text) {
        Ui.tap(info, row);
        Intent toEdit = Ui.started(InfoNickNameActivity.class);
        InfoNickNameActivity edit = Ui.open(InfoNickNameActivity.class, toEdit);
        Ui.type(edit, R.id.name, text);
        Ui.tap(edit, R.id.save);
        // The second screen's result is not delivered by itself here, so its result code and
        // intent are passed to ReviseInfoActivity against the intent that started it.
        shadowOf(info).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Ui.idle();
    }

    static File photo(Activity activity) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        // A solid 320 x 240 bitmap is enough for the upload; PNG is lossless, so the quality
        // argument of 100 is ignored.
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        File file = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
