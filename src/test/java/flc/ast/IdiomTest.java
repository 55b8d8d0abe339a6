/*
 * Runs the main activity under Robolectric at a fixed screen size. It checks the idiom tab's date
 * header and banner pages, the details screen opened from a page, and collecting idioms from the
 * banner, from details and from the collection list. Collected ids are stored through
 * IdiomCollectHelper and reset before every test, so each test sets its own starting ids. Started
 * activities are only recorded, so tests build them from the recorded intent and deliver results
 * by hand. After each click the main looper is run so posted work and layout finish before
 * asserting.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IdiomAdapter;

import com.qiandao.xsydq.R;
import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.youth.banner.Banner;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.IdiomActivity;
import idiom.store.IdiomCollectHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The idiom tab, details, collecting and the collection, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class IdiomTest {
    @Before
    public void noneCollected() {
        // Collected ids outlive activities, so clearing them here keeps one test's collecting from
        // reaching the next.
        IdiomCollectHelper.saveCollectIds(new ArrayList<>());
    }

    @Test
    public void idiomTabShowsTodayAndABannerOfIdioms() {
        // Saved before start so the banner reads them: a page's toggle must be selected exactly
        // when its idiom's id is 1, 2 or 3.
        IdiomCollectHelper.saveCollectIds(Arrays.asList(1, 2, 3));
        MainActivity main = start();
        Banner banner = idiomTab(main);
        Calendar now = Calendar.getInstance();
        // Zero-padded to two digits, so the 5th of the month shows "05".
        assertEquals(String.format("%02d", now.get(Calendar.DAY_OF_MONTH)), text(main, R.id.tvDay));
        // Short weekday name and long month name in the default locale, joined by a newline.
        assertEquals(now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) + "\n"
                + now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()), text(main, R.id.tvWeekMonth));

        // all 16 idioms of assets/idiom.json, fewer than the 50 asked for
        assertEquals(16, banner.getRealCount());
        // The set proves the 16 pages hold 16 different idioms rather than repeats of a few.
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < 16; i++) {
            Idiom idiom = idiom(banner, i);
            ids.add(idiom.getId());
            // page() scrolls the banner to this page so its view exists before it is read.
            View page = page(banner, i);
            RecyclerView words = page.findViewById(R.id.rvBannerWord);
            // One row child per character of the word, each holding that single character in
            // order.
            assertEquals(idiom.getWord().length(), words.getChildCount());
            for (int c = 0; c < words.getChildCount(); c++) {
                assertEquals(idiom.getWord().substring(c, c + 1), text(words.getChildAt(c), R.id.tvWordName));
            }
            assertEquals(idiom.getExplanation(), text(page, R.id.tvBannerExplain));
            assertEquals(idiom.getId() <= 3, page.findViewById(R.id.ivBannerCollection).isSelected());
            assertEquals("查看详情", text(page, R.id.tvBannerSeeDetails));
        }
        assertEquals(16, ids.size());
    }

    @Test
    public void detailsButtonOpensThatIdiomWithPinyin() {
        MainActivity main = start();
        Banner banner = idiomTab(main);
        Idiom idiom = idiom(banner, 4);
        // Collected before the details open, so the details toggle must start selected from stored
        // state.
        CollectManager.getInstance().collect(idiom);
        IdiomActivity details = details(main, banner, 4);
        assertEquals(idiom.getExplanation(), text(details, R.id.tvIdiomExplain));
        assertEquals(idiom.getExample(), text(details, R.id.tvIdiomExample));
        assertEquals(idiom.getDerivation(), text(details, R.id.tvIdiomSource));
        assertTrue(details.findViewById(R.id.ivIdiomCollection).isSelected());
        RecyclerView words = details.findViewById(R.id.rvIdiomWord);
        // Pinyin has one space-separated syllable per character, so syllable c must sit above
        // character c.
        String[] pinyin = idiom.getPinyin().split(" ");
        assertEquals(idiom.getWord().length(), words.getChildCount());
        for (int c = 0; c < words.getChildCount(); c++) {
            assertEquals(pinyin[c], text(words.getChildAt(c), R.id.tvWord2Pinyin));
            assertEquals(idiom.getWord().substring(c, c + 1), text(words.getChildAt(c), R.id.tvWord2Name));
        }
    }

    @Test
    public void bannerToggleCollectsAcrossRestarts() {
        // This activity is left behind after collecting; the second start() below builds a fresh
        // one, so the selected toggle there comes from storage.
        Banner banner = idiomTab(start());
        Idiom idiom = idiom(banner, 2);
        View toggle = page(banner, 2).findViewById(R.id.ivBannerCollection);
        assertFalse(toggle.isSelected());
        toggle.performClick();
        assertTrue(toggle.isSelected());
        // Setup cleared all ids, so the stored list holds exactly this one.
        assertEquals(Arrays.asList(idiom.getId()), CollectManager.getInstance().getCollectIdiomIds());

        Banner again = idiomTab(start());
        // Found by id rather than reusing position 2, so the check holds even if the fresh banner
        // orders idioms differently.
        int pos = positionOf(again, idiom);
        toggle = page(again, pos).findViewById(R.id.ivBannerCollection);
        assertTrue(toggle.isSelected());
        toggle.performClick();
        assertFalse(toggle.isSelected());
        assertFalse(CollectManager.getInstance().isIdiomCollect(idiom));
    }

    @Test
    public void detailsToggleCollectsAndBannerRedraws() {
        MainActivity main = start();
        Banner banner = idiomTab(main);
        Idiom idiom = idiom(banner, 6);
        IdiomActivity details = details(main, banner, 6);
        View toggle = details.findViewById(R.id.ivIdiomCollection);
        toggle.performClick();
        assertTrue(toggle.isSelected());
        // Moves the main looper's clock two seconds ahead so delayed work posted by the toggle
        // runs before the banner is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(CollectManager.getInstance().isIdiomCollect(idiom));
        // Item 7 is adapter position 6 + 1 for the leading extra page, so the banner still shows
        // the page the details came from.
        assertEquals(7, banner.getCurrentItem());
        // shownPage does not scroll, so the selected toggle shows the banner redrew its existing
        // page.
        assertTrue(shownPage(banner, 6).findViewById(R.id.ivBannerCollection).isSelected());

        toggle.performClick();
        assertFalse(toggle.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(CollectManager.getInstance().isIdiomCollect(idiom));
        assertFalse(shownPage(banner, 6).findViewById(R.id.ivBannerCollection).isSelected());
    }

    @Test
    public void collectionListsCollectedAndDropsUncollectedOnReturn() {
        // Saved out of numeric order so the list must keep the stored order 9, 2, 5 rather than
        // sort by id.
        IdiomCollectHelper.saveCollectIds(Arrays.asList(9, 2, 5));
        MainActivity main = start();
        main.findViewById(R.id.ivMine).performClick();
        idle();
        main.findViewById(R.id.ivMineCollection).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), intent.getComponent().getClassName());
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        idle();
        RecyclerView list = collection.findViewById(R.id.rvCollection);
        // The collection is a two-column grid.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        IdiomAdapter adapter = (IdiomAdapter) list.getAdapter();
        List<Integer> ids = new ArrayList<>();
        // Only laid-out children are read; at this screen size all three rows are expected on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.add(adapter.getItem(i).getId());
            assertEquals(adapter.getItem(i).getWord(), text(list.getChildAt(i), R.id.tvCollectionWords));
        }
        assertEquals(Arrays.asList(9, 2, 5), ids);
        assertEquals(View.GONE, collection.findViewById(R.id.ivNoData).getVisibility());

        // uncollecting and collecting again keeps the row
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A row click starts details for result; that screen is built from the recorded intent and
        // its toggle clicked twice, leaving the idiom collected.
        View toggle = Robolectric.buildActivity(IdiomActivity.class, shadowOf(collection).getNextStartedActivityForResult()
                .intent).setup().get().findViewById(R.id.ivIdiomCollection);
        toggle.performClick();
        toggle.performClick();
        idle();
        // No result is delivered here and the idiom ends collected, so all three rows remain.
        assertEquals(3, list.getAdapter().getItemCount());

        // Each pass opens the first row, uncollects it, presses back and hands the result to the
        // collection, so rows drop from 3 to 2, 1, then 0.
        for (int expectedLeft : new int[]{2, 1, 0}) {
            Idiom first = adapter.getItem(0);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent open = shadowOf(collection).getNextStartedActivityForResult().intent;
            IdiomActivity details = Robolectric.buildActivity(IdiomActivity.class, open).setup().get();
            assertEquals(first.getExplanation(), text(details, R.id.tvIdiomExplain));
            details.findViewById(R.id.ivIdiomCollection).performClick();
            details.findViewById(R.id.ivIdiomBack).performClick();
            // Back must finish the details screen so its result code and data can be read.
            assertTrue(details.isFinishing());
            // Separately built activities do not pass results to each other, so the details'
            // result is delivered to the collection by hand with the request intent.
            shadowOf(collection).receiveResult(open, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
            idle();
            assertEquals(expectedLeft, list.getAdapter().getItemCount());
            assertFalse(CollectManager.getInstance().isIdiomCollect(first));
        }
        // With no rows left, the empty-state image shows and the list hides.
        assertEquals(View.VISIBLE, collection.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, such as fragment swaps, posted click
        // work and layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        // setup() drives the activity through create, start, resume and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static Banner idiomTab(MainActivity main) {
        // Selects the idiom tab; idling lets the fragment swap finish before the banner is looked
        // up.
        main.findViewById(R.id.ivIdiom).performClick();
        idle();
        return main.findViewById(R.id.banner);
    }

    private static Idiom idiom(Banner banner, int pos) {
        // pos is a data position, without the banner's extra end pages.
        return (Idiom) banner.getAdapter().getData(pos);
    }

    /**
     * Scans from 0 with no bound, so the idiom must be in the banner.
     */
    private static int positionOf(Banner banner, Idiom idiom) {
        int i = 0;
        while (idiom(banner, i).getId() != idiom.getId()) {
            i++;
        }
        return i;
    }

    /** Page pos; the banner's adapter keeps an extra page at each end. */
    private static View page(Banner banner, int pos) {
        // Adapter position is pos + 1 because of the leading extra page, so data 0 is adapter 1;
        // scrolling without animation and idling lays that page out.
        banner.setCurrentItem(pos + 1, false);
        idle();
        return shownPage(banner, pos);
    }

    private static View shownPage(Banner banner, int pos) {
        // ViewPager2 holds its pages in an inner RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Only laid-out positions have a view holder, so pos must be the shown page or one already
        // laid out.
        return pages.findViewHolderForAdapterPosition(pos + 1).itemView;
    }

    private static IdiomActivity details(MainActivity main, Banner banner, int pos) {
        page(banner, pos).findViewById(R.id.tvBannerSeeDetails).performClick();
        // The details button starts IdiomActivity for result; the intent is only recorded on the
        // shadow.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(IdiomActivity.class.getName(), intent.getComponent().getClassName());
        IdiomActivity details = Robolectric.buildActivity(IdiomActivity.class, intent).setup().get();
        idle();
        return details;
    }

    private static String text(Object root, int id) {
        // The root may be an activity or a view, so one lookup serves screens, pages and rows; the
        // found view must be a TextView.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
