package app.quiz;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

public final class ProgressObserver implements Observer<Integer> {
    public final ProgressBar progressBar;

    public ProgressObserver(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onChanged(Integer progress) {
        // The seconds left are unboxed to int for the bar.
        progressBar.setProgress(progress);
    }
}
