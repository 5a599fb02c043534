/*
 * Each subclass passes its BR ids, and values are kept by index in two parallel arrays. One dirty
 * flag, guarded by the instance lock, records pending work. setVariable and Observable field
 * changes set the flag and request a rebind, while executeBindings clears it and re-registers each
 * Observable value. Subclasses call super.executeBindings first, then read values with getVariable
 * and write their views.
 */
package com.calsavex.specialmovieticketordering.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.calsavex.specialmovieticketordering.BR;
import com.calsavex.specialmovieticketordering.R;
import com.calsavex.specialmovieticketordering.data.bean.MovieBean;

/**
 * Plumbing the data-binding compiler writes into every BindingImpl: keeps the layout's variables
 * by BR id, observes those that are Observable and rebinds when one is set or changes.
 */
public abstract class VariablesBinding extends ViewDataBinding {
    /**
     * BR ids in constructor order; index i here matches index i in variables and observer slot i.
     */
    private final int[] variableIds;
    private final Object[] variables;
    /**
     * Set by setVariable, invalidateAll and onFieldChange and cleared only in executeBindings;
     * always accessed under the instance lock.
     */
    private boolean dirty;

    protected VariablesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings, int... variableIds) {
        // One observer slot per variable, which executeBindings fills by index.
        super(bindingComponent, root, variableIds.length);
        this.variableIds = variableIds;
        this.variables = new Object[variableIds.length];
        clearBindingTags(bindings);
        setRootTag(root);
        // Marks the binding dirty at creation, so the first frame binds even before any variable
        // is set.
        invalidateAll();
    }

    protected VariablesBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings, int... variableIds) {
        // roots must hold at least one view; the first one is the binding's root.
        super(bindingComponent, roots[0], variableIds.length);
        this.variableIds = variableIds;
        this.variables = new Object[variableIds.length];
        clearBindingTags(bindings);
        setRootTag(roots);
        invalidateAll();
    }

    // The compiler's code clears the tag of each view mapBindings found, once it holds it.
    private static void clearBindingTags(Object[] bindings) {
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Linear search; with a repeated id only the first entry is used. An id that is not listed
        // returns false, which tells the caller that this layout lacks it.
        for (int i = 0; i < variableIds.length; i++) {
            if (variableIds[i] == variableId) {
                variables[i] = variable;
                synchronized (this) {
                    dirty = true;
                }
                notifyPropertyChanged(variableId);
                super.requestRebind();
                return true;
            }
        }
        return false;
    }

    public Object getVariable(int variableId) {
        for (int i = 0; i < variableIds.length; i++) {
            if (variableIds[i] == variableId) {
                return variables[i];
            }
        }
        return null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true makes ViewDataBinding request a rebind for any change in a registered
        // Observable.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so a change that arrives during the bind marks
            // the binding dirty again.
            dirty = false;
        }
        for (int i = 0; i < variables.length; i++) {
            // A null or non-Observable value passes null, which drops any observer an earlier
            // value left in that slot.
            updateRegistration(i, variables[i] instanceof Observable ? (Observable) variables[i] : null);
        }
    }

    /** A movie row: its name in tv_name, grade, type and length in detailId. */
    protected final void bindMovie(int detailId) {
        // A non-null item must be a MovieBean for this cast; a null item writes nothing.
        MovieBean item = (MovieBean) getVariable(BR.item);
        if (item != null) {
            ((TextView) getRoot().findViewById(R.id.tv_name)).setText(item.getFilm_name());
            ((TextView) getRoot().findViewById(detailId)).setText(getRoot().getContext().getString(
                    R.string.movie_detail, item.getGrade(), item.getType(), item.getDuration()));
        }
    }
}
