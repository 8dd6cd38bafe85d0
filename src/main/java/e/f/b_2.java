package e.f;

import java.util.List;

import kotlin.collections.ArraysKt;

/** kotlin.collections array helpers under their minified names: e is toMutableList. */
public final class b_2 {
    private b_2() {
    }

    public static <T> List<T> e(T[] array) {
        return ArraysKt.toMutableList(array);
    }
}
