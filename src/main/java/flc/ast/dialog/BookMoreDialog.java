/*
 * Bottom sheet offering edit, delete and cancel for one book in a category list. The listener is
 * cast to ClassifyActivity.BookMoreHandler, whose book, position and activity fields tell the
 * dialog what to act on. Delete removes the book from the database and the activity's adapter.
 * Edit hands the book to AddBookActivity through static fields. Every option dismisses the dialog
 * first.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import app.ui.binding.DialogBookMoreBinding;

import com.qiandao.xsydq.R;
import com.valtaza.novelcreator.lib.model.BookDbHelper;

import flc.ast.activity.AddBookActivity;
import flc.ast.activity.ClassifyActivity;

import stark.common.basic.base.BaseSmartDialog;

public class BookMoreDialog extends BaseSmartDialog<DialogBookMoreBinding> implements View.OnClickListener {
    /**
     * Must be a ClassifyActivity.BookMoreHandler, because edit and delete cast it; another
     * implementation throws ClassCastException.
     */
    private BookMoreListener listener;

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_book_more;
    }

    @Override
    public void initView(View view) {
        mDataBinding.editIcon.setOnClickListener(this);
        mDataBinding.deleteIcon.setOnClickListener(this);
        mDataBinding.cancelIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBookMoreCancel) {
            dismiss();
        } else if (id == R.id.ivBookMoreDelete) {
            dismiss();
            // Without a listener the dialog only closes and nothing is deleted.
            if (this.listener == null) {
                return;
            }
                ClassifyActivity.BookMoreHandler bookMoreHandler = (ClassifyActivity.BookMoreHandler) this.listener;
                // The database row is deleted before the adapter row at the handler's stored
                // position, so that position must still match the list.
                BookDbHelper.del(bookMoreHandler.book);
                bookMoreHandler.activity.mBookAdapter.removeAt(bookMoreHandler.position);
                // Removing the last book switches the screen to its no-data view.
                if (bookMoreHandler.activity.mBookAdapter.getData().size() == 0) {
                    bookMoreHandler.activity.mDataBinding.noDataText.setVisibility(View.VISIBLE);
                    bookMoreHandler.activity.mDataBinding.classifyList.setVisibility(View.GONE);
                }
                // The result RESULT_OK with bookshelf_type 6 is set only when classifyType is
                // 2.
                if (ClassifyActivity.classifyType == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("bookshelf_type", 6);
                    bookMoreHandler.activity.setResult(Activity.RESULT_OK, intent);
                }
        } else if (id != R.id.ivBookMoreEdit) {

        } else {
            dismiss();
            if (this.listener == null) {
                return;
            } else {
                ClassifyActivity.BookMoreHandler bookMoreHandler = (ClassifyActivity.BookMoreHandler) this.listener;
                // Setting addBookBean to an existing book marks an edit, while ClassifyMoreDialog
                // sets null to add a new one; request code 300 tells the two results apart.
                AddBookActivity.addBookBookshelf = ClassifyActivity.classifyBookShelf;
                AddBookActivity.addBookBean = bookMoreHandler.book;
                bookMoreHandler.activity.startActivityForResult(new Intent(bookMoreHandler.activity.mContext, AddBookActivity.class), 300);
            }
        }
    }

    public BookMoreDialog(Context context) {
        super(context);
    }

    public void setListener(BookMoreListener bookMoreListener) {
        this.listener = bookMoreListener;
    }

    public interface BookMoreListener {
    }
}
