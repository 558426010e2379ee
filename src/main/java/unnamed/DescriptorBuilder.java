package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the named elements of a class descriptor in order.
 */
public final class DescriptorBuilder {
    public final List<String> elementNames = new ArrayList<>();
    public final List<TypeDescriptor> elementDescriptors = new ArrayList<>();

    public final void element(String name, TypeDescriptor descriptor) {
        // Both lists grow together, so index i pairs a name with its descriptor; duplicate names
        // are not rejected.
        elementNames.add(name);
        elementDescriptors.add(descriptor);
    }
}
