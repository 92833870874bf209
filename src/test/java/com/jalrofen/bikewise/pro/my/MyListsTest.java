/*
 * Drives the medal list, the FAQ list and the system message list against the server that the
 * ServerRule field provides. Each test logs a rider in through the rule, opens a screen with
 * Ui.open and waits for its RecyclerView to fill before touching rows. It then checks the
 * H5Activity intent that a row click starts. The messages helper reads the server's first page
 * directly, so the read and delete assertions check what the server stored, not what the screen
 * shows.
 */
package com.jalrofen.bikewise.pro.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQActivity;
import com.jalrofen.bikewise.pro.modules.my.medal.MyMedalListActivity;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.SystemNewsBean;
import com.jalrofen.bikewise.pro.network.parameter.req.FeedBackBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 7: the medals the rider's 120 km earned; the FAQ list opens its page. */
    @Test
    public void medalsAndFaq() {
        MyTabTest.riderWithAMedal(rule, "gus@example.com");
        MyMedalListActivity medals = Ui.open(MyMedalListActivity.class, null);
        RecyclerView medalList = medals.findViewById(R.id.medal_recycler_view);
        // Two medals are expected for the rider that MyTabTest.riderWithAMedal sets up with 120
        // km.
        Ui.await(() -> medalList.getAdapter().getItemCount() == 2);

        FAQActivity faq = Ui.open(FAQActivity.class, null);
        RecyclerView faqList = faq.findViewById(R.id.faq_recycler_view);
        Ui.await(() -> faqList.getAdapter().getItemCount() == 5);
        // The second FAQ row, index 1, must open the web page with type 3 and id "2".
        Ui.row(faqList, 1).performClick();
        Intent page = Ui.started(H5Activity.class);
        assertEquals(3, page.getIntExtra("type", 0));
        assertEquals("2", page.getStringExtra("id"));
    }

    /** Job 7: opening a message marks it read; a long press only asks to delete it; mark all read. */
    @Test
    public void systemNews() {
        rule.logIn("hal@example.com");
        rule.bindBike("Blue");
        SystemNewsActivity news = Ui.open(SystemNewsActivity.class, null);
        RecyclerView list = news.findViewById(R.id.news_recycler_view);
        Ui.await(() -> list.getAdapter().getItemCount() == 2);

        View first = Ui.row(list, 0);
        first.performClick();
        assertEquals(4, Ui.started(H5Activity.class).getIntExtra("type", 0));
        // The unread marker on the opened row must turn invisible, and the next line checks that
        // the server also stored readStatus "1".
        Ui.await(() -> first.findViewById(R.id.readStatus).getVisibility() == View.INVISIBLE);
        assertEquals("1", messages().get(0).readStatus);

        View second = Ui.row(list, 1);
        Ui.longPress(second, 400);
        assertTrue(second.isLongClickable());
        // The long press must start nothing; only the delete dialog appears, and the next line
        // confirms it.
        assertNull("a long press must not open the message", shadowOf(Ui.app()).getNextStartedActivity());
        Ui.tapDialog(R.id.del_confirm);
        Ui.awaitToast(R.string.delete_success);
        assertEquals(1, messages().size());

        // Feedback is posted straight to the server before all messages are marked read, and
        // afterwards every listed message must report readStatus "1", whatever its origin.
        rule.req.feedback(new FeedBackBody("Brakes squeak", "", "2")).blockingFirst();
        Ui.tap(news.findViewById(R.id.ctv_title_bar_right));
        Ui.await(() -> {
            for (SystemNewsBean.Message m : messages()) if (!"1".equals(m.readStatus)) return false;
            return true;
        });
    }

    private List<SystemNewsBean.Message> messages() {
        // Only the first page is read, requested with the arguments "1" and "10".
        return rule.req.msg_list("1", "10").blockingFirst().list;
    }
}
