// Stand-in for the Realm library (io.realm), written for this project because Realm's native
// library cannot run on the JVM. Results are a snapshot taken when the query ran.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Class<E> clazz;

    RealmResults(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * No open transaction is needed here, unlike Realm.
     */
    public boolean deleteAllFromRealm() {
        synchronized (Realm.class) {
            for (E object : this) {
                Realm.table(clazz).remove(Realm.primaryKeyOf(object));
            }
        }
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
