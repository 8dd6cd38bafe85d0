package c.m;

import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;

/** androidx ViewModelStore: a holds the models by key. */
public class z extends ViewModelStore {
    public final HashMap<String, t> a = new HashMap<>();
}
