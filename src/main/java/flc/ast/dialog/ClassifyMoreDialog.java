/*
 * Bottom menu for a category, with add book, edit category, delete category and cancel. The
 * listener is cast to ClassifyActivity.ActivityStarter, whose activity launches the next screen.
 * The current bookshelf is passed to that screen through static fields. Each option dismisses the
 * menu before acting.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import app.ui.binding.DialogClassifyMoreBinding;

import com.qiandao.xsydq.R;

import flc.ast.activity.AddBookActivity;
import flc.ast.activity.AddClassifyActivity;
import flc.ast.activity.ClassifyActivity;

import stark.common.basic.base.BaseSmartDialog;

public class ClassifyMoreDialog extends BaseSmartDialog<DialogClassifyMoreBinding> implements View.OnClickListener {
    private ClassifyMoreListener listener;
    /**
     * Read only in initView, so setType must be called before the view is built; the default 0
     * shows every option.
     */
    private int type;

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_classify_more;
    }

    @Override
    public void initView(View view) {
        // Type 1 hides the edit and delete options.
        mDataBinding.editText.setVisibility(this.type == 1 ? View.GONE : View.VISIBLE);
        mDataBinding.deleteIcon.setVisibility(this.type == 1 ? View.GONE : View.VISIBLE);
        mDataBinding.addIcon.setOnClickListener(this);
        mDataBinding.editText.setOnClickListener(this);
        mDataBinding.deleteIcon.setOnClickListener(this);
        mDataBinding.cancelIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivClassifyMoreCancel) {
            dismiss();
        } else if (id == R.id.ivClassifyMoreAdd) {
            dismiss();
            if (this.listener == null) {
                return;
            }
            ClassifyActivity.ActivityStarter addStarter = (ClassifyActivity.ActivityStarter) this.listener;
            AddBookActivity.addBookBookshelf = ClassifyActivity.classifyBookShelf;
            // A null book tells AddBookActivity to add a new one, returned under request code 200.
            AddBookActivity.addBookBean = null;
            addStarter.activity.startActivityForResult(new Intent(addStarter.activity.mContext, AddBookActivity.class), 200);
        } else if (id == R.id.ivClassifyMoreEdit) {
            dismiss();
            if (this.listener == null) {
                return;
            }

            ClassifyActivity.ActivityStarter editStarter = (ClassifyActivity.ActivityStarter) this.listener;
            AddClassifyActivity.addClassifyBookshelf = ClassifyActivity.classifyBookShelf;
            // The category edit result comes back under request code 100.
            editStarter.activity.startActivityForResult(new Intent(editStarter.activity.mContext, AddClassifyActivity.class), 100);
        } else if (id != R.id.ivClassifyMoreDelete) {

        } else {
            dismiss();
            if (this.listener == null) {
                return;
            }
            ((ClassifyActivity.ActivityStarter) this.listener).activity.showDeleteDialog();
        }
    }

    public ClassifyMoreDialog(Context context) {
        super(context);
    }

    public void setListener(ClassifyMoreListener classifyMoreListener) {
        this.listener = classifyMoreListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface ClassifyMoreListener {
    }
}
