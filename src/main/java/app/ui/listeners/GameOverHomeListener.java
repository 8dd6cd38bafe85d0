/*
 * A click handler for the game-over screen that saves a non-null score through saveHighScore, then
 * navigates to the home fragment.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dallavex.nyansan.GameOver;
import com.dallavex.nyansan111.R;

public final class GameOverHomeListener implements View.OnClickListener {
    public final GameOver gameOver;
    public final Integer score;

    public GameOverHomeListener(Integer score, GameOver gameOver) {
        this.score = score;
        this.gameOver = gameOver;
    }

    @Override
    public final void onClick(View view) {
        // A null score skips saving but still navigates home.
        if (score != null) {
            gameOver.saveHighScore(score);
        }

        // The controller is found from the fragment rather than from the clicked view.
        NavController controller = NavHostFragment.findNavController(gameOver);
        controller.navigate(R.id.action_gameOver_to_homeFragment, null);
    }
}
