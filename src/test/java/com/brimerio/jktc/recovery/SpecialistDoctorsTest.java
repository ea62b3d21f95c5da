/*
 * Checks the specialist list opened from the home tab and the profile a row opens. Both tests wait
 * for all twelve rows, which sit as direct children of a LinearLayout, so the child count is the
 * number of doctors loaded. The first user has no sign-ups and sees the sign-up section. The
 * second signs up with doctor 5 before opening the list. That doctor's profile hides its empty
 * sections and shows fl_show in place of the sign-up section.
 */
package com.brimerio.jktc.recovery;

import android.view.View;
import android.widget.LinearLayout;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.recovery.activity.PatientInfoConfrimActivity;
import com.brimerio.jktc.module.recovery.activity.SpecialInfoActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

public class SpecialistDoctorsTest extends RecoveryTestBase {
    @Test
    public void theHomePageListsEveryDoctorPageByPageAndATapShowsTheDoctorsProfile() {
        loggedInUser("13800001201");
        SpecialInfoActivity list = openFromTab(0, R.id.img_special_info, SpecialInfoActivity.class);
        LinearLayout rows = list.findViewById(R.id.recyclerView);
        // twelve doctors on the server: a page of ten, a page of two, then an empty page ends the loading
        waitUntil("all the doctors", () -> rows.getChildCount() == 12);
        assertEquals("王建国", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("孙丽华", text(rows.getChildAt(11), R.id.tv_name));
        assertEquals("康复医学科", text(rows.getChildAt(1), R.id.tv_department));

        rows.getChildAt(0).performClick();
        PatientInfoConfrimActivity profile = follow(PatientInfoConfrimActivity.class);
        assertEquals("王建国", text(profile.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("从事神经内科临床工作三十年", text(profile.getWindow().getDecorView(), R.id.tv_description));
        assertEquals("省医学会神经病学分会委员", text(profile.getWindow().getDecorView(), R.id.tv_academicExperience));
        // Visible because this user has no sign-ups; the second test expects the opposite.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fl_confirm).getVisibility());
    }

    @Test
    public void aProfileHidesTheSectionsTheDoctorHasNotFilledInAndOffersNoSignUpToTheDoctorsPatient() throws Exception {
        Store.User user = loggedInUser("13800001202");
        // Doctor 5 is expected at the fifth row, index 4 below.
        signedUpWith(user, 5);
        SpecialInfoActivity list = openFromTab(0, R.id.img_special_info, SpecialInfoActivity.class);
        LinearLayout rows = list.findViewById(R.id.recyclerView);
        waitUntil("all the doctors", () -> rows.getChildCount() == 12);
        rows.getChildAt(4).performClick();
        PatientInfoConfrimActivity profile = follow(PatientInfoConfrimActivity.class);
        assertEquals("陈明", text(profile.getWindow().getDecorView(), R.id.tv_name));
        // The server's data for this doctor leaves the description and practice experience empty
        // but fills adeptAt, so only that section shows.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_description_tag).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.tv_practiceExperience).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_adeptAt).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.fl_confirm).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fl_show).getVisibility());
    }
}
