/*
 * Toggles whether one idiom is collected when its banner icon is tapped. It uses the collect
 * manager owned by the banner adapter and mirrors the new state in the holder's icon selection.
 */
package app.adapter;

import android.view.View;

import com.valtaza.idiom.lib.model.bean.Idiom;

public class CollectClickListener implements View.OnClickListener {
    public final IdiomBannerAdapter adapter;
    public final Idiom idiom;
    public final IdiomBannerAdapter.IdiomBannerHolder holder;

    public CollectClickListener(IdiomBannerAdapter adapter, Idiom idiom, IdiomBannerAdapter.IdiomBannerHolder holder) {
        this.adapter = adapter;
        this.idiom = idiom;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // State is read at click time rather than captured at bind, so successive taps alternate
        // between collect and uncollect.
        if (this.adapter.collectManager.isIdiomCollect(this.idiom)) {
            this.adapter.collectManager.unCollect(this.idiom);
            this.holder.collectIcon.setSelected(false);
        } else {
            this.adapter.collectManager.collect(this.idiom);
            this.holder.collectIcon.setSelected(true);
        }
    }
}
