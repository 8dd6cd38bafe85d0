package app.quiz;

import android.widget.TextView;

import c.m.o;

import com.dallavex.nyansan.gameplay.GameFragment;

/**
 * Shows the leaf count as decimal text.
 */
public final class LeafCountObserver implements o {
    public final GameFragment gameFragment;

    public LeafCountObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void a(Object value) {
        GameFragment fragment = this.gameFragment;
        // The value must be a Byte. A null one is shown as "null".
        Byte leaves = (Byte) value;
        int initialScore = GameFragment.INITIAL_SCORE;
        TextView leafView = fragment.leafNumTextView;
        leafView.setText(String.valueOf(leaves));
    }
}
