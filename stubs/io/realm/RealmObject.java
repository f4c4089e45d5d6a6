// Stand-in for the Realm library (io.realm), written for this project because Realm's native
// library cannot run on the JVM.
package io.realm;

/**
 * Base class of stored model classes; their rows are the subclass's fields.
 */
public abstract class RealmObject {
}
