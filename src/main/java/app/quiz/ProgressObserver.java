package app.quiz;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.dallavex.nyansan.gameplay.GameFragment;

public final class ProgressObserver implements Observer<Integer> {
    public final ProgressBar progressBar;

    public ProgressObserver(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onChanged(Integer progress) {
        ProgressBar bar = this.progressBar;
        // The seconds left are unboxed to int for the bar.
        int initialScore = GameFragment.INITIAL_SCORE;
        bar.setProgress(progress);
    }
}
