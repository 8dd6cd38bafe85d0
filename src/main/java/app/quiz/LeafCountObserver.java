/*
 * Mirrors an observed Byte leaf count into the game fragment's leafNumTextView, writing each new
 * value as decimal text.
 */
package app.quiz;

import androidx.lifecycle.Observer;

import com.dallavex.nyansan.gameplay.GameFragment;

public final class LeafCountObserver implements Observer<Byte> {
    public final GameFragment gameFragment;

    public LeafCountObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Byte leaves) {
        // A null count is shown as "null".
        gameFragment.leafNumTextView.setText(String.valueOf(leaves));
    }
}
