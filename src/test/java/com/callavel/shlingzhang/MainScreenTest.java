/*
 * Robolectric test of the main screen's bottom tabs. After launch it waits until the pager shows a
 * news flash from the server, then taps the quotes, community and home tabs in turn and checks
 * both the pager page and the selected label color for each. Tapping the My tab starts the login
 * screen instead and leaves the pager on page 0.
 */
package com.callavel.shlingzhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Test
    public void startShowsHomeFilledFromServerAndEachTabShowsItsPage() throws Exception {
        Activity main = AppTestSupport.launch().get();
        assertTrue(main instanceof MainActivity);
        AppTestSupport.waitUntil("the news flash", () ->
                AppTestSupport.texts(main.findViewById(R.id.customViewPager)).contains("原油库存超预期下降。"));
        ViewPager pager = main.findViewById(R.id.customViewPager);
        int selected = main.getColor(R.color.home_text);

        // Each row holds a tab's clickable layout, its label and the pager index it must select.
        int[][] tabs = {{R.id.quotes_linear, R.id.quotes_text, 1}, {R.id.community_linear, R.id.community_text, 2},
                {R.id.home_linear, R.id.home_text, 0}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            assertEquals(tab[2], pager.getCurrentItem());
            assertEquals(selected, ((TextView) main.findViewById(tab[1])).getCurrentTextColor());
        }

        main.findViewById(R.id.my_linear).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
    }
}
