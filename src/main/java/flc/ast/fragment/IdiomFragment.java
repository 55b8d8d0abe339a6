/*
 * Shows today's day, weekday and month name above a horizontal banner of 50 idioms drawn at random
 * by IdiomDbHelper. The banner is built only after the database callback delivers the list. A
 * BannerHandler holding this fragment and that same list becomes the adapter's listener. A
 * receiver registered in initView and unregistered in onDestroyView rebinds the banner pages when
 * a delete-success broadcast arrives.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.adapter.IdiomBannerAdapter;
import app.ui.binding.FragmentIdiomBinding;
import util.DensityUtils;
import util.TimeUtils;

import com.qiandao.xsydq.R;
import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.model.db.IdiomDbHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.inf.IRetCallback;

/**
 * 成语广场
 */
public class IdiomFragment extends BaseNoModelFragment<FragmentIdiomBinding> {
    public int tmpPos;
    private IdiomBannerAdapter mImageAdapter;

    private void setBannerControl(List<Idiom> idiomList) {
        // The banner follows this fragment's lifecycle. Auto-looping is turned off below, so pages
        // change only on a swipe or when code sets the current item.
        mDataBinding.banner.addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext), false);
        mImageAdapter = new IdiomBannerAdapter(idiomList, CollectManager.getInstance());
        mImageAdapter.listener = new BannerHandler(this, idiomList);
        mDataBinding.banner.setAdapter(mImageAdapter);
        // Gallery spacing is given in dp and converted to pixels for the screen's density.
        mDataBinding.banner.setBannerGalleryEffect(DensityUtils.dp2px(11.0F), DensityUtils.dp2px(9.0F), 1.0F);
        mDataBinding.banner.isAutoLoop(false);
        mDataBinding.banner.setOrientation(Banner.HORIZONTAL);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_idiom;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        Date date = new Date();
        mDataBinding.tvDay.setText(TimeUtils.format(date, "dd"));
        mDataBinding.tvWeekMonth.setText(TimeUtils.format(date, "E") + "\n" + String.format("%tB", date));

        IntentFilter intentFilter = new IntentFilter("jason.broadcast.deleteSuccess");
        // initView registers on each call and onDestroyView unregisters, so the two stay paired
        // when the view is recreated.
        mContext.registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销广播
        mContext.unregisterReceiver(broadcastReceiver);
    }


    @Override
    public void initData() {

        // The banner is set up inside this callback because the idiom list exists only once the
        // query returns.
        IdiomDbHelper.randomGet(null, 50, new IRetCallback<List<Idiom>>() {
            @Override
            public void onResult(List<Idiom> data) {
                setBannerControl(data);
            }
        });
    }

    @Override
    public int getPageType() {
        return 3;
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebinds every page, then moves to tmpPos and then to tmpPos+1, so the banner ends
            // one page past tmpPos. tmpPos is public and is not assigned anywhere in this class.
            mImageAdapter.notifyDataSetChanged();
            mDataBinding.banner.setCurrentItem(tmpPos);
            mDataBinding.banner.setCurrentItem(tmpPos+1);
        }
    };

    /**
     * The idiom banner's callback: the fragment that opens details and the idioms its pages show.
     */
    public static class BannerHandler implements IdiomBannerAdapter.BannerCallback {
        public final IdiomFragment fragment;
        public final List<Idiom> idioms;

        public BannerHandler(IdiomFragment fragment, List<Idiom> idioms) {
            this.fragment = fragment;
            this.idioms = idioms;
        }
    }
}
