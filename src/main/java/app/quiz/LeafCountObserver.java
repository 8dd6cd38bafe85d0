package app.quiz;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dallavex.nyansan.gameplay.GameFragment;

/**
 * Shows the leaf count as decimal text.
 */
public final class LeafCountObserver implements Observer<Byte> {
    public final GameFragment gameFragment;

    public LeafCountObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Byte leaves) {
        GameFragment fragment = this.gameFragment;
        // A null count is shown as "null".
        int initialScore = GameFragment.INITIAL_SCORE;
        TextView leafView = fragment.leafNumTextView;
        leafView.setText(String.valueOf(leaves));
    }
}
