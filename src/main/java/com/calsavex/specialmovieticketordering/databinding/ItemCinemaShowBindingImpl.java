/*
 * Row binding that, after the shared rebind, writes a ShowBean's show time into tv_time and a
 * one-line summary into tv_info; the item must be a ShowBean or the cast fails.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;
import com.calsavex.specialmovieticketordering.R;
import com.calsavex.specialmovieticketordering.data.bean.ShowBean;

public class ItemCinemaShowBindingImpl extends VariablesBinding {
    public ItemCinemaShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.item, BR.position, BR.onItemClickListener);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        ShowBean item = (ShowBean) getVariable(BR.item);
        // A null item leaves both views as they were. tv_info reads hall name, language, then the
        // escaped sign and net price, two spaces apart; a null field prints as "null" through Java
        // string concatenation.
        if (item != null) {
            ((TextView) getRoot().findViewById(R.id.tv_time)).setText(item.getShow_time());
            ((TextView) getRoot().findViewById(R.id.tv_info)).setText(item.getHall_name() + "  " + item.getLanguage() + "  \u00a5" + item.getNet_price());
        }
    }
}
