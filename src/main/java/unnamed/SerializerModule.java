package unnamed;

import java.util.List;

import kotlin.reflect.KClass;

/**
 * The serializers registered for contextual types.
 */
public abstract class SerializerModule {
    /** The serializer registered for kClass, or null. */
    public abstract TypeSerializer getContextual(KClass kClass, List typeArgumentsSerializers);
}
