/*
 * Binding for a row with item, position and onItemClickListener; it has no view code of its own
 * and relies on VariablesBinding for all rebinding.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;

public class ItemOrderBindingImpl extends VariablesBinding {
    public ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.item, BR.position, BR.onItemClickListener);
    }
}
