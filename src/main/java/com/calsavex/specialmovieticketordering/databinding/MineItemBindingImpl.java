/*
 * Binding over an array of root views, the first of which becomes its root, with the variables
 * icon, title, goneImage, goneRight and onClickJump handled by VariablesBinding.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;

public class MineItemBindingImpl extends VariablesBinding {
    public MineItemBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.icon, BR.title, BR.goneImage, BR.goneRight, BR.onClickJump);
    }
}
