/*
 * Binding that exposes two variables, BR.page and BR.viewModel, and leaves their storage,
 * Observable tracking and rebinding to VariablesBinding without touching any view itself.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;

public class FragmentTabHomeBindingImpl extends VariablesBinding {
    public FragmentTabHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.page, BR.viewModel);
    }
}
