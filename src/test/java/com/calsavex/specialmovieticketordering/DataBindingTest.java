/*
 * Checks the generated data-binding mapper. Each layout key inflates to its matching binding
 * class. getDataBinder throws when a view's tag does not match the requested layout and returns
 * null for layouts it does not know. The test also covers layout id and BR name lookups and the
 * order of the mappers it depends on.
 */
package com.calsavex.specialmovieticketordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void everyListedLayoutInflatesToItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The table has 45 keys; adding or removing a layout changes this count.
        assertEquals(45, DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.size());
        for (Map.Entry<String, Integer> e : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, e.getValue(), null, false);
            StringBuilder name = new StringBuilder();
            // Keys have the form layout/name_0. Dropping the 7-character layout/ prefix and the _0
            // suffix and capitalising each part gives the class name, so layout/item_seat_0
            // becomes ItemSeatBindingImpl.
            for (String part : e.getKey().substring(7, e.getKey().length() - 2).split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(e.getKey(), name + "BindingImpl", binding.getClass().getSimpleName());
        }
    }

    @Test
    public void tagsAreCheckedAndUnknownLayoutsAreLeftToOthers() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/item_time_0");
        // A tag for item_time matches neither item_seat nor mine_item, whether one root view or an
        // array of roots is passed.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.item_seat));
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, new View[]{view}, R.layout.mine_item));
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.item_seat));
        // A view with no tag throws for a layout the mapper knows. A layout id it does not know
        // returns null, leaving it to other mappers.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1));
    }

    @Test
    public void layoutIdsAndBrNamesAreLookedUp() {
        assertEquals(R.layout.item_seat, mapper.getLayoutId("layout/item_seat_0"));
        // Only the _0 variant is registered; any other key returns 0.
        assertEquals(0, mapper.getLayoutId("layout/item_seat_1"));
        assertEquals("onItemClickListener", mapper.convertBrIdToString(BR.onItemClickListener));
        // BR id 26 has no name in this mapper.
        assertNull(mapper.convertBrIdToString(26));
    }

    @Test
    public void collectDependenciesNamesTheThirteenMappers() {
        List<String> names = new ArrayList<>();
        for (DataBinderMapper m : mapper.collectDependencies()) {
            names.add(m.getClass().getName().replace(".DataBinderMapperImpl", ""));
        }
        // The assertion also fixes the order in which the dependency mappers are returned.
        assertEquals(Arrays.asList("androidx.databinding.library.baseAdapters", "com.welsalia.base",
                "com.welsalia.common", "com.welsalia.huifualipay", "com.welsalia.huifuwepay",
                "com.welsalia.statistics", "com.welsalia.teenager", "com.welsalia.topon",
                "com.welsalia.wechatloginpay", "com.rainy.base.ahzy", "com.rainy.dialog",
                "com.rainy.mvvm.databinding", "com.rainy.ui_view"), names);
    }
}
