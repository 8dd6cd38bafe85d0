/*
 * Re-arms a quiz round when run: it asks the game fragment to set up the next question, starts the
 * view model's timer, then enables the three answer buttons A, B and C so the player can answer
 * again.
 */
package app.quiz;

import android.view.View;
import android.widget.Button;

import com.dallavex.nyansan.gameplay.GameFragment;
import com.dallavex.nyansan111.R;

public final class EnableOptionsRunnable implements Runnable {

    public final GameFragment gameFragment;

    public EnableOptionsRunnable(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void run() {
        // Question setup runs before the buttons are enabled, so the options become clickable only
        // after the new question is in place.
        gameFragment.setupQuestion();
        gameFragment.viewModel.timer.start();
        View root = gameFragment.getView();
        // Each button is looked up again through fragment.getView() instead of being cached.
        Button option = root == null ? null : root.findViewById(R.id.btn_optionA);
        option.setEnabled(true);
        root = gameFragment.getView();
        option = root == null ? null : root.findViewById(R.id.btn_optionB);
        option.setEnabled(true);
        root = gameFragment.getView();
        option = root == null ? null : root.findViewById(R.id.btn_optionC);
        option.setEnabled(true);
    }
}
