/*
 * Reacts to a time-up flag: when the observed Boolean is true, it disables the answer options and
 * then navigates to game over, while false does nothing.
 */
package app.quiz;

import androidx.lifecycle.Observer;

import com.dallavex.nyansan.gameplay.GameFragment;

public final class TimeUpObserver implements Observer<Boolean> {
    public final GameFragment gameFragment;

    public TimeUpObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Boolean isTimeUp) {
        if (isTimeUp) {
            gameFragment.disableOptions();
            gameFragment.navigateToGameOver();
        }
    }
}
