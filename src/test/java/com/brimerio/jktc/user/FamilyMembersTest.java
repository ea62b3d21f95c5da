/*
 * Works the family member list against the stub server. One test seeds two members, deletes the
 * first through edit mode and a confirm dialog, and checks both the list and the stored family.
 * Another fills the add form, requests a code, reads it back from the stub store and submits it.
 * The last submits a changed code and expects a refusal. Small helpers reach the list, its adapter
 * and a row's role text, so each assertion names only a position.
 */
package com.brimerio.jktc.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.activity.AddFamilyMemberActivity;
import com.brimerio.jktc.module.user.activity.FamilyMembersAcitivty;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** Jobs 5 and 6: the family members, deleted from the list and added with an SMS code. */
public class FamilyMembersTest extends UserTestBase {

    private FamilyMembersAcitivty members() {
        return openFromMine(R.id.ly_family, FamilyMembersAcitivty.class);
    }

    private static RecyclerView list(FamilyMembersAcitivty screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static BaseQuickAdapter<?, ?> adapter(FamilyMembersAcitivty screen) {
        return (BaseQuickAdapter<?, ?>) list(screen).getAdapter();
    }

    private String role(FamilyMembersAcitivty screen, int position) {
        return ((TextView) row(list(screen), position).findViewById(R.id.tv_role)).getText().toString();
    }

    @Test
    public void seesAndDeletesFamilyMembers() {
        Store.User u = loggedIn();
        familyMember(u, "妈妈", "13900000002");
        familyMember(u, "爸爸", "13900000003");
        FamilyMembersAcitivty screen = members();
        waitUntil("the members", () -> adapter(screen).getData().size() == 2);
        // A row shows the member's nameRemark, two spaces, then the phone in brackets. Rows keep
        // the order in which the members were seeded.
        assertEquals("妈妈  (13900000002)", role(screen, 0));
        assertEquals("爸爸  (13900000003)", role(screen, 1));

        TitleBar bar = screen.findViewById(R.id.titlebar);
        // The title bar's right view switches the list to edit mode, which is what makes each
        // row's delete icon visible.
        bar.getRightView().performClick();
        View delete = row(list(screen), 0).findViewById(R.id.iv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The delete is confirmed in the dialog fragment tagged circleDialog by its 确定 button.
        withText(dialogFragment(screen, "circleDialog"), "确定").performClick();

        waitUntil("the member to be removed", () -> adapter(screen).getData().size() == 1);
        assertEquals("爸爸  (13900000003)", role(screen, 0));
        List<JsonObject> left = u.list("family");
        assertEquals(1, left.size());
        assertEquals("爸爸", left.get(0).get("nameRemark").getAsString());
    }

    @Test
    public void addsAFamilyMemberWithAnSmsCode() {
        Store.User u = loggedIn();
        FamilyMembersAcitivty screen = members();
        screen.findViewById(R.id.tv_add).performClick();
        AddFamilyMemberActivity add = follow(AddFamilyMemberActivity.class);

        ((EditText) add.findViewById(R.id.edt_name)).setText("妈妈");
        add.findViewById(R.id.ly_sex).performClick();
        tapRow(dialogFragment(add, "RadioDialog"), "女");
        add.findViewById(R.id.ly_birthday).performClick();
        // The birthday picker is confirmed without turning a wheel, so the saved birthday is the
        // picker's default, checked below as 1990-01-01.
        withText(pickerDialog(), "确定").performClick();
        ((EditText) add.findViewById(R.id.edt_height)).setText("160");
        ((EditText) add.findViewById(R.id.edt_weight)).setText("55");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13900000002");
        add.findViewById(R.id.tv_sms_code).performClick();
        // The code is sent asynchronously, so the test waits until the stub store records an SMS
        // for this phone under family, then types that same code.
        waitUntil("the code to be sent", () -> server.store.lastSms("13900000002", "family") != null);
        ((EditText) add.findViewById(R.id.edt_sms_code)).setText(server.store.lastSms("13900000002", "family"));
        add.findViewById(R.id.tv_add).performClick();

        returnResult(screen, add);
        waitUntil("the new member in the list", () -> adapter(screen).getData().size() == 1);
        assertEquals("妈妈  (13900000002)", role(screen, 0));
        JsonObject m = u.<JsonObject>list("family").get(0);
        assertEquals("1990-01-01", m.get("birthday").getAsString());
        // Choosing 女 is stored as gender 0.
        assertEquals(0, m.get("gender").getAsInt());
        assertEquals(160, m.get("height").getAsInt());
    }

    @Test
    public void aWrongSmsCodeAddsNobody() {
        loggedIn();
        members().findViewById(R.id.tv_add).performClick();
        AddFamilyMemberActivity add = follow(AddFamilyMemberActivity.class);
        ((EditText) add.findViewById(R.id.edt_name)).setText("妈妈");
        add.findViewById(R.id.ly_sex).performClick();
        tapRow(dialogFragment(add, "RadioDialog"), "男");
        add.findViewById(R.id.ly_birthday).performClick();
        withText(pickerDialog(), "确定").performClick();
        ((EditText) add.findViewById(R.id.edt_height)).setText("160");
        ((EditText) add.findViewById(R.id.edt_weight)).setText("55");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13900000002");
        add.findViewById(R.id.tv_sms_code).performClick();
        waitUntil("the code to be sent", () -> server.store.lastSms("13900000002", "family") != null);
        String sent = server.store.lastSms("13900000002", "family");
        ((EditText) add.findViewById(R.id.edt_sms_code)).setText(sent.startsWith("0") ? "1" + sent.substring(1) : "0" + sent.substring(1));
        add.findViewById(R.id.tv_add).performClick();
        waitUntil("the refusal", () -> "验证码错误".equals(lastToast()));
        // After the refusal the stub store holds no family member for the logged-in phone.
        assertEquals(0, server.store.user(PHONE).list("family").size());
    }
}
