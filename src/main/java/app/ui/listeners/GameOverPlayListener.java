/*
 * A click handler for the game-over screen that saves a non-null score through saveHighScore, then
 * navigates back to the game fragment for another round.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dallavex.nyansan.GameOver;
import com.dallavex.nyansan111.R;

public final class GameOverPlayListener implements View.OnClickListener {
    public final GameOver gameOver;
    public final Integer score;

    public GameOverPlayListener(Integer score, GameOver gameOver) {
        this.score = score;
        this.gameOver = gameOver;
    }

    @Override
    public final void onClick(View view) {
        if (score != null) {
            gameOver.saveHighScore(score);
        }

        // The controller is found from the clicked view, which must sit inside a navigation host's
        // view hierarchy for the lookup to succeed.
        NavController controller = Navigation.findNavController(view);
        controller.navigate(R.id.action_gameOver_to_gameFragment, null);
    }
}
