// Stand-in for the Realm library (io.realm), written for this project because Realm's native
// library cannot run on the JVM. The stand-in keeps one file, so only the UI-thread flags are kept.
package io.realm;

public class RealmConfiguration {

    private final boolean allowWritesOnUiThread;
    private final boolean allowQueriesOnUiThread;

    private RealmConfiguration(boolean allowWritesOnUiThread, boolean allowQueriesOnUiThread) {
        this.allowWritesOnUiThread = allowWritesOnUiThread;
        this.allowQueriesOnUiThread = allowQueriesOnUiThread;
    }

    public static class Builder {

        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(allowWritesOnUiThread, allowQueriesOnUiThread);
        }
    }
}
