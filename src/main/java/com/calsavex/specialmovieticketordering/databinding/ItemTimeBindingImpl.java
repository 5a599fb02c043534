/*
 * Date cell binding: after the shared rebind it writes a TimeBean's date into tv_date and mirrors
 * its selection in the view's activated state.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;
import com.calsavex.specialmovieticketordering.R;
import com.calsavex.specialmovieticketordering.data.bean.TimeBean;

public class ItemTimeBindingImpl extends VariablesBinding {
    public ItemTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.item, BR.position, BR.onItemClickListener);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        TimeBean item = (TimeBean) getVariable(BR.item);
        // Slot 0, which super.executeBindings assigned to BR.item, is pointed at selectStatus
        // here, so selectStatus must be non-null. A null item leaves the cell unchanged.
        if (item != null) {
            // Rebinds when the date is picked or let go.
            updateRegistration(0, item.getSelectStatus());
            TextView date = getRoot().findViewById(R.id.tv_date);
            date.setText(item.getDate());
            date.setActivated(item.getSelectStatus().get());
        }
    }
}
