/*
 * Sets itself as click handler on five views of the mine layout and, in onClickCallback, starts a
 * page chosen by the clicked view's id: the collection activity or one of four standard framework
 * pages. No data is loaded, so initData stays empty.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import app.ui.binding.AbstractMineBinding;

import com.qiandao.xsydq.R;

import flc.ast.activity.CollectionActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.page.StandardPageActivity;

/**
 * 我的: the idiom collection and the framework's setting, feedback, about-us and privacy pages.
 */
public class MineFragment extends BaseNoModelFragment<AbstractMineBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        mDataBinding.collectionText.setOnClickListener(this);
        mDataBinding.settingText.setOnClickListener(this);
        mDataBinding.feedbackText.setOnClickListener(this);
        mDataBinding.aboutUsText.setOnClickListener(this);
        mDataBinding.privacyText.setOnClickListener(this);
    }

    /**
     * Nothing to load: every item only navigates.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // Dispatch is by resource id; an id matching no case falls through and nothing opens.
        switch (view.getId()) {
            case R.id.ivMineCollection:
                startActivity(new Intent(mContext, CollectionActivity.class));
                break;
            case R.id.ivMineSetting:
                StandardPageActivity.start(mContext, StandardPageActivity.PAGE_SETTING);
                break;
            case R.id.ivMineFeedback:
                StandardPageActivity.start(mContext, StandardPageActivity.PAGE_FEEDBACK);
                break;
            case R.id.ivMineAboutUs:
                StandardPageActivity.start(mContext, StandardPageActivity.PAGE_ABOUT_US);
                break;
            case R.id.ivMinePrivacy:
                StandardPageActivity.start(mContext, StandardPageActivity.PAGE_PRIVACY);
                break;
        }
    }

    /**
     * The page number for the base fragment: HomeFragment, the first tab in MainActivity, returns
     * 1, and this fourth tab returns 4.
     */
    @Override
    public int getPageType() {
        return 4;
    }
}
