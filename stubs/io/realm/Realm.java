// Stand-in for the Realm library (io.realm), written for this project because Realm's native
// library cannot run on the JVM. It keeps the rows of each class by their @PrimaryKey and saves
// them as JSON in the app's files directory, so they survive a restart of the app.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Gson GSON = new Gson();
    private static File file;
    private static RealmConfiguration defaultConfiguration;
    // class name -> rows by primary key; read from the file on first use
    private static Map<String, Map<String, JsonObject>> tables;

    public static synchronized void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm.json");
        tables = null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (file == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and setDefaultConfiguration first");
        }
        // Also needs setDefaultConfiguration after init here, unlike Realm, whose init already
        // sets a default.
        return new Realm();
    }

    static synchronized Map<String, JsonObject> table(Class<?> clazz) {
        if (tables == null) {
            tables = new LinkedHashMap<>();
            if (file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    tables = GSON.fromJson(reader,
                            new TypeToken<LinkedHashMap<String, LinkedHashMap<String, JsonObject>>>() {}.getType());
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
        }
        return tables.computeIfAbsent(clazz.getName(), name -> new LinkedHashMap<>());
    }

    /**
     * Runs the writes and saves all rows to the file.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            // A throwing transaction leaves its in-memory changes unsaved, unlike Realm, which
            // cancels them.
            transaction.execute(this);
            try (Writer writer = new FileWriter(file)) {
                GSON.toJson(tables, writer);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }

    /**
     * Stores a copy of the object; a row with the same primary key is replaced.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        table(object.getClass()).put(primaryKeyOf(object), GSON.toJsonTree(object).getAsJsonObject());
        // Returns the argument itself, unlike Realm, which returns a managed copy.
        return object;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        table(clazz).clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Rows read by a query are already detached copies.
     */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return object;
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(object);
        }
        return copies;
    }

    @Override
    public void close() {
    }

    static <E> E fromRow(JsonObject row, Class<E> clazz) {
        return GSON.fromJson(row, clazz);
    }

    static String primaryKeyOf(Object object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                try {
                    field.setAccessible(true);
                    return String.valueOf(field.get(object));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(object.getClass() + " has no @PrimaryKey");
    }
}
