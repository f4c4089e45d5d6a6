// Stand-in for the Realm library (io.realm), written for this project because Realm's native
// library cannot run on the JVM. The stand-in keeps one file that every thread may use, so the
// UI-thread settings have nothing to change.
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
