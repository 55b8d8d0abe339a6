/*
 * Taps each entry of the mine tab from a fresh main activity and checks the screen it starts. The
 * collection entry opens the collection screen; the others open a standard page activity whose
 * content root holds the page's views. Those children are read by index: the title at 0, then the
 * body text at 1, or for feedback an edit box at 1 and a submit button at 2. The feedback test
 * checks that blank text is refused with a toast and that valid text is saved as one line in a
 * file.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.qiandao.xsydq.R;

import flc.ast.activity.CollectionActivity;
import idiom.store.IdiomCollectHelper;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.page.StandardPageActivity;

/** Each entry of the mine tab, tapped from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void collectionOpensEmptyWhenNothingCollected() {
        // No @Before clears stored ids in this class, so this test clears them itself.
        IdiomCollectHelper.saveCollectIds(new ArrayList<>());
        Intent intent = tap(R.id.ivMineCollection);
        assertEquals(CollectionActivity.class.getName(), intent.getComponent().getClassName());
        Activity collection = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        // With nothing collected, the empty-state image shows and the list is hidden.
        assertEquals(View.VISIBLE, collection.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, collection.findViewById(R.id.rvCollection).getVisibility());
    }

    @Test
    public void settingShowsVersion() {
        ViewGroup page = page(tap(R.id.ivMineSetting));
        assertEquals("设置", text(page, 0));
        assertEquals("当前版本：1.0", text(page, 1));
    }

    @Test
    public void aboutUsShowsAppNameAndVersion() {
        ViewGroup page = page(tap(R.id.ivMineAboutUs));
        assertEquals("关于我们", text(page, 0));
        assertEquals("小说阅读器\n当前版本：1.0", text(page, 1));
    }

    @Test
    public void privacyShowsPrivacyText() {
        ViewGroup page = page(tap(R.id.ivMinePrivacy));
        assertEquals("隐私政策", text(page, 0));
        assertEquals(page.getContext().getString(R.string.privacy_text), text(page, 1));
    }

    @Test
    public void feedbackRefusesEmptyTextAndKeepsAText() {
        ViewGroup page = page(tap(R.id.ivMineFeedback));
        // The page's context is its hosting activity, used below for the files folder and the
        // finishing check.
        Activity activity = (Activity) page.getContext();
        assertEquals("意见反馈", text(page, 0));
        EditText box = (EditText) page.getChildAt(1);
        File file = new File(activity.getFilesDir(), "feedback.txt");

        // Whitespace-only text counts as empty: the toast shows, the screen stays open and no file
        // is written.
        box.setText("  ");
        page.getChildAt(2).performClick();
        // A default toast shows its text in the view with id android.R.id.message.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请输入反馈内容", toast.getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(file.exists());

        box.setText("希望增加夜间模式");
        page.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
        // The file holds the entered text followed by one newline.
        assertEquals("希望增加夜间模式\n", FileIOUtils.readFile2String(file));
    }

    /** Taps an entry of the mine tab and returns the screen it starts. */
    private static Intent tap(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        // The started activity is only recorded; callers build it themselves from this intent.
        return shadowOf(main).getNextStartedActivity();
    }

    private static ViewGroup page(Intent intent) {
        assertEquals(StandardPageActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(StandardPageActivity.class, intent).setup().get();
        // The content frame's first child is the page's root layout, whose children the tests read
        // by index.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(ViewGroup page, int child) {
        return ((TextView) page.getChildAt(child)).getText().toString();
    }
}
