/*
 * Checks the list of doctors a user has signed up with, opened from the fourth tab. After eleven
 * sign-ups made through the server, the test expects a first page of ten rows. Once the list comes
 * to rest at its bottom, a second page brings the last doctor. Tapping a row opens a profile with
 * no sign-up section, since the user already follows that doctor.
 */
package com.brimerio.jktc.recovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.recovery.activity.MineDoctorActivity;
import com.brimerio.jktc.module.recovery.activity.PatientInfoConfrimActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

public class MyDoctorsTest extends RecoveryTestBase {
    @Test
    public void myDoctorsAreListedTenAtATimeLoadingMoreAtTheBottomAndATapShowsTheProfile() throws Exception {
        Store.User user = loggedInUser("13800001221");
        for (long id = 1; id <= 11; id++) signedUpWith(user, id);
        MineDoctorActivity screen = openFromTab(3, R.id.tv_doctor, MineDoctorActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil("the first page", () -> adapter.getData().size() == 10);
        assertEquals("王建国", text(row(list, 0), R.id.tv_name));

        // the list comes to rest at its bottom: the next page is asked for
        list.scrollToPosition(9);
        // layOut measures the list so the row at position 9 exists before the one-pixel scroll and
        // the stop make the list settle.
        layOut(list);
        list.smoothScrollBy(0, 1);
        list.stopScroll();
        waitUntil("the next page", () -> adapter.getData().size() == 11);
        assertEquals("徐刚", text(row(list, 10), R.id.tv_name));

        row(list, 1).findViewById(R.id.ll_item).performClick();
        PatientInfoConfrimActivity profile = follow(PatientInfoConfrimActivity.class);
        assertEquals("李秀英", text(profile.getWindow().getDecorView(), R.id.tv_name));
        // Hidden because this user signed up with every doctor the list shows.
        assertEquals(View.GONE, profile.findViewById(R.id.fl_confirm).getVisibility());
    }
}
