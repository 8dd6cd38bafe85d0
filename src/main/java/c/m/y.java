package c.m;

/** ViewModelProvider.OnRequeryFactory (package-private in androidx): b is told of a reused model. */
public interface y {
    void b(t model);
}
