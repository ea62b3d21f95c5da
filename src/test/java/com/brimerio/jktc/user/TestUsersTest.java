/*
 * Launches the chooser of the person being measured, passing the logged-in user as the current
 * choice, with one family member seeded. It checks both rows, taps the member, and reads the
 * chosen person from the result the screen sets.
 */
package com.brimerio.jktc.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.bean.TestUsersItemBean;
import com.brimerio.jktc.module.health.activity.TestUsersActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import androidx.test.core.app.ApplicationProvider;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the person a measurement is for, among the user and the family members. */
public class TestUsersTest extends UserTestBase {
    @Test
    public void choosesThePersonBeingMeasured() {
        Store.User u = loggedIn();
        started();
        JsonObject mother = familyMember(u, "妈妈", "13900000002");
        TestUsersItemBean me = new TestUsersItemBean();
        me.setAimUserId(u.id);
        me.setNameRemark("用户8000");
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), TestUsersActivity.class);
        i.putExtra("isTesting", false);
        i.putExtra("typeName", "ecg");
        i.putExtra("selectedUser", me);
        TestUsersActivity screen = launch(i);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("the persons", () -> list.getAdapter().getItemCount() == 2);
        // The user's own row shows the name with 我自己, while a family member's row shows the phone.
        assertEquals("用户8000  (我自己)", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("妈妈  (13900000002)", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());

        row(list, 1).performClick();
        // Tapping a row ends the choice at once with RESULT_OK and the chosen bean in the
        // selectedUser extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        TestUsersItemBean chosen = (TestUsersItemBean) shadowOf(screen).getResultIntent().getSerializableExtra("selectedUser");
        assertEquals(mother.get("aimUserId").getAsLong(), chosen.getAimUserId());
        // Besides the aimUserId, the chosen bean carries the member's height from the seeded data,
        // 160.
        assertEquals(160, chosen.getHeight());
    }
}
