/*
 * Checks the about screen's update path and its terms link. The screen shows version 1.0; tapping
 * update asks for a newer version and offers 1.1 in a prompt. Confirming shows a progress layout
 * during the download and ends by starting an ACTION_VIEW intent with the package-archive MIME
 * type, Android's way to hand an APK to the installer. The terms row opens H5Activity with type 5.
 */
package com.jalrofen.bikewise.pro.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.modules.my.about.AboutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 10: the version, a newer one offered, downloaded with progress and handed to the installer; the terms page. */
    @Test
    public void updateAndTerms() {
        Ui.downloads();
        AboutActivity about = Ui.open(AboutActivity.class, null);
        assertEquals(about.getString(R.string.edition, "1.0"), Ui.text(about, R.id.edition));
        Ui.tap(about, R.id.update_layout);
        // The offer dialog appears only after the version answer comes back asynchronously.
        Ui.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(about.getString(R.string.new_version_hint, "1.1"), ((TextView) offer.findViewById(R.id.prompt_msg)).getText().toString());
        Ui.tapDialog(R.id.prompt_confirm);
        // The progress layout shows as soon as the download is confirmed.
        assertEquals(View.VISIBLE, about.findViewById(R.id.progress_layout).getVisibility());

        // An array holds the intent because the lambda cannot assign a local variable.
        Intent[] install = new Intent[1];
        Ui.await(() -> (install[0] = shadowOf(Ui.app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The progress layout is hidden again once the installer intent has been started.
        assertEquals(View.GONE, about.findViewById(R.id.progress_layout).getVisibility());

        Ui.tap(about, R.id.xieyi);
        assertEquals(5, Ui.started(H5Activity.class).getIntExtra("type", 0));
    }
}
