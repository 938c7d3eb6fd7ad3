// androidx Fragment under its minified name: the hooks the screens override are called from the real callbacks.
// It extends DialogFragment so that m_2 (DialogFragment) can be a u_2 as the code needs; a plain u_2
// never shows a dialog (showsDialog is turned off in onCreate).
package m0;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class u_2 extends DialogFragment {
    /** mArguments */
    public Bundle q;
    /** mCalled */
    public boolean N;
    /** mParentFragment */
    public Fragment F;
    /** mView */
    public View P_3;
    /** mViewLifecycleOwner */
    public c0_2 Z;
    /** the fragment's own lifecycle */
    public final androidx.lifecycle.t_2 Y = new androidx.lifecycle.t_2(getLifecycle());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        q = getArguments();
        F = getParentFragment();
        U(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(this instanceof m_2)) {
            setShowsDialog(false);
        }
        q = getArguments();
        V(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Z = new c0_2(this);
        View view = W(inflater, container);
        P_3 = view;
        return view;
    }

    /** The screens written with the real names override onCreateView without the unused Bundle. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        P_3 = view;
        g0(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Y();
        P_3 = null;
        Z = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Z();
    }

    @Override
    public void onPause() {
        super.onPause();
        b0();
    }

    @Override
    public void onResume() {
        super.onResume();
        c0();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d0(outState);
    }

    /** onAttach */
    public void U(Context context) {
    }

    /** onCreate */
    public void V(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View W(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    /** onDestroyView */
    public void Y() {
    }

    /** onDetach */
    public void Z() {
    }

    /** onPause */
    public void b0() {
    }

    /** onResume */
    public void c0() {
    }

    /** onSaveInstanceState */
    public void d0(Bundle outState) {
    }

    /** onViewCreated */
    public void g0(Bundle savedInstanceState) {
    }

    /** requireActivity, as the app's activity */
    public g.g_2 E() {
        return (g.g_2) requireActivity();
    }

    /** getChildFragmentManager */
    public M_2 F() {
        // A new wrapper each call; androidx returns one child manager.
        return new M_2(getChildFragmentManager());
    }

    /** requireContext */
    public Context G() {
        return requireContext();
    }

    /** getParentFragmentManager */
    public androidx.fragment.app.FragmentManager H() {
        return getParentFragmentManager();
    }

    /** getResources */
    public Resources K() {
        return getResources();
    }

    /** isAdded */
    public boolean O() {
        return isAdded();
    }

    /** isResumed */
    public boolean R() {
        return isResumed();
    }

    /** postponeEnterTransition */
    public void j0() {
        postponeEnterTransition();
    }

    /** setArguments */
    public void o0(Bundle args) {
        setArguments(args);
        q = args;
    }

    /** setExitSharedElementCallback */
    public void p0(androidx.core.app.SharedElementCallback callback) {
        setExitSharedElementCallback(callback);
    }

    /** setExitTransition */
    public void q0(Transition transition) {
        setExitTransition(transition);
    }

    /** startActivity */
    public void r0(Intent intent) {
        startActivity(intent);
    }

    /** startPostponedEnterTransition */
    public void s0() {
        startPostponedEnterTransition();
    }
}
