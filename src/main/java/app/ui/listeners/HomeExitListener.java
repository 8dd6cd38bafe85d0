package app.ui.listeners;

import android.view.View;

import c.k.b.m;

import com.dallavex.nyansan.HomeFragment;

/**
 * Exits from the home screen by calling finish() on the result of k0().
 */
public final class HomeExitListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public HomeExitListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        m fragment = this.homeFragment;
        int flag = HomeFragment.DEFAULT_FLAG;
        fragment.k0().finish();
    }
}
