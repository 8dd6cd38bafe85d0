package e;

/** kotlin Pair under its minified name (kotlin's own Pair is final): a is first, b second. */
public final class b_2<A, B> {
    public final A a;
    public final B b;

    public b_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
