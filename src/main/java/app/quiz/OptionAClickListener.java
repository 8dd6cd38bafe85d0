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
        GameFragment fragment = this.gameFragment;
        int initialScore = GameFragment.INITIAL_SCORE;
        // Reads button A's label at click time and passes it with the letter 'A'.
        fragment.handleAnswer(fragment.getBtnOptionA().getText().toString(), 'A');
    }
}
