package c.m;

import androidx.lifecycle.Observer;

/** androidx Observer: a (onChanged) receives each new value. */
public interface o extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
