package app.quiz;

import c.m.o;

import com.dallavex.nyansan.gameplay.GameFragment;

public final class TimeUpObserver implements o {
    public final GameFragment gameFragment;

    public TimeUpObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void a(Object value) {
        // Only a true value acts: options are disabled before leaving for game over. False does
        // nothing.
        GameFragment fragment = this.gameFragment;
        Boolean isTimeUp = (Boolean)value;
        int initialScore = GameFragment.INITIAL_SCORE;
        if (isTimeUp) {
            fragment.disableOptions();
            fragment.navigateToGameOver();
        }
    }
}
