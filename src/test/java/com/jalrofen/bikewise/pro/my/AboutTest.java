package com.jalrofen.bikewise.pro.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.login.Ui;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.modules.my.about.AboutActivity;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 10: the version, a newer one offered, downloaded with progress and handed to the installer; the terms page. */
    @Test
    public void updateAndTerms() {
        // Android creates the manifest's providers when the app starts; Robolectric only on first use.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.jalrofen.bikewise.pro.com.liulishuo.okdownload");
        // and a phone has free space where the download goes
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 100_000, 100_000, 100_000);
        AboutActivity about = Ui.open(AboutActivity.class, null);
        assertEquals(about.getString(R.string.edition, "1.0"), ((TextView) about.findViewById(R.id.edition)).getText().toString());
        Ui.tap(about, R.id.update_layout);
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(about.getString(R.string.new_version_hint, "1.1"), ((TextView) offer.findViewById(R.id.prompt_msg)).getText().toString());
        Ui.tapDialog(R.id.prompt_confirm);
        assertEquals(View.VISIBLE, about.findViewById(R.id.progress_layout).getVisibility());

        Intent[] install = new Intent[1];
        ServerRule.await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(View.GONE, about.findViewById(R.id.progress_layout).getVisibility());

        Ui.tap(about, R.id.xieyi);
        assertEquals(5, Ui.started(H5Activity.class).getIntExtra("type", 0));
    }
}
