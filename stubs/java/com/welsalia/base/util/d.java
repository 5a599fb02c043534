// Stand-in for the in-house library's fragment navigator (com.welsalia.base, not served by any
// registry): only the members this project calls.
package com.welsalia.base.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class d {
    private final Fragment fragment;
    private final Bundle arguments = new Bundle();

    public d(Fragment fragment) {
        this.fragment = fragment;
    }

    public d b(String key, String value) {
        arguments.putString(key, value);
        return this;
    }

    public d b(String key, int value) {
        arguments.putInt(key, value);
        return this;
    }

    public d b(String key, Parcelable value) {
        arguments.putParcelable(key, value);
        return this;
    }

    /** Opens the fragment class in a container activity with the arguments put so far. */
    public void a(Class<? extends Fragment> fragmentClass, Bundle options) {
        Intent intent = new Intent(fragment.requireContext(), FragmentContainerActivity.class);
        intent.putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, fragmentClass.getName());
        intent.putExtra(FragmentContainerActivity.EXTRA_ARGUMENTS, arguments);
        fragment.startActivity(intent, options);
    }
}
