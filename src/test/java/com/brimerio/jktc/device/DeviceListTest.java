/*
 * Checks where the device rows of the Mine tab and of the device list lead. The first test binds a
 * standard ECG recorder and opens the fourth tab. It expects two grid entries, the recorder and a
 * bind entry. It follows the bind entry to the full list and checks the list's six catalogue rows,
 * the 已绑定 status on the bound row only, and the type the detail screen receives. The second test
 * taps unbound rows and checks which bind screen each kind opens.
 */
package com.brimerio.jktc.device;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimerio.jktc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimerio.jktc.module.health.activity.BindDeviceGuideActivity;
import com.brimerio.jktc.module.health.activity.DeviceDetailActivity;
import com.brimerio.jktc.module.health.activity.DevicesActivity;
import com.brimerio.jktc.module.health.activity.OmronBpDeviceBindActivity;
import com.brimerio.jktc.module.health.activity.TempDeviceBindGuideActivity;
import com.brimerio.jktc.module.user.Fragment.MineFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.function.Supplier;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** My devices on the Mine tab and the device list, each tap routed by type and bound state. */
public class DeviceListTest extends DeviceTestBase {
    @Test
    public void mineShowsTheBoundDevicesAndTheListMarksThem() {
        Store.User u = loggedInUser(PHONE);
        bound(u, ECG_01, "D0:2E:AB:10:00:08");
        startApp();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
        idle();
        // Tab index 3 is the one clicked above, and mine() finds the fragment by class rather than
        // by that index. The grid is given as a supplier because the fragment's view may not exist
        // yet; row() keeps calling it until the grid is there and shown.
        Supplier<RecyclerView> grid = () -> mine().getView().findViewById(R.id.recyclerView);
        row(grid, "心电记录仪（标准款）");
        java.util.List<?> data = ((BaseQuickAdapter<?, ?>) grid.get().getAdapter()).getData();
        // Two entries: the one bound recorder plus the bind entry tapped below.
        assertEquals(2, data.size());

        row(grid, "心电记录仪（标准款）").performClick();
        assertStarted(DeviceDetailActivity.class, nextStarted());
        row(grid, "绑定设备").performClick();
        DevicesActivity list = follow(DevicesActivity.class);

        row(list, "能量手表");
        // Six rows, one per catalogue device, bound or not. The row lookup just above waits until
        // the list has loaded before the count is read.
        assertEquals(6, ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        assertEquals("已绑定", ((TextView) row(list, "心电记录仪（标准款）").findViewById(R.id.tv_status)).getText().toString());
        assertEquals("", ((TextView) row(list, "能量手表").findViewById(R.id.tv_status)).getText().toString());
        row(list, "心电记录仪（标准款）").performClick();
        DeviceDetailActivity detail = follow(DeviceDetailActivity.class);
        // 8 is ECG_01, the standard recorder's type, carried in the intent.
        assertEquals(8, detail.getIntent().getIntExtra(DeviceDetailActivity.KEY_DEVICE_TYPE, -1));
    }

    /**
     * Fails with an AssertionError if the main screen has no Mine fragment, for example when the
     * tab was never opened.
     */
    private MineFragment mine() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return (MineFragment) f;
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void anUnboundDeviceOpensTheBindScreenOfItsType() {
        // Only logs in and starts the app; nothing is bound, so every row tapped here is unbound.
        user();
        DevicesActivity list = launch(DevicesActivity.class);
        // The watch and both ECG recorders go to the shared bind guide, while the patch and each
        // Omron monitor open a screen of their own.
        row(list, "能量手表").performClick();
        assertStarted(BindDeviceGuideActivity.class, nextStarted());
        row(list, "心电记录仪（便携款）").performClick();
        assertStarted(BindDeviceGuideActivity.class, nextStarted());
        row(list, "智能电子体温贴").performClick();
        assertStarted(TempDeviceBindGuideActivity.class, nextStarted());
        row(list, "欧姆龙血压计（HEM-9200T）").performClick();
        assertStarted(OmronBpDeviceBindActivity.class, nextStarted());
        row(list, "欧姆龙血压计（U32J）").performClick();
        assertStarted(OmronBpDeviceBindActivity.class, nextStarted());
    }
}
