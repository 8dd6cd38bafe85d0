/*
 * Starts a game from the home fragment: a click looks up the fragment's NavController and follows
 * the home-to-game action with no arguments, and the clicked view itself is not used.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dallavex.nyansan.HomeFragment;
import com.dallavex.nyansan111.R;

public final class HomePlayListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public HomePlayListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(homeFragment);
        controller.navigate(R.id.action_homeFragment_to_gameFragment, null);
    }
}
