package stark.common.basic.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qiandao.xsydq.R;

import java.io.File;

/**
 * Stand-in for the maker framework's standard pages: one plain page showing the entry's title and
 * its content (setting: the version; feedback: a text box and a send button; about us: the app's
 * name and version; privacy: the privacy text).
 */
public class StandardPageActivity extends Activity {
    public static final int PAGE_SETTING = 1;
    public static final int PAGE_FEEDBACK = 2;
    public static final int PAGE_ABOUT_US = 3;
    public static final int PAGE_PRIVACY = 4;
    private static final String EXTRA_PAGE = "page";

    public static void start(Context context, int page) {
        Intent intent = new Intent(context, StandardPageActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(this);
        titleView.setTextSize(18);
        root.addView(titleView);
        String version = getString(R.string.page_version, versionName());
        switch (getIntent().getIntExtra(EXTRA_PAGE, PAGE_SETTING)) {
            case PAGE_FEEDBACK:
                titleView.setText(R.string.page_feedback);
                addFeedbackViews(root);
                break;
            case PAGE_ABOUT_US:
                titleView.setText(R.string.page_about_us);
                addContent(root, getApplicationInfo().loadLabel(getPackageManager()) + "\n" + version);
                break;
            case PAGE_PRIVACY:
                titleView.setText(R.string.page_privacy);
                addContent(root, getString(R.string.privacy_text));
                break;
            default:
                titleView.setText(R.string.page_setting);
                addContent(root, version);
                break;
        }
        setContentView(root);
    }

    // The page's text under the title.
    private void addContent(LinearLayout root, String text) {
        TextView contentView = new TextView(this);
        contentView.setPadding(0, 32, 0, 32);
        contentView.setText(text);
        root.addView(contentView);
    }

    // The app's version name from its package.
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // A text box and a send button: empty text is refused, otherwise it is added to feedback.txt.
    private void addFeedbackViews(LinearLayout root) {
        EditText editText = new EditText(this);
        editText.setHint(R.string.page_feedback_hint);
        editText.setMinLines(5);
        root.addView(editText);
        Button sendButton = new Button(this);
        sendButton.setText(R.string.page_send);
        sendButton.setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort(getString(R.string.page_feedback_empty));
                return;
            }
            FileIOUtils.writeFileFromString(new File(getFilesDir(), "feedback.txt"), text + "\n", true);
            finish();
        });
        root.addView(sendButton);
    }
}
