package app.quiz;

import android.widget.ProgressBar;

import c.m.o;

import com.dallavex.nyansan.gameplay.GameFragment;

public final class ProgressObserver implements o {
    public final ProgressBar progressBar;

    public ProgressObserver(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void a(Object value) {
        ProgressBar bar = this.progressBar;
        // The value must be an Integer. It is unboxed to int for the bar.
        Integer progress = (Integer)value;
        int initialScore = GameFragment.INITIAL_SCORE;
        bar.setProgress(progress.intValue());
    }
}
