/*
 * Forwards a tap on option C to the game fragment, passing the button's current label text and the
 * letter 'C' to handleAnswer.
 */
package app.quiz;

import android.view.View;

import com.dallavex.nyansan.gameplay.GameFragment;

public final class OptionCClickListener implements View.OnClickListener {
    public final GameFragment gameFragment;

    public OptionCClickListener(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        gameFragment.handleAnswer(gameFragment.getBtnOptionC().getText().toString(), 'C');
    }
}
