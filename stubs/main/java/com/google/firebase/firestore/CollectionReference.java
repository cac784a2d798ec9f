// Stand-in for Cloud Firestore (com.google.firebase.firestore), a remote database that no registry
// serves. Only the members this project calls. Documents are kept in this process's memory, by path,
// instead of on a server.
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        // The path is joined with no check here; Firestore throws IllegalArgumentException when
        // the path does not name a document.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
