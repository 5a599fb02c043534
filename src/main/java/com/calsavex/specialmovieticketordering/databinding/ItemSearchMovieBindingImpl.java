/*
 * Row binding with item, position and onItemClickListener that fills tv_name and tv_detail through
 * bindMovie after the shared rebind; an item that is not a MovieBean fails the cast.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;
import com.calsavex.specialmovieticketordering.R;

public class ItemSearchMovieBindingImpl extends VariablesBinding {
    public ItemSearchMovieBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.item, BR.position, BR.onItemClickListener);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        bindMovie(R.id.tv_detail);
    }
}
