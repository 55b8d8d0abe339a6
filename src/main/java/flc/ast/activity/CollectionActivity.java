/*
 * Shows the user's collected idioms in a two-column grid and opens one for detail. initData relies
 * on the adapter and receiver that initView sets up, and it fills the grid from the ids
 * CollectManager stores. Tapping an item stores that idiom in IdiomActivity's static idiomBean and
 * its position in tmpPos. When IdiomActivity broadcasts a change to that idiom's collected state,
 * the receiver reads both values to remove or restore the row in place. The grid is therefore kept
 * in sync without reloading.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.IdiomAdapter;
import app.ui.binding.AbstractCollectionBinding;

import com.qiandao.xsydq.R;
import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;

import flc.ast.BaseAc;

import java.util.List;

import listadapter.BaseAdapter;

import stark.common.basic.inf.IRetCallback;

public class CollectionActivity extends BaseAc<AbstractCollectionBinding> {
    private IdiomAdapter mCollectionAdapter;
    /**
     * Position of the last opened idiom; the receiver removes or reinserts at this index, so it
     * must still match the adapter when the broadcast arrives.
     */
    private int tmpPos;

    @Override
    public void initData() {
        List<Integer> collectIdiomIds = CollectManager.getInstance().getCollectIdiomIds();
        // A null or empty id list skips the lookup and falls through to the no-data view.
        if (collectIdiomIds != null && collectIdiomIds.size() != 0) {
            mDataBinding.noDataText.setVisibility(View.GONE);
            mDataBinding.collectionList.setVisibility(View.VISIBLE);
            // The list is made visible before the lookup returns; the rows appear once the
            // callback hands the idioms to the adapter.
            IdiomDbHelper.getByIds(collectIdiomIds, 0, 500, new IRetCallback<List<Idiom>>() {
                @Override
                public void onResult(List<Idiom> list) {
                    CollectionActivity.this.mCollectionAdapter.setList(list);
                }
            });
            // Returning here keeps the no-data settings below from overriding the visible list.
            return;
        }
        mDataBinding.noDataText.setVisibility(View.VISIBLE);
        mDataBinding.collectionList.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.collectionList.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        this.mCollectionAdapter = new IdiomAdapter();
        mDataBinding.collectionList.setAdapter(this.mCollectionAdapter);
        this.mCollectionAdapter.setOnItemClickListener(this);
        // The action string must match the one IdiomActivity sends; onDestroy unregisters this
        // same receiver.
        registerReceiver(this.broadcastReceiver, new IntentFilter("jason.broadcast.deleteSuccess"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivCollectionBack) {
            finish();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.broadcastReceiver);
    }

    @Override
    public void onItemClickCallback(BaseAdapter<?, ?> adapter, View view, int position) {
        Idiom item = this.mCollectionAdapter.getItem(position);
        this.tmpPos = position;
        // The detail screen reads the idiom from this static field, so it is set before the
        // activity starts.
        IdiomActivity.idiomBean = item;
        startActivityForResult(new Intent(this.mContext, IdiomActivity.class), 100);
    }

    // Drops the last opened idiom from the list once it has been uncollected, and puts it back
    // in its place when it is collected again.
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // listed tells whether the opened idiom is still among the rows, so a repeated
            // broadcast neither removes twice nor inserts a duplicate.
            boolean listed = mCollectionAdapter.getData().contains(IdiomActivity.idiomBean);
            if (!intent.getBooleanExtra("hasCollection", false)) {
                // Runs only when the broadcast carries hasCollection false, meaning the idiom was
                // uncollected, and its row is still listed.
                if (listed) {
                    mCollectionAdapter.removeAt(tmpPos);
                }
                if (mCollectionAdapter.getData().size() == 0) {
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                    mDataBinding.collectionList.setVisibility(View.GONE);
                }
            } else if (!listed) {
                // Example: the item at position 3 is opened and uncollected, so row 3 is removed;
                // collecting it again on the same screen inserts it back at index 3.
                mCollectionAdapter.getData().add(tmpPos, IdiomActivity.idiomBean);
                mCollectionAdapter.notifyItemInserted(tmpPos);
                mDataBinding.noDataText.setVisibility(View.GONE);
                mDataBinding.collectionList.setVisibility(View.VISIBLE);
            }
        }
    };
}
