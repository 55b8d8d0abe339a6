/*
 * Starts the main activity, checks the home tab is selected with its classify list shown, then
 * taps each tab icon in turn and checks the icon is selected and its page's view is inside the
 * fragment container.
 */
package flc.ast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.qiandao.xsydq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts on the home tab, and each tab icon shows its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void eachTabShowsItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View home = activity.findViewById(R.id.ivHome);
        assertTrue(home.isSelected());
        assertNotNull(activity.findViewById(R.id.rvDefaultClassify));

        // Each pair is a tab icon and a view found only on that tab's page; ending on home checks
        // the way back to the first tab.
        int[][] tabs = {{R.id.ivDairy, R.id.rvDiary}, {R.id.ivIdiom, R.id.banner},
                {R.id.ivMine, R.id.ivMineCollection}, {R.id.ivHome, R.id.rvCustomClassify}};
        for (int[] tab : tabs) {
            activity.findViewById(tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.findViewById(tab[0]).isSelected());
            // Searching inside flFragment ties the view to the fragment now shown.
            View page = activity.findViewById(R.id.flFragment).findViewById(tab[1]);
            assertNotNull(page);
        }
        // Mine, tapped third, is no longer selected once home is picked, so selection moves
        // between icons.
        assertFalse(activity.findViewById(R.id.ivMine).isSelected());
    }
}
