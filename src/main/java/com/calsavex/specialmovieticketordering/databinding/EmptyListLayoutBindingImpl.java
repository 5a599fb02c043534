/*
 * Binding whose layout uses imgRs, title and loadMoreState; their BR ids go to VariablesBinding
 * with the root and mapBindings' one-slot view array.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;

public class EmptyListLayoutBindingImpl extends VariablesBinding {
    public EmptyListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.imgRs, BR.title, BR.loadMoreState);
    }
}
