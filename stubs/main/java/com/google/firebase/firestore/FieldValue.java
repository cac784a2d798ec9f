// Stand-in for Cloud Firestore (com.google.firebase.firestore), a remote database that no registry
// serves. Only the members this project calls. Documents are kept in this process's memory, by path,
// instead of on a server.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

/** A value that the database works out from the stored one when the document is written. */
public abstract class FieldValue {
    FieldValue() {
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new ArrayUnion(Arrays.asList(elements));
    }

    static final class ArrayUnion extends FieldValue {
        final List<Object> elements;

        ArrayUnion(List<Object> elements) {
            this.elements = elements;
        }
    }
}
