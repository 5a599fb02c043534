package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.calsavex.specialmovieticketordering.BR;
import com.calsavex.specialmovieticketordering.R;
import com.calsavex.specialmovieticketordering.data.bean.MovieBean;

public class ItemCinemaBindingImpl extends VariablesBinding {
    public ItemCinemaBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null),
                BR.item, BR.position, BR.onItemClickListener);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        MovieBean item = (MovieBean) getVariable(BR.item);
        if (item != null) {
            ((TextView) getRoot().findViewById(R.id.tv_name)).setText(item.getFilm_name());
            ((TextView) getRoot().findViewById(R.id.tv_info)).setText(getRoot().getContext().getString(
                    R.string.movie_detail, item.getGrade(), item.getType(), item.getDuration()));
        }
    }
}
