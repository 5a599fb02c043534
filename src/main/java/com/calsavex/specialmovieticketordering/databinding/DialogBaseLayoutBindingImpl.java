/*
 * Binding for a layout with seven variables: title, detail, three colours, and the cancel and
 * confirm handlers. All seven BR ids go to VariablesBinding along with the root.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;

public class DialogBaseLayoutBindingImpl extends VariablesBinding {
    public DialogBaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.title, BR.detail, BR.titleColor, BR.descColor, BR.lineColor, BR.onClickCancel, BR.onClickConfirm);
    }
}
