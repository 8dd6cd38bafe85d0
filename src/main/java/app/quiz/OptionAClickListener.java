/*
 * Forwards a tap on option A to the game fragment, passing the button's current label text and the
 * letter 'A' to handleAnswer.
 */
package app.quiz;

import android.view.View;

import com.dallavex.nyansan.gameplay.GameFragment;

public final class OptionAClickListener implements View.OnClickListener {
    public final GameFragment gameFragment;

    public OptionAClickListener(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        gameFragment.handleAnswer(gameFragment.getBtnOptionA().getText().toString(), 'A');
    }
}
