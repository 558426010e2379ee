package unnamed;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * Component factories by kind: 0 gives the fixed value (first); 7 builds a VersionEntry named
 * first whose version the extractor (second) reads from the Context.
 */
public final class ValueFactory implements ComponentFactory {
    public final Object first;
    public final Object second;
    public final int kind;

    public ValueFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Every kind but 7 returns first as is, so an unknown kind acts like 0.
        switch (this.kind) {
            case 7:
                LibraryVersionComponent.VersionExtractor extractor = (LibraryVersionComponent.VersionExtractor) this.second;
                // The Context is fetched from the container on each build; first must be a String
                // and second an extractor, or the casts fail.
                return new VersionEntry((String) this.first, (String) extractor.extract(container.get(Context.class)));
            default:
                return this.first;
        }
    }
}
