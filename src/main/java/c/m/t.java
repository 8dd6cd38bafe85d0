package c.m;

import androidx.lifecycle.ViewModel;

/** androidx ViewModel: a() is onCleared. */
public abstract class t extends ViewModel {
    public void a() {
        onCleared();
    }
}
