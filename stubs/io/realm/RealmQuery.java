// Stand-in for the Realm library (io.realm), written for this project because Realm's native
// library cannot run on the JVM.
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final Map<String, String> conditions = new LinkedHashMap<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.put(fieldName, value);
        return this;
    }

    /**
     * Builds new detached objects from the stored rows, a snapshot, unlike Realm, whose results
     * are live and hold managed objects.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(clazz);
        synchronized (Realm.class) {
            for (JsonObject row : Realm.table(clazz).values()) {
                if (matches(row)) {
                    results.add(Realm.fromRow(row, clazz));
                }
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(JsonObject row) {
        for (Map.Entry<String, String> condition : conditions.entrySet()) {
            JsonElement value = row.get(condition.getKey());
            String stored = value == null || value.isJsonNull() ? null : value.getAsString();
            if (stored == null ? condition.getValue() != null : !stored.equals(condition.getValue())) {
                return false;
            }
        }
        return true;
    }
}
