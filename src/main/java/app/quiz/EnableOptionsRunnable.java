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
        // Order: the next question is filled first, then the timer starts, then options A, B and C
        // are enabled.
        GameFragment fragment = this.gameFragment;
        int initialScore = GameFragment.INITIAL_SCORE;
        fragment.setupQuestion();
        QuizViewModel viewModel = fragment.viewModel;
        viewModel.timer.start();
        View root = fragment.getView();
        // Each button is looked up again through fragment.getView() instead of being cached.
        Button option = root == null ? null : (Button)root.findViewById(R.id.btn_optionA);
        option.setEnabled(true);
        root = fragment.getView();
        option = root == null ? null : (Button)root.findViewById(R.id.btn_optionB);
        option.setEnabled(true);
        root = fragment.getView();
        option = root == null ? null : (Button)root.findViewById(R.id.btn_optionC);
        option.setEnabled(true);
    }
}
