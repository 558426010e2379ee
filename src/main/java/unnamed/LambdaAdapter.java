/*
 * A single Function1 whose action depends on kind. Kinds 0 and 1 add two elements to the
 * DescriptorBuilder passed in, taking their descriptors from the serializers in left and right and
 * naming them key/value or first/second in that order. Every other kind removes the Runnable in
 * right from the HandlerDispatcher's handler and ignores the Throwable argument. Each branch
 * returns UnitResult.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LambdaAdapter implements Function1 {

    public final int kind;

    public final Object left;
    public final Object right;

    public LambdaAdapter(int kind, Object left, Object right) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object unit = UnitResult.INSTANCE;
        switch (i) {
            case 0: {
                TypeSerializer keySerializer = (TypeSerializer) this.left;
                TypeSerializer valueSerializer = (TypeSerializer) this.right;
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                builder.element("key", keySerializer.getDescriptor());
                builder.element("value", valueSerializer.getDescriptor());
                return unit;
            }
            case 1: {
                TypeSerializer firstSerializer = (TypeSerializer) this.left;
                TypeSerializer secondSerializer = (TypeSerializer) this.right;
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                builder.element("first", firstSerializer.getDescriptor());
                builder.element("second", secondSerializer.getDescriptor());
                return unit;
            }
            // Any kind other than 0 or 1 lands here, so left and right must then hold a
            // HandlerDispatcher and a Runnable, or the casts fail.
            default: {
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.left;
                Runnable task = (Runnable) this.right;
                Throwable cause = (Throwable) obj;
                dispatcher.handler.removeCallbacks(task);
                return unit;
            }
        }
    }
}
