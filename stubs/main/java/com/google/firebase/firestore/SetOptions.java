// Stand-in for Cloud Firestore (com.google.firebase.firestore), a remote database that no registry
// serves. Only the members this project calls. Documents are kept in this process's memory, by path,
// instead of on a server.
package com.google.firebase.firestore;

public class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
