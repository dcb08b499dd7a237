// Stand-in for Firebase components' ComponentFactory (renamed).
package components;

import container.Accessor;

public interface ComponentCreator {
    Object buildDeviceInfo(Accessor container);
}
