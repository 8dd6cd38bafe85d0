package c.k.b;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import c.m.v;
import c.m.z;

/**
 * androidx Fragment under its minified names. The framework's callbacks hand on to J (onCreate),
 * M (onCreateView), Y (onResume), b0 (onStop) and N (onDestroy); I is the fragment's view and
 * j_2 its arguments.
 */
public class m extends Fragment {
    public View I;
    public Bundle j_2;
    private z viewModelStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        j_2 = getArguments();
        J(savedInstanceState);
    }

    public void J(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return I = M(inflater, container, savedInstanceState);
    }

    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResume() {
        Y();
    }

    public void Y() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        b0();
    }

    public void b0() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        N();
    }

    public void N() {
        super.onDestroy();
    }

    public final Context l0() {
        return requireContext();
    }

    public final FragmentActivity k0() {
        return requireActivity();
    }

    public final FragmentActivity f() {
        return getActivity();
    }

    public final Resources u() {
        return getResources();
    }

    public final LifecycleOwner z() {
        return getViewLifecycleOwner();
    }

    /** The default factory: it creates the model with its no-argument constructor. */
    public v g() {
        return new v();
    }

    @Override
    public z getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new z();
        }
        return viewModelStore;
    }
}
