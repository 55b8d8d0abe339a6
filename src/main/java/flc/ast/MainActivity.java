/*
 * Builds the tab screen: every icon routes to onClickCallback, which hands that icon and a new
 * fragment to showPage. initData fires a click on the home icon, so the first page comes up by the
 * same path as a user tap. Each switch makes a fresh fragment, so a page's state is not kept
 * between visits.
 */
package flc.ast;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.binding.AbstractMainTabBinding;

import com.qiandao.xsydq.R;

import flc.ast.fragment.DiaryFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.IdiomFragment;
import flc.ast.fragment.MineFragment;

/**
 * Main screen: four tab icons, each showing its page in flFragment. It opens on home.
 */
public class MainActivity extends BaseAc<AbstractMainTabBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The activity handles all four, and onClickCallback tells them apart by reference.
        mDataBinding.homeIcon.setOnClickListener(this);
        mDataBinding.dairyIcon.setOnClickListener(this);
        mDataBinding.idiomIcon.setOnClickListener(this);
        mDataBinding.mineIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Reaches onClickCallback only because initView has already set the listener.
        mDataBinding.homeIcon.performClick();
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.homeIcon) {
            showPage(mDataBinding.homeIcon, new HomeFragment());
        } else if (v == mDataBinding.dairyIcon) {
            showPage(mDataBinding.dairyIcon, new DiaryFragment());
        } else if (v == mDataBinding.idiomIcon) {
            showPage(mDataBinding.idiomIcon, new IdiomFragment());
        } else if (v == mDataBinding.mineIcon) {
            showPage(mDataBinding.mineIcon, new MineFragment());
        }
    }

    /**
     * Marks only the tapped icon selected and puts its page in flFragment.
     */
    private void showPage(ImageView icon, Fragment page) {
        // Clearing all four first leaves exactly one selected icon.
        mDataBinding.homeIcon.setSelected(false);
        mDataBinding.dairyIcon.setSelected(false);
        mDataBinding.idiomIcon.setSelected(false);
        mDataBinding.mineIcon.setSelected(false);
        icon.setSelected(true);
        // commit is asynchronous, so the page appears once the fragment manager runs the
        // transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, page).commit();
    }
}
