/*
 * Row binding whose three variables are item, position and onItemClickListener, kept and rebound
 * by VariablesBinding with no view code added.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;

public class ItemRowBindingImpl extends VariablesBinding {
    public ItemRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.item, BR.position, BR.onItemClickListener);
    }
}
