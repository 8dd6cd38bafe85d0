package e;

/** kotlin NotImplementedError under its minified name (kotlin's own is final). */
public final class a extends Error {
    public a(String message) {
        super(message);
    }
}
