/*
 * Shows one idiom, taken from the static idiomBean, with its explanation, example, derivation and
 * a horizontal row of characters paired with pinyin. It also lets the user collect or uncollect
 * the idiom. Each tap flips the local state, updates CollectManager and broadcasts the new state,
 * so CollectionActivity can update its grid.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.WordPinyinAdapter;
import app.ui.binding.ActivityIdiomBinding;

import com.qiandao.xsydq.R;
import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.BaseAc;
import flc.ast.bean.WordBean;

import java.util.ArrayList;

import stark.common.basic.utils.StatusBarUtils;

public class IdiomActivity extends BaseAc<ActivityIdiomBinding> {
    /**
     * Must be set by the caller before launch; initView reads it without a null check.
     */
    public static Idiom idiomBean;
    private CollectManager mCollectManager;
    /**
     * Mirrors whether the idiom is collected; read from CollectManager at start and flipped on
     * each tap of the collect icon.
     */
    private boolean hasCollection;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        getStartEvent5(mDataBinding.extraContainer);
        mCollectManager = CollectManager.getInstance();
        hasCollection = mCollectManager.isIdiomCollect(idiomBean);
        mDataBinding.collectionIcon.setSelected(hasCollection);
        mDataBinding.explanationText.setText(idiomBean.getExplanation());
        mDataBinding.exampleText.setText(idiomBean.getExample());
        mDataBinding.derivationText.setText(idiomBean.getDerivation());
        String word = idiomBean.getWord();
        // Pinyin is split on single spaces, for example four syllables for a four-character word
        // giving four WordBeans; the word needs at least as many characters as there are
        // syllables, or charAt throws.
        String[] split = idiomBean.getPinyin().split(" ");
        ArrayList arrayList = new ArrayList();
        // One entry per character, paired with its pinyin syllable.
        for (int i = 0; i < split.length; i++) {
            arrayList.add(new WordBean(split[i], String.valueOf(word.charAt(i))));
        }
        mDataBinding.wordList.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
        WordPinyinAdapter wordAdapter = new WordPinyinAdapter();
        mDataBinding.wordList.setAdapter(wordAdapter);
        wordAdapter.setList(arrayList);
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.collectionIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivIdiomBack:
                finish();
                return;
            case R.id.ivIdiomCollection:
                // The icon and flag change first, and the stored collection follows the new value.
                hasCollection = !hasCollection;
                mDataBinding.collectionIcon.setSelected(hasCollection);
                if (hasCollection) {
                    mCollectManager.collect(idiomBean);
                } else {
                    mCollectManager.unCollect(idiomBean);
                }
                // The action string is the one CollectionActivity listens for, and the extra
                // carries the state after the toggle.
                Intent intent = new Intent("jason.broadcast.deleteSuccess");
                intent.putExtra("hasCollection", hasCollection);
                sendBroadcast(intent);
                return;
            default:
                return;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_idiom;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }
}
