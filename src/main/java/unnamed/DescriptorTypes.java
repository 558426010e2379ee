package unnamed;

import kotlin.reflect.KClass;

/**
 * The class a contextual descriptor was made for.
 */
public final class DescriptorTypes {
    private DescriptorTypes() {
    }

    /** None of the descriptors here captures a class, so this is always null. */
    public static KClass capturedClassOf(TypeDescriptor descriptor) {
        // Returns null for every descriptor, a null one included.
        return null;
    }
}
