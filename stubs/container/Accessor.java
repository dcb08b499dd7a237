// Stand-in for Firebase components' ComponentContainer (renamed), also typed as datatransport's EventInternal.Builder.
package container;

import java.util.Set;

import app.inject.QualifiedType;
import transport.EventRecord;

public interface Accessor {
    Object get(Class type);

    Set setOf(QualifiedType type);

    void addMetadata(String key, String value);

    EventRecord build();
}
