package c.s.a;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Set;

/**
 * EncryptedSharedPreferences under its minified name: a(...) is create, b_2 the key and c_2 the
 * value encryption schemes. The library's class is final, so this one hands each call on to it.
 */
public final class a implements SharedPreferences {
    /** PrefKeyEncryptionScheme. */
    public static final class b_2 {
        public static final EncryptedSharedPreferences.PrefKeyEncryptionScheme AES256_SIV =
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
    }

    /** PrefValueEncryptionScheme. */
    public static final class c_2 {
        public static final EncryptedSharedPreferences.PrefValueEncryptionScheme AES256_GCM =
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
    }

    private final SharedPreferences preferences;

    private a(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedPreferences a(Context context, String fileName, c.s.a.b_2 masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme,
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme)
            throws GeneralSecurityException, IOException {
        return new a(EncryptedSharedPreferences.create(context, fileName, masterKey.key, keyScheme, valueScheme));
    }

    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public Editor edit() {
        return preferences.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
