package s6;

/** The null check of a parameter that AlarmReceiver makes. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null");
        }
    }
}
