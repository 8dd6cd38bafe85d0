/*
 * Forwards a tap on option B to the game fragment, passing the button's current label text and the
 * letter 'B' to handleAnswer.
 */
package app.quiz;

import android.view.View;

import com.dallavex.nyansan.gameplay.GameFragment;

public final class OptionBClickListener implements View.OnClickListener {
    public final GameFragment gameFragment;

    public OptionBClickListener(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        gameFragment.handleAnswer(gameFragment.getBtnOptionB().getText().toString(), 'B');
    }
}
