/*
 * Drives PhotoDialog's album and crop paths without a real picker. The album test clicks the album
 * button, captures the activity-for-result intent Robolectric records, then feeds results back
 * through setResult. It checks the request code, the result code, the selection limit and single
 * choice. The crop test calls setResult directly with a generated PNG and checks the size of the
 * returned file.
 */
package com.jalrofen.bikewise.pro.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.modules.dialog.PhotoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoDialogTest {

    /**
     * Writes the given bytes into the activity's files directory and returns a file URI, so the
     * dialog can read the content back and the test can compare bytes.
     */
    private static Uri picture(Activity activity, String name, byte[] content) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        Files.write(file.toPath(), content);
        return Uri.fromFile(file);
    }

    /** The album is asked for several pictures; the result gives each as a file, no more than the limit, and only for its own request. */
    @Test
    public void albumResultBecomesFilesUpToTheLimit() throws Exception {
        AppCompatActivity activity = Ui.activity();
        PhotoDialog dialog = new PhotoDialog(activity);
        List<File> files = new ArrayList<>();
        dialog.setTackFileListener(files::add);
        dialog.setMoreChoose(true);
        dialog.setMaxSelectable(2);
        dialog.show();
        dialog.findViewById(R.id.photo_album).performClick();

        // The album click does not open anything under Robolectric; the shadow only records the
        // intent and request code, and both are checked here.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertTrue(started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        int requestCode = started.requestCode;

        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("", picture(activity, "a.jpg", new byte[]{1, 2, 3}));
        clip.addItem(new ClipData.Item(picture(activity, "b.jpg", new byte[]{4, 5})));
        clip.addItem(new ClipData.Item(picture(activity, "c.jpg", new byte[]{6})));
        data.setClipData(clip);

        // A result under a different request code, or a cancelled result under the right one, must
        // add no file.
        dialog.setResult(0x0011, Activity.RESULT_OK, data);
        dialog.setResult(requestCode, Activity.RESULT_CANCELED, data);
        assertEquals(0, files.size());

        dialog.setResult(requestCode, Activity.RESULT_OK, data);
        // The clip holds three pictures but the limit is 2, so only a.jpg and b.jpg arrive, in
        // clip order.
        assertEquals(2, files.size());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(files.get(0).toPath()));
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(files.get(1).toPath()));

        // single choice takes one picture
        files.clear();
        // The same three-item result now yields a single file.
        dialog.setMoreChoose(false);
        dialog.setResult(requestCode, Activity.RESULT_OK, data);
        assertEquals(1, files.size());
    }

    /** With cropping on, the picked picture comes back as its centre square, scaled down to 480. */
    @Test
    public void cropGivesACentreSquare() throws Exception {
        AppCompatActivity activity = Ui.activity();
        File sourceFile = new File(activity.getFilesDir(), "wide.png");
        // The source is a 1000×600 PNG, so its centre square is 600×600 before the dialog scales
        // it down.
        ImageIO.write(new BufferedImage(1000, 600, BufferedImage.TYPE_INT_RGB), "png", sourceFile);
        PhotoDialog dialog = new PhotoDialog(activity);
        List<File> files = new ArrayList<>();
        dialog.setTackFileListener(files::add);
        dialog.setOpenCrop(true);

        // No show or click is needed here. Passing REQUEST_ALBUM straight to setResult takes the
        // same result path as a real pick.
        dialog.setResult(PhotoDialog.REQUEST_ALBUM, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sourceFile)));

        assertEquals(1, files.size());
        BufferedImage cropped = ImageIO.read(files.get(0));
        assertEquals(480, cropped.getWidth());
        assertEquals(480, cropped.getHeight());
    }
}
