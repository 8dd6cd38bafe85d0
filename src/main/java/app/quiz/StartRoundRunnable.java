/*
 * When run, sends the game fragment to its game-over navigation; it holds no state beyond the
 * fragment reference.
 */
package app.quiz;

import com.dallavex.nyansan.gameplay.GameFragment;

public final class StartRoundRunnable implements Runnable {
    public final GameFragment gameFragment;

    public StartRoundRunnable(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void run() {
        gameFragment.navigateToGameOver();
    }
}
