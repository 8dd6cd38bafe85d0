package c.h.b;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import kotlin.Pair;

/** bundleOf (d) and Navigation.findNavController (s) under their minified names. */
public final class g {
    private g() {
    }

    @SuppressWarnings("unchecked")
    public static Bundle d(e.b_2<String, ?>... pairs) {
        Pair<String, Object>[] kotlinPairs = new Pair[pairs.length];
        for (int index = 0; index < pairs.length; index++) {
            kotlinPairs[index] = new Pair<>(pairs[index].a, pairs[index].b);
        }
        return BundleKt.bundleOf(kotlinPairs);
    }

    public static NavController s(View view) {
        return Navigation.findNavController(view);
    }
}
