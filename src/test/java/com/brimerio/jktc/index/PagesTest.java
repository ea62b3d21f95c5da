/*
 * Checks that pages of the fourth tab and of the temperature check open in WebActivity at the
 * expected address. The company block shows only for a user whose server data names a company and
 * stays hidden for one without; each tap's started intent is launched and the WebView's last
 * loaded address compared.
 */
package com.brimerio.jktc.index;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.Fragment.MineFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PagesTest extends IndexTestBase {
    @Test
    public void theHelpPageAndTheCompanySpaceOfACompanysMemberOpenInTheWebScreen() {
        MainActivity main = mainScreen("13800000071");
        MineFragment mine = tab(main, 3, MineFragment.class);
        View root = mine.getView();
        // The company block shows only after the user's data has loaded, so visibility is awaited
        // rather than asserted at once.
        waitUntil("the company block", () -> root.findViewById(R.id.ly_company_space).getVisibility() == View.VISIBLE);
        assertEquals("示例科技有限公司", ((TextView) root.findViewById(R.id.tv_company_name)).getText().toString());

        root.findViewById(R.id.ly_help).performClick();
        // Launching the started intent checks the address the web screen really loads, not just
        // the extra it was given.
        WebActivity help = launch(nextStarted());
        assertEquals("https://health.example/v2.0/helpdesc/helpdesc.html", loadedUrl(webView(help)));

        root.findViewById(R.id.ly_company_space).performClick();
        WebActivity company = launch(nextStarted());
        assertEquals("https://health.example/v2.0/ans/", loadedUrl(webView(company)));
    }

    @Test
    public void aUserOfNoCompanySeesNoCompanyBlock() {
        MainActivity main = mainScreen("13800000073");
        MineFragment mine = tab(main, 3, MineFragment.class);
        // Waiting for GONE covers the block being hidden after the user's data loads, not just
        // before it.
        waitUntil("the mine tab", () -> mine.getView().findViewById(R.id.ly_company_space).getVisibility() == View.GONE);
    }

    @Test
    public void theCoolingTipsOpenFromTheTemperatureCheck() {
        loggedInUser("13800000074");
        com.brimerio.jktc.module.health.activity.TempTestActivity temp = launch(com.brimerio.jktc.module.health.activity.TempTestActivity.class);
        // The cooling button on the temperature screen opens its tips as a web page.
        temp.findViewById(R.id.iv_cooling).performClick();
        Intent open = nextStarted();
        WebActivity tips = launch(open);
        assertEquals("https://health.example/2019-nCov/detail.html?detailId=103&plat=app", loadedUrl(webView(tips)));
    }
}
