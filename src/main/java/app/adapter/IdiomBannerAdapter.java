/*
 * Feeds idioms into a banner, one page per idiom built from item_banner. Binding shows the
 * explanation, splits the word into single-character strings displayed by a nested WordAdapter,
 * marks the collect icon from the shared CollectManager, and attaches fresh click listeners for
 * collecting and for opening details. The details click handler reads the listener field and casts
 * it to the fragment's banner handler, so that field must be assigned before the button is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiandao.xsydq.R;
import com.valtaza.idiom.lib.model.CollectManager;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.StkTextView;

public class IdiomBannerAdapter extends BannerAdapter {
    /**
     * Captured in onCreateHolder and used by onBindView for the nested layout manager, so a holder
     * must be created before any bind.
     */
    public Context context;

    public CollectManager collectManager;
    public BannerCallback listener;

    public IdiomBannerAdapter(List<Idiom> list, CollectManager collectManager) {
        super(list);
        this.collectManager = collectManager;
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_banner, parent, false);
        return new IdiomBannerHolder(inflate);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        IdiomBannerHolder idiomBannerHolder = (IdiomBannerHolder) holder;
        Idiom idiom = (Idiom) data;
        idiomBannerHolder.explainText.setText(idiom.getExplanation());

        String word = idiom.getWord();
        List<String> arrayList = new ArrayList();
        // Splits by UTF-16 char, so a four-character idiom gives four one-character rows.
        for (int i = 0; i < word.length(); i++) {
            arrayList.add(String.valueOf(word.charAt(i)));
        }
        // LinearLayoutManager defaults to vertical, so the characters stack from top to bottom.
        idiomBannerHolder.wordList.setLayoutManager(new LinearLayoutManager(context));
        WordAdapter wordAdapter = new WordAdapter();
        idiomBannerHolder.wordList.setAdapter(wordAdapter);
        wordAdapter.setList(arrayList);

        // Selection is reset on every bind because pages reuse holders.
        idiomBannerHolder.collectIcon.setSelected(this.collectManager.isIdiomCollect(idiom));
        idiomBannerHolder.collectIcon.setOnClickListener(new CollectClickListener(this, idiom, idiomBannerHolder));
        idiomBannerHolder.detailsButton.setOnClickListener(new IdiomDetailsClickListener(this, position));
    }

    /**
     * An empty type; the code that reads listener casts it to a concrete handler.
     */
    public interface BannerCallback {
    }

    public static class IdiomBannerHolder extends RecyclerView.ViewHolder {

        public final ImageView collectIcon;
        public final RecyclerView wordList;
        public final TextView explainText;
        public final StkTextView detailsButton;

        public IdiomBannerHolder(View view) {
            super(view);

            this.collectIcon = view.findViewById(R.id.ivBannerCollection);
            this.wordList = view.findViewById(R.id.rvBannerWord);
            this.explainText = view.findViewById(R.id.tvBannerExplain);
            this.detailsButton = view.findViewById(R.id.tvBannerSeeDetails);
        }
    }

}
