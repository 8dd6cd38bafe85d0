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
        GameFragment fragment = this.gameFragment;
        int initialScore = GameFragment.INITIAL_SCORE;
        // Reads button B's label at click time and passes it with the letter 'B'.
        fragment.handleAnswer(fragment.getBtnOptionB().getText().toString(), 'B');
    }
}
