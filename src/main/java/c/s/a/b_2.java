package c.s.a;

import android.content.Context;

import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** MasterKey under its minified name: a is its Builder, b_3 its KeyScheme. */
public final class b_2 {
    /** KeyScheme. */
    public static final class b_3 {
        public static final MasterKey.KeyScheme AES256_GCM = MasterKey.KeyScheme.AES256_GCM;
    }

    /** Builder: b sets the key scheme, a() builds the key. */
    public static final class a {
        private final MasterKey.Builder builder;

        public a(Context context) {
            builder = new MasterKey.Builder(context);
        }

        public a b(MasterKey.KeyScheme keyScheme) {
            builder.setKeyScheme(keyScheme);
            return this;
        }

        public b_2 a() throws GeneralSecurityException, IOException {
            return new b_2(builder.build());
        }
    }

    final MasterKey key;

    private b_2(MasterKey key) {
        this.key = key;
    }
}
