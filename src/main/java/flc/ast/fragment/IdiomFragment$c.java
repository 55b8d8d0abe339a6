package flc.ast.fragment;

import app.adapter.IdiomBannerAdapter;

import java.util.List;

/**
 * The idiom banner's callback: the fragment that opens details and the idioms its pages show.
 */
public class IdiomFragment$c implements IdiomBannerAdapter.BannerCallback {
    public final IdiomFragment fragment;
    public final List idioms;

    public IdiomFragment$c(IdiomFragment fragment, List idioms) {
        this.fragment = fragment;
        this.idioms = idioms;
    }
}
