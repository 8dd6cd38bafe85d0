package c.m;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/** androidx MutableLiveData: e observes, d reads and i sets the value. */
public class n<T> extends MutableLiveData<T> {
    public n(T value) {
        super(value);
    }

    public final void e(LifecycleOwner owner, o observer) {
        observe(owner, observer);
    }

    public final T d() {
        return getValue();
    }

    public final void i(T value) {
        setValue(value);
    }
}
