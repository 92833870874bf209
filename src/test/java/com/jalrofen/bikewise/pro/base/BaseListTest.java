package com.jalrofen.bikewise.pro.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.modules.car.help.HelpActivity;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsActivity;
import com.jalrofen.bikewise.pro.network.parameter.req.FeedBackBody;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

/**
 * BaseListActivity through real list screens: the error state and its retry, a page that fails to
 * load more, and the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Page 1 fails: error layout, retry loads it. A failed next page keeps the rows and is asked again on the next pull. */
    @Test
    public void errorRetryAndFailedNextPage() {
        int port = rule.server.port();
        rule.logIn("lea@example.com");
        rule.server.stop();
        SystemNewsActivity news = Ui.open(SystemNewsActivity.class, null);
        RecyclerView list = news.findViewById(R.id.news_recycler_view);
        Ui.await(() -> news.findViewById(R.id.base_callback_retry) != null && news.findViewById(R.id.base_callback_retry).isShown());
        View retry = news.findViewById(R.id.base_callback_retry);

        restart(port);
        Ui.tap(retry);
        Ui.await(() -> list.isShown() && list.getAdapter().getItemCount() == 10);
        assertFalse(retry.isShown());

        rule.server.stop();
        ShadowToast.reset();
        SmartRefreshLayout refresh = news.findViewById(R.id.refreshLayout);
        news.onLoadMore(refresh);
        Ui.awaitToast(R.string.network_error);
        assertTrue(list.isShown());
        assertFalse(retry.isShown());

        restart(port);
        news.onLoadMore(refresh);
        Ui.await(() -> list.getAdapter().getItemCount() == 11);
    }

    /** A first page with nothing in it shows the empty layout. */
    @Test
    public void emptyFirstPage() {
        rule.logIn("max@example.com");
        HelpActivity help = Ui.open(HelpActivity.class, null);
        String empty = help.getString(R.string.base_state_empty);
        Ui.await(() -> Ui.shows(help, empty));
        assertFalse(help.findViewById(R.id.recycler_view).isShown());
    }

    /** A new server on the same port with the rider again: a welcome message and ten more, eleven in all. */
    private void restart(int port) {
        rule.server = ApiServer.start(port);
        rule.logIn("lea@example.com");
        for (int i = 0; i < 10; i++) rule.req.feedback(new FeedBackBody("Brakes squeak " + i, "", "2")).blockingFirst();
    }
}
