/*
 * Seat cell binding: after the shared rebind it shows a Seat's row and column in tv_seat, enables
 * the cell by status and mirrors the selection in its activated state.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;
import com.calsavex.specialmovieticketordering.R;
import com.calsavex.specialmovieticketordering.data.bean.Seat;

public class ItemSeatBindingImpl extends VariablesBinding {
    public ItemSeatBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.item, BR.position, BR.onItemClickListener);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        Seat item = (Seat) getVariable(BR.item);
        // super.executeBindings gave slot 0 to BR.item, the first id; the call below points that
        // slot at selectStatus instead, which must be non-null because its value is read below.
        if (item != null) {
            // Rebinds when the seat is chosen or let go; a sold seat is shown disabled.
            updateRegistration(0, item.getSelectStatus());
            TextView seat = getRoot().findViewById(R.id.tv_seat);
            // Row 5, column 12 gives "5-12"; a non-zero lovestatus puts the escaped mark in front.
            seat.setText((item.getLovestatus() == 0 ? "" : "\u2665") + item.getRowNo() + "-" + item.getColumnNo());
            // Only status "N" enables the cell; a null status disables it, since equals is called
            // on the literal.
            seat.setEnabled("N".equals(item.getStatus()));
            seat.setActivated(item.getSelectStatus().get());
        }
    }
}
