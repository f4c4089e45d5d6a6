// Stand-in for the Realm library (io.realm), written for this project because Realm's native
// library cannot run on the JVM. The stand-in makes no proxies, so models take the plain path.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
