/*
 * Row binding that writes a MovieAddressBean's cinema name, address, and a distance-and-price line
 * into tv_name, tv_address and tv_info after the shared rebind.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;
import com.calsavex.specialmovieticketordering.R;
import com.calsavex.specialmovieticketordering.data.bean.MovieAddressBean;

public class ItemMovieAddressBindingImpl extends VariablesBinding {
    public ItemMovieAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.item, BR.position, BR.onItemClickListener);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        MovieAddressBean item = (MovieAddressBean) getVariable(BR.item);
        // Locale.ROOT keeps a dot as the decimal mark on every device, so a distance of 2.36 gives
        // "2.4 km". %.1f needs a floating-point distance, and %s prints a null price as "null".
        if (item != null) {
            ((TextView) getRoot().findViewById(R.id.tv_name)).setText(item.getCinema_name());
            ((TextView) getRoot().findViewById(R.id.tv_address)).setText(item.getAddress());
            ((TextView) getRoot().findViewById(R.id.tv_info)).setText(String.format(java.util.Locale.ROOT, "%.1f km  \u00a5%s", item.getDistance(), item.getMin_price()));
        }
    }
}
