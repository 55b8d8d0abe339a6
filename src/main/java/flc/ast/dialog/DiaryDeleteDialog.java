/*
 * Confirmation for deleting the diary entry currently open in AddDiaryActivity. On confirm it
 * searches the activity's day-grouped mDiaryList for AddDiaryActivity.currentDiaryBean, removes
 * it, and drops a day left empty. It then saves the list, returns RESULT_OK with diaryStatus 9,
 * and finishes the activity.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import app.ui.binding.DialogDiaryDeleteBinding;

import com.qiandao.xsydq.R;

import data.DiaryDataManager;

import flc.ast.activity.AddDiaryActivity;

import java.util.Objects;

import stark.common.basic.base.BaseSmartDialog;

public class DiaryDeleteDialog extends BaseSmartDialog<DialogDiaryDeleteBinding> implements View.OnClickListener {
    private DiaryDeleteListener listener;

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_diary_delete;
    }

    @Override
    public void initView(View view) {
        mDataBinding.confirmIcon.setOnClickListener(this);
        mDataBinding.cancelIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivDiaryDeleteCancel) {
            dismiss();
        } else if (id != R.id.ivDiaryDeleteConfirm) {

        } else {
            dismiss();
            if (this.listener == null) {
                return;
            }
            // Must be an AddDiaryActivity.DiaryDeleteHandler; the cast fails otherwise.
            AddDiaryActivity.DiaryDeleteHandler deleteHandler = (AddDiaryActivity.DiaryDeleteHandler) this.listener;
            // Remove the current entry, and drop its day once that day holds no entries.
            for (int i = 0; i < deleteHandler.activity.mDiaryList.size(); i++) {
                // Scans the entries of day i; Objects.equals also matches when both values are
                // null, and only the first match in a day is removed.
                int j = 0;
                while (true) {
                    if (j >= deleteHandler.activity.mDiaryList.get(i).getDataBeanList().size()) {
                        break;
                    } else if (Objects.equals(AddDiaryActivity.currentDiaryBean, deleteHandler.activity.mDiaryList.get(i).getDataBeanList().get(j))) {
                        deleteHandler.activity.mDiaryList.get(i).getDataBeanList().remove(j);
                        break;
                    } else {
                        j++;
                    }
                }
                // The outer loop stops at the first day found empty after its scan. Example: days
                // A with one entry and B with two, deleting A's entry empties A, which is removed
                // before the loop stops; deleting one of B's entries leaves B and scanning goes
                // on.
                if (deleteHandler.activity.mDiaryList.get(i).getDataBeanList().size() == 0) {
                    deleteHandler.activity.mDiaryList.remove(i);
                    break;
                }
            }
            // The whole list is saved before RESULT_OK with diaryStatus 9 is returned to the
            // caller.
            DiaryDataManager.saveDiaryList(deleteHandler.activity.mDiaryList);
            Intent intent = new Intent();
            intent.putExtra("diaryStatus", 9);
            deleteHandler.activity.setResult(Activity.RESULT_OK, intent);
            deleteHandler.activity.finish();
        }
    }

    public DiaryDeleteDialog(Context context) {
        super(context);
    }

    public void setListener(DiaryDeleteListener diaryDeleteListener) {
        this.listener = diaryDeleteListener;
    }

    public interface DiaryDeleteListener {
    }
}
