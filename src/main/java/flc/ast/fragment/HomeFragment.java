package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.adapter.BookshelfAdapter;
import app.adapter.DefaultClassifyAdapter;
import app.ui.binding.FragmentHomeBinding;

import com.qiandao.xsydq.R;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import flc.ast.activity.AddClassifyActivity;
import flc.ast.activity.ClassifyActivity;

import java.util.ArrayList;
import java.util.List;

import listadapter.BaseAdapter;
import stark.common.basic.base.BaseNoModelFragment;

/**
 * 书架: the default shelves, the custom shelves with their book counts, and a button to add a
 * shelf. A tapped shelf opens its books.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    private static final int REQ_ADD_CLASSIFY = 100;
    private static final int REQ_CLASSIFY = 200;
    private static final int[] DEFAULT_ICONS = {R.drawable.shelf_def1, R.drawable.shelf_def2,
            R.drawable.shelf_def3, R.drawable.shelf_def4};

    private DefaultClassifyAdapter mDefaultAdapter;
    private BookshelfAdapter mCustomAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mDefaultAdapter = new DefaultClassifyAdapter();
        mDataBinding.rvDefaultClassify.setAdapter(mDefaultAdapter);
        mDefaultAdapter.setOnItemClickListener(this);
        mCustomAdapter = new BookshelfAdapter();
        mDataBinding.rvCustomClassify.setAdapter(mCustomAdapter);
        mCustomAdapter.setOnItemClickListener(this);
        mDataBinding.ivHomeAdd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The default shelves are merged by name, so a later start updates them in place.
        String[] names = getResources().getStringArray(R.array.default_shelf_name);
        List<Bookshelf> defaults = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Bookshelf bookshelf = new Bookshelf();
            bookshelf.setName(names[i]);
            bookshelf.setImgId(DEFAULT_ICONS[i]);
            defaults.add(bookshelf);
        }
        BookshelfManager.getInstance().addDefBookshelves(defaults);
        mDefaultAdapter.setList(BookshelfManager.getInstance().getDefBookshelves());
        getCustomData();
    }

    private void getCustomData() {
        mCustomAdapter.setList(BookshelfManager.getInstance().getCustomBookshelves());
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivHomeAdd) {
            // A null shelf opens the form in create mode.
            AddClassifyActivity.addClassifyBookshelf = null;
            startActivityForResult(new Intent(mContext, AddClassifyActivity.class), REQ_ADD_CLASSIFY);
        }
    }

    @Override
    public void onItemClickCallback(BaseAdapter<?, ?> adapter, View view, int position) {
        // Type 1 is a default shelf, whose more dialog offers no edit or delete; 2 is a custom one.
        ClassifyActivity.classifyBookShelf = (Bookshelf) adapter.getItem(position);
        ClassifyActivity.classifyType = adapter instanceof DefaultClassifyAdapter ? 1 : 2;
        startActivityForResult(new Intent(mContext, ClassifyActivity.class), REQ_CLASSIFY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // bookshelf_type 5 asks for the shelf to be deleted; 3, 4 and 6 mean its books or name
        // changed.
        if (requestCode == REQ_CLASSIFY && data.getIntExtra("bookshelf_type", 0) == 5) {
            BookshelfManager.getInstance().delBookshelf(ClassifyActivity.classifyBookShelf);
        }
        getCustomData();
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
