/*
 * Bottom confirmation for deleting a category. On confirm it returns RESULT_OK with bookshelf_type
 * 5 from the ClassifyActivity held by the listener and finishes that activity. The dialog touches
 * no data itself; it only reports the choice through the activity result.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import app.ui.binding.DialogClassifyDeleteBinding;

import com.qiandao.xsydq.R;

import flc.ast.activity.ClassifyActivity;

import stark.common.basic.base.BaseSmartDialog;

public class ClassifyDeleteDialog extends BaseSmartDialog<DialogClassifyDeleteBinding> implements View.OnClickListener {
    /**
     * Must be a ClassifyActivity.ClassifyDeleteHandler, since confirm casts it.
     */
    private ClassifyDeleteListener listener;

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_classify_delete;
    }

    @Override
    public void initView(View view) {
        mDataBinding.confirmIcon.setOnClickListener(this);
        mDataBinding.cancelIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivClassifyDeleteCancel) {
            dismiss();
        } else if (id != R.id.ivClassifyDeleteConfirm) {

        } else {
            dismiss();
            // With no listener the confirm only closes the dialog.
            if (this.listener == null) {
                return;
            }
                ClassifyActivity.ClassifyDeleteHandler classifyDeleteHandler = (ClassifyActivity.ClassifyDeleteHandler) this.listener;
                Intent intent = new Intent();
                // RESULT_OK with bookshelf_type 5 is set before finish, so the caller
                // receives it.
                intent.putExtra("bookshelf_type", 5);
                classifyDeleteHandler.activity.setResult(Activity.RESULT_OK, intent);
                classifyDeleteHandler.activity.finish();
        }
    }

    public ClassifyDeleteDialog(Context context) {
        super(context);
    }

    public void setListener(ClassifyDeleteListener classifyDeleteListener) {
        this.listener = classifyDeleteListener;
    }

    public interface ClassifyDeleteListener {
    }
}
