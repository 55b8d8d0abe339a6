package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the list adapter library (3.x): a row holder whose view has a data binding.
 */
public class BaseDataBindingHolder<BD extends ViewDataBinding> extends BaseViewHolder {

    public BaseDataBindingHolder(View view) {
        super(view);
    }

    public BD getDataBinding() {
        return DataBindingUtil.getBinding(itemView);
    }
}
