package app.adapter;

import android.content.Intent;
import android.view.View;

import flc.ast.activity.IdiomActivity;
import flc.ast.fragment.IdiomFragment;

public class IdiomDetailsClickListener implements View.OnClickListener {
    public final IdiomBannerAdapter adapter;
    public final int position;

    public IdiomDetailsClickListener(IdiomBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback must be the fragment's banner handler; any other BannerCallback makes this
        // cast throw ClassCastException.
        IdiomFragment.BannerHandler handler = (IdiomFragment.BannerHandler) this.adapter.listener;
        // The position is stored on the fragment and the idiom is passed through a static field
        // before the detail screen opens, with request code 100.
        handler.fragment.tmpPos = this.position;
        IdiomActivity.idiomBean = handler.idioms.get(this.position);
        handler.fragment.startActivityForResult(new Intent(handler.fragment.mContext, IdiomActivity.class), 100);
    }
}
