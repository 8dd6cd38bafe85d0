/*
 * Sends the player from the win screen to the home fragment when clicked; unlike the game-over
 * listeners, nothing is saved here, and the controller comes from the fragment rather than from
 * the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dallavex.nyansan.GameWon;
import com.dallavex.nyansan111.R;

public final class GameWonHomeListener implements View.OnClickListener {
    public final GameWon gameWon;

    public GameWonHomeListener(GameWon gameWon) {
        this.gameWon = gameWon;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(gameWon);
        controller.navigate(R.id.action_gameWon_to_homeFragment, null);
    }
}
