package app.adapter;

import android.content.Intent;
import android.view.View;

import com.valtaza.idiom.lib.model.bean.Idiom;

import flc.ast.activity.IdiomActivity;
import flc.ast.fragment.IdiomFragment$c;

public class IdiomDetailsClickListener implements View.OnClickListener {
    public final IdiomBannerAdapter adapter;
    public final int position;

    public IdiomDetailsClickListener(IdiomBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        IdiomBannerAdapter.BannerCallback bannerCallback = this.adapter.listener;
        int pos = this.position;
        // The callback must be the fragment's callback class; any other BannerCallback makes this
        // cast throw ClassCastException.
        IdiomFragment$c idiomFragment = (IdiomFragment$c) bannerCallback;
        // The position is stored on the fragment and the idiom is passed through a static field
        // before the detail screen opens, with request code 0x64, which is 100.
        idiomFragment.fragment.tmpPos = pos;
        IdiomActivity.idiomBean = (Idiom) idiomFragment.idioms.get(pos);
        idiomFragment.fragment.startActivityForResult(new Intent(idiomFragment.fragment.mContext, IdiomActivity.class), 0x64);
    }
}
