package c.m;

/** ViewModelProvider.KeyedFactory (package-private in androidx): c creates the model under a key. */
public interface w {
    <T extends t> T c(String key, Class<T> modelClass);
}
