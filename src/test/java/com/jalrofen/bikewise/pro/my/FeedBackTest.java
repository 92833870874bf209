/*
 * Walks the feedback flow against ServerRule: a new feedback with a type, text and an album photo,
 * the feedback list, the conversation with a reply, and the full-size photo preview; a second test
 * submits a photo with no text. Results are checked both on screen and through the rule's request
 * client, which returns what the app posted. addPhoto is the shared step that picks an album image
 * by answering the album intent with a file Uri.
 */
package com.jalrofen.bikewise.pro.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.modules.my.feedback.FeedBackActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.details.FeedBackDetailsActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.have.HaveFeedBackActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackDetails;
import com.previewlibrary.GPreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedBackTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 8: a new feedback with type, text and a photo from the album; the list; the conversation, a reply, the photo big. */
    @Test
    public void feedback() throws IOException {
        rule.logIn("ida@example.com");
        HaveFeedBackActivity have = Ui.open(HaveFeedBackActivity.class, null);
        Ui.tap(have, R.id.submit_to);
        // Submitting with nothing filled in only shows error_07.
        assertEquals(have.getString(R.string.error_07), Ui.toast());
        Ui.tap(have, R.id.type_layout);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.choose_picker)).setValue(1);
        Ui.tapDialog(R.id.choose_confirm);
        Ui.type(have, R.id.desc, "The light flickers");
        addPhoto(have);
        Ui.tap(have, R.id.submit_to);
        Ui.awaitToast(R.string.feed_back_success);
        assertTrue(have.isFinishing());

        FeedBackActivity list = Ui.open(FeedBackActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the test waits for its single row.
        Ui.await(() -> rows.getAdapter().getItemCount() == 1);
        View row = Ui.row(rows, 0);
        // The row already shows the replied status.
        assertEquals(list.getString(R.string.yes_reply_feed_back), Ui.text(row, R.id.status));
        row.performClick();

        FeedBackDetailsActivity details = Ui.open(FeedBackDetailsActivity.class, Ui.started(FeedBackDetailsActivity.class));
        RecyclerView talk = details.findViewById(R.id.recycler_view);
        // The conversation opens with two rows before anything is sent.
        Ui.await(() -> talk.getAdapter().getItemCount() == 2);
        // the rows have a desc too: the input is the one beside the send button
        TextView input = ((View) details.findViewById(R.id.send).getParent()).findViewById(R.id.desc);
        input.setText("Since yesterday");
        Ui.tap(details, R.id.send);
        Ui.await(() -> talk.getAdapter().getItemCount() == 3);
        // Sending adds a third row and clears the input.
        assertEquals("", input.getText().toString());
        // Reads back the first feedback on page 1 (10 per page) to check what was stored.
        FeedBackDetails stored = rule.req.feedback(rule.req.feedback_list("1", "10").blockingFirst().list.get(0).id).blockingFirst();
        assertEquals("2 The light flickers Since yesterday", stored.type + " " + stored.desc + " " + stored.msgList.get(1).msg);
        // imgs is a comma-separated list; exactly one photo was uploaded.
        assertEquals(1, stored.imgs.split(",").length);

        GridView grid = Ui.row(talk, 0).findViewById(R.id.grid_view);
        // Clicking the first photo in the first row's grid opens GPreviewActivity.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        GPreviewActivity big = Ui.open(GPreviewActivity.class, Ui.started(GPreviewActivity.class));
        ImageView photo = big.findViewById(R.id.photoView);
        // The preview loads the photo asynchronously; a hidden loading view means it is done.
        Ui.await(() -> big.findViewById(R.id.loading).getVisibility() == View.GONE);
        Drawable loaded = photo.getDrawable();
        Ui.tap(big.findViewById(R.id.rootView));
        // Tapping the root closes the preview, and the ImageView must keep the same Drawable
        // object while it closes.
        assertSame("the loaded photo stays while the preview closes", loaded, photo.getDrawable());
    }

    /** Job 8: a photo with no text is a feedback too. */
    @Test
    public void feedbackWithAPhotoOnly() throws IOException {
        rule.logIn("ida@example.com");
        HaveFeedBackActivity have = Ui.open(HaveFeedBackActivity.class, null);
        addPhoto(have);
        Ui.tap(have, R.id.submit_to);
        Ui.awaitToast(R.string.feed_back_success);
        // A feedback with only a photo is accepted and listed.
        assertEquals(1, rule.req.feedback_list("1", "10").blockingFirst().list.size());
        // The reply shows up as a message in the message list.
        assertEquals("Your feedback has a reply.", rule.req.msg_list("1", "10").blockingFirst().list.get(0).msg);
    }

    /** Adds a photo from the album to the new feedback. */
    private static void addPhoto(HaveFeedBackActivity have) throws IOException {
        RecyclerView photos = have.findViewById(R.id.photo_recycler_view);
        // Row 0 is the add tile; tapping its image offers album or camera.
        Ui.tap(Ui.row(photos, 0).findViewById(R.id.img));
        Ui.tapDialog(R.id.photo_album);
        // The album is opened for a result with ACTION_GET_CONTENT.
        Intent album = shadowOf(have).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Answers the album with a file Uri from ProfileTest.photo, as a picked image.
        shadowOf(have).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ProfileTest.photo(have))));
        // The photo list grows from the single add row to two.
        assertEquals(2, photos.getAdapter().getItemCount());
    }
}
