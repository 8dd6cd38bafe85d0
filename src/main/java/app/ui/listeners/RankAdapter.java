package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dallavex.nyansan.HomeFragment;

/**
 * Shows the rank bands in the home screen's spinner. Only the player's band is enabled, so the
 * drop-down shows the others greyed out.
 */
public final class RankAdapter extends ArrayAdapter<String> {
    public final int rank;

    public RankAdapter(int rank, HomeFragment homeFragment, Context context, String[] rankDivisions) {
        super(context, android.R.layout.simple_spinner_item, rankDivisions);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.rank = rank;
    }

    @Override
    public boolean isEnabled(int position) {
        return position == rank;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        view.setEnabled(isEnabled(position));
        return view;
    }
}
