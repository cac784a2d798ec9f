// Stand-in for Cloud Firestore (com.google.firebase.firestore), a remote database that no registry
// serves. Only the members this project calls. Documents are kept in this process's memory, by path,
// instead of on a server.
package com.google.firebase.firestore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** A path with slashes names nested segments, as in "debug/provisioning". */
    public CollectionReference collection(String collectionPath) {
        // There is no check on the segment count here; Firestore throws IllegalArgumentException
        // for a collection path with an even number of segments.
        return new CollectionReference(this, collectionPath);
    }

    /**
     * Without merge the document becomes the data. With merge, maps are merged key by key and an
     * array union adds the elements that the stored list does not hold yet.
     */
    synchronized void write(String documentPath, Object data, boolean merge) {
        Map<String, Object> fields = encodeObject(data);
        Map<String, Object> stored = documents.get(documentPath);
        if (!merge || stored == null) stored = new LinkedHashMap<>();
        documents.put(documentPath, mergeInto(stored, fields));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> mergeInto(Map<String, Object> stored, Map<String, Object> fields) {
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            Object old = stored.get(field.getKey());
            Object value = field.getValue();
            if (value instanceof FieldValue.ArrayUnion) {
                List<Object> union = old instanceof List ? new ArrayList<>((List<Object>) old) : new ArrayList<>();
                for (Object element : ((FieldValue.ArrayUnion) value).elements) {
                    if (!union.contains(element)) union.add(element);
                }
                value = union;
            } else if (value instanceof Map) {
                Map<String, Object> base = old instanceof Map ? new LinkedHashMap<>((Map<String, Object>) old) : new LinkedHashMap<>();
                value = mergeInto(base, (Map<String, Object>) value);
            }
            stored.put(field.getKey(), value);
        }
        return stored;
    }

    private static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Date || value instanceof FieldValue) {
            return value;
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) list.add(encode(element));
            return list;
        }
        return encodeObject(value);
    }

    /** An object's fields are read from its public getters, as getName() or isName(). */
    private static Map<String, Object> encodeObject(Object data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        // Only public getters are read here, and a Map passed to set is read the same way, so a
        // HashMap yields just "empty", from isEmpty(); Firestore stores a map's entries and also
        // reads public fields.
        for (Method method : data.getClass().getMethods()) {
            String name = method.getName();
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length != 0
                    || Modifier.isStatic(method.getModifiers()) || name.equals("getClass")) {
                continue;
            }
            String field = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
            try {
                fields.put(field, encode(method.invoke(data)));
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalArgumentException("Cannot read " + field + " of " + data.getClass().getName(), e);
            }
        }
        return fields;
    }
}
