/*
 * Checks the unread-message badge on the fourth tab and the message list it leads to, against read
 * ids the stub server keeps per user. readOnServer exposes that set in the user's state, so tests
 * mark messages read by editing it and the app's next load shows the change; mineTabBadge finds
 * the dot in the tab's custom view. The list loads ten messages a page, opening a message marks it
 * read on the server, and pausing and resuming the main screen reloads the badge. With the server
 * stopped, a relaunched main screen must still show the badge from what it cached.
 */
package com.brimerio.jktc.index;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.Fragment.MineFragment;
import com.brimerio.jktc.module.user.activity.MessagesActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends IndexTestBase {
    @Test
    public void unreadMessagesShowTheBadgeAndAreReadPageByPage() {
        MainActivity main = mainScreen("13800000051");
        Store.User user = server.store.user("13800000051");
        // The badge appears only once the main screen's unread information has arrived, so it is
        // awaited.
        waitUntil("the unread badge", () -> mineTabBadge(main).getVisibility() == View.VISIBLE);
        MineFragment mine = tab(main, 3, MineFragment.class);
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.view_Hint).getVisibility());

        mine.getView().findViewById(R.id.iv_msg).performClick();
        MessagesActivity messages = follow(MessagesActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // The first page holds 10 messages; the server has 12, so the second page adds 2.
        waitUntil("the first page", () -> HomePageTest.adapter(list).getData().size() == 10);
        View newest = row(list, 0);
        anyWithText(newest, "问卷邀请");
        assertEquals(View.VISIBLE, newest.findViewById(R.id.view_Hint).getVisibility());
        // Asking for row 10, just past the first page, scrolls there and triggers loading the next
        // page.
        row(list, 10); // scrolling to the end asks for the next page
        waitUntil("the second page", () -> HomePageTest.adapter(list).getData().size() == 12);

        row(list, 0).performClick();
        Intent open = nextStarted();
        // The newest message, id 9012, opens a web screen with its own address as the "url" extra.
        assertEquals("https://health.example/v2.0/msg/9012.html", open.getStringExtra("url"));
        WebActivity detail = launch(open);
        assertEquals("https://health.example/v2.0/msg/9012.html", loadedUrl(webView(detail)));
        // Loading the detail page must record 9012 as read on the server.
        waitUntil("the message to be read", () -> readOnServer(user).contains(9012L));

        // back on the list, it is loaded again and shows the message as read
        ActivityController<?> c = screens.get(screens.size() - 2);
        // The list screen is second to last in screens, under the detail; cycling it through stop,
        // restart and resume brings it back to the front, where it loads again.
        c.pause().stop().restart().start().resume();
        waitUntil("the read message", () -> row(list, 0).findViewById(R.id.view_Hint).getVisibility() == View.GONE);
    }

    @Test
    public void theBadgeGoesWhenAllIsReadAndComesFromTheCacheWhenTheServerCantBeReached() {
        MainActivity main = mainScreen("13800000052");
        Store.User user = server.store.user("13800000052");
        waitUntil("the unread badge", () -> mineTabBadge(main).getVisibility() == View.VISIBLE);

        // Marking ids 9001 through 9012 read covers all twelve messages, so none stays unread.
        for (long id = 9001; id <= 9012; id++) readOnServer(user).add(id);
        ActivityController<?> c = screens.get(screens.size() - 1);
        // Pausing and resuming the main screen makes it ask for the unread state again.
        c.pause().resume();
        waitUntil("no badge", () -> mineTabBadge(main).getVisibility() == View.GONE);
        assertEquals(View.GONE, tab(main, 3, MineFragment.class).getView().findViewById(R.id.view_Hint).getVisibility());

        // Unmarking a single message is enough to bring the badge back.
        readOnServer(user).remove(9012L);
        c.pause().resume();
        waitUntil("the unread badge", () -> mineTabBadge(main).getVisibility() == View.VISIBLE);
        // The server is stopped before the relaunch, so the badge can come only from the state
        // cached by earlier loads.
        server.stop();
        MainActivity again = launch(MainActivity.class);
        waitUntil("the cached badge", () -> mineTabBadge(again).getVisibility() == View.VISIBLE);
    }

    static View mineTabBadge(MainActivity main) {
        // The badge is the circle_hint view inside the custom view of the tab at index 3.
        return ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).getCustomView().findViewById(R.id.circle_hint);
    }

    @SuppressWarnings("unchecked")
    static Set<Long> readOnServer(Store.User user) {
        // The set is created on first use, so a user who has read nothing gets an empty set; the
        // cast holds because only this method puts the entry.
        return (Set<Long>) user.state.computeIfAbsent("readMessages", k -> new java.util.LinkedHashSet<Long>());
    }
}
