package app.ui.listeners;

import android.view.View;

import com.dallavex.nyansan.HomeFragment;

/**
 * Exits from the home screen by calling finish() on the result of requireActivity().
 */
public final class HomeExitListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public HomeExitListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        homeFragment.requireActivity().finish();
    }
}
