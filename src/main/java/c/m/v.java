package c.m;

import androidx.lifecycle.ViewModelProvider;

/** ViewModelProvider.Factory: a(Class) creates the model, here with its no-argument constructor. */
public class v extends ViewModelProvider.NewInstanceFactory {
    public <T extends t> T a(Class<T> modelClass) {
        return create(modelClass);
    }
}
