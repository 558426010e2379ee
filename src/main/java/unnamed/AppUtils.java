/*
 * Static helpers used across the app, plus abstract typeface-loading hooks for subclasses. They
 * form loose groups. One reads and writes bytes: readFully feeds readLittleEndianLong,
 * writeLittleEndian feeds writeShort, and zlib inflate and deflate sit beside them. Another
 * enforces theme attributes: obtainStyledAttributesChecked runs checkMaterialTheme and
 * checkTextAppearance, which rely on checkThemeAttrs, before returning the array. Others classify
 * serialization descriptors (classifyKind uses unwrapInline), help with coroutines and queues, and
 * build dialog views and components. setSuppressLayout keeps its state in the static useFastPath
 * flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.SavedStateHandle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.elsalor.dicerollsns.R;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Logger;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

public abstract class AppUtils {
    /**
     * Shared by all callers of setSuppressLayout. Once a pre-Q call fails with NoSuchMethodError,
     * it is set false and later pre-Q calls do nothing.
     */
    public static boolean useFastPath = true;

    public AppUtils() {
        new ConcurrentHashMap<>();
    }

    public AppUtils(int ignored) {}

    /**
     * Hex of the identity hash, so an overridden hashCode has no effect on it; an identity hash of
     * 255 gives "ff".
     */
    public static final String identityHex(Object obj) {
        String hexString = Integer.toHexString(System.identityHashCode(obj));
        return hexString;
    }

    /**
     * Returns the value stored for key, or defaultValue when none is stored. A stored byte array
     * comes back as a fresh copy, so the caller cannot change the stored bytes; other values are
     * returned as they are.
     */
    public static final Object getCopiedOrDefault(PreferenceStore store, PreferenceKey key, Serializable defaultValue) {
        Object value = store.entries.get(key);
        if ((value instanceof byte[])) {
            byte[] bytes = (byte[]) value;
            value = Arrays.copyOf(bytes, bytes.length);
        }
        return value == null ? defaultValue : value;
    }

    /**
     * True only when the collection is sorted by a comparator equal to cmp. A SortedSet with a
     * null comparator sorts by natural order, so it is compared as NaturalOrder.INSTANCE; any
     * unsorted collection gives false.
     */
    public static boolean isSameComparator(Collection collection, Comparator cmp) {
        Comparator collectionComparator;
        if ((collection instanceof SortedSet)) {
            Comparator comparator = ((SortedSet) collection).comparator();
            collectionComparator = comparator == null ? NaturalOrder.INSTANCE : comparator;
        } else if (collection instanceof SortedCollection) {
            collectionComparator = ((SortedCollection) collection).comparator;
        } else {
            return false;
        }
        return cmp.equals(collectionComparator);
    }

    /**
     * Matches only errors that have a cause and whose message contains "getsockname failed",
     * compared case-sensitively; a null message gives false.
     */
    public static final boolean isSockNameFailure(AssertionError error) {
        Logger logger = OkioSupport.logger;
        if (error.getCause() != null) {
            String message = error.getMessage();
            return message != null ? StringsKt.contains(message, "getsockname failed", false) : false;
        }
        return false;
    }

    /**
     * False only for exactly "GET" or "HEAD". The comparison is case-sensitive, so "get" and every
     * other string return true.
     */
    public static final boolean isBodyAllowedMethod(String method) {
        if (!method.equals("GET")) {
            if (!method.equals("HEAD")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both checks run before the attributes are read, so an unsuitable theme fails here rather
     * than later. The caller receives a TypedArray that it must recycle.
     */
    public static TypedArray obtainStyledAttributesChecked(Context context, AttributeSet attributeSet, int[] styleable, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        checkMaterialTheme(context, attributeSet, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attributeSet, styleable, defStyleAttr, defStyleRes, textAppearanceIndices);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, styleable, defStyleAttr, defStyleRes);
        return obtainStyledAttributes;
    }

    /**
     * InputStream.read may return fewer bytes than asked, so reading continues from the offset
     * until length bytes arrive. A negative read means the stream ended early and is passed to
     * Failures.throwIllegalState; the null return is reached only if that call returns. A length
     * of 0 returns an empty array without reading.
     */
    public static byte[] readFully(InputStream inputStream, int length) throws IOException {
        byte[] buffer = new byte[length];
        int offset = 0;
        while (offset < length) {
            int read = inputStream.read(buffer, offset, length - offset);
            if (read < 0) {
                Failures.throwIllegalState("Not enough bytes to read: " + length);
                return null;
            }
            offset += read;
        }
        return buffer;
    }

    /**
     * Inflates exactly compressedLength input bytes into an array of uncompressedLength. Input is
     * read in chunks of up to 2048 bytes, and each chunk is handed to the inflater once. The loop
     * stops when the inflater finishes, needs a dictionary, or the input count is reached. Success
     * needs both the exact count and a finished inflater; otherwise IllegalStateException is
     * thrown. The finally block ends the inflater on every path.
     */
    public static byte[] inflateExactly(FileInputStream inputStream, int compressedLength, int uncompressedLength) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[uncompressedLength];
            byte[] chunk = new byte[2048];
            int written = 0;
            int consumed = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && consumed < compressedLength) {
                int read = inputStream.read(chunk);
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected " + compressedLength + " bytes");
                }
                inflater.setInput(chunk, 0, read);
                try {
                    // written advances by the bytes produced, so each call appends after the
                    // previous output and never writes past uncompressedLength.
                    written += inflater.inflate(output, written, uncompressedLength - written);
                    consumed += read;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            if (consumed != compressedLength) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedLength + " actual=" + consumed);
            }
            if (inflater.finished()) {
                return output;
            }
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            inflater.end();
        }
    }

    /**
     * Byte i is shifted left by 8*i, so the first byte is least significant: bytes 0x01, 0x02 with
     * byteCount 2 give 0x0201 = 513. Masking with 255 keeps the sign extension of negative bytes
     * out of the sum.
     */
    public static long readLittleEndianLong(InputStream inputStream, int byteCount) throws IOException {
        byte[] bytes = readFully(inputStream, byteCount);
        long value = 0;
        for (int index = 0; index < byteCount; index++) {
            value += (long) (bytes[index] & 255) << (index * 8);
        }
        return value;
    }

    /**
     * Opens the file with append set to false, so an existing file is truncated before writing.
     */
    public static StreamSink openWriter(File file) throws FileNotFoundException {
        Logger logger = OkioSupport.logger;
        return new StreamSink(1, new FileOutputStream(file, false), new SinkTimeout());
    }

    /**
     * From API 29 (Q) the call is made directly. Older versions try the same call only while
     * useFastPath holds; a NoSuchMethodError turns the flag off for good, and the call is then
     * skipped silently.
     */
    public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LayoutSuppression.suppressLayout(viewGroup, suppress);
        } else if (useFastPath) {
            try {
                LayoutSuppression.suppressLayout(viewGroup, suppress);
            } catch (NoSuchMethodError e) {
                useFastPath = false;
            }
        }
    }

    /**
     * Chooses how a descriptor is written: polymorphic kinds as POLY_OBJ, lists as LIST, and
     * anything that is neither list nor map as OBJ. A map becomes MAP when its key descriptor,
     * after unwrapInline, is primitive or an enum. Any other key kind is written as LIST if the
     * configuration allows structured map keys, and raises an invalid-key error otherwise.
     */
    public static final JsonWriteMode classifyKind(JsonFormat json, TypeDescriptor descriptor) {
        DescriptorKind kind = descriptor.getKind();
        if ((kind instanceof PolymorphicKinds)) {
            return JsonWriteMode.POLY_OBJ;
        }
        if (SupportUtils.areEqual(kind, StructureKinds.LIST)) {
            return JsonWriteMode.LIST;
        }
        if (SupportUtils.areEqual(kind, StructureKinds.MAP)) {
            TypeDescriptor keyDescriptor = unwrapInline(descriptor.getElementDescriptor(0), json.module);
            DescriptorKind keyKind = keyDescriptor.getKind();
            if ((keyKind instanceof PrimitiveKinds) || SupportUtils.areEqual(keyKind, EnumKind.INSTANCE)) {
                return JsonWriteMode.MAP;
            }
            if (!json.configuration.allowStructuredMapKeys) {
                throw JsonErrors.invalidKeyKind(keyDescriptor);
            }
            return JsonWriteMode.LIST;
        }
        return JsonWriteMode.OBJ;
    }

    /**
     * Builds "toString@identityHex" for ordinary continuations. If toString throws, the failure is
     * held in a FailureResult and detected through ResultUtils.exceptionOrNull. The text is then
     * rebuilt from the class name with the same hex suffix, so the exception does not escape.
     */
    public static final String safeToString(Continuation continuation) {
        if ((continuation instanceof DispatchedContinuationRef)) {
            return continuation.toString();
        }
        Object failedResult;
        try {
            failedResult = continuation + "@" + identityHex(continuation);
        } catch (Throwable th) {
            failedResult = new FailureResult(th);
        }
        Throwable failure = ResultUtils.exceptionOrNull(failedResult);
        if (failure != null) {
            failedResult = continuation.getClass().getName() + "@" + identityHex(continuation);
        }
        return (String) failedResult;
    }

    /**
     * Maps token codes to the wording used in messages. Codes 1, 2 and 4 to 10 have names, 127 is
     * "invalid token", and every other code, such as 0 or 3, gives "valid token".
     */
    public static final String describeToken(byte token) {
        if (token == 1) {
            return "quotation mark '\"'";
        }
        if (token == 2) {
            return "string escape sequence '\\'";
        }
        if (token == 4) {
            return "comma ','";
        }
        if (token == 5) {
            return "colon ':'";
        }
        if (token == 6) {
            return "start of the object '{'";
        }
        if (token == 7) {
            return "end of the object '}'";
        }
        if (token == 8) {
            return "start of the array '['";
        }
        if (token == 9) {
            return "end of the array ']'";
        }
        if (token == 10) {
            return "end of the input";
        }
        return token == 127 ? "invalid token" : "valid token";
    }

    /**
     * Writes the low byteCount bytes of value, least significant first: 513 with byteCount 2
     * writes 0x01 then 0x02. Higher bytes of value are dropped.
     */
    public static void writeLittleEndian(ByteArrayOutputStream stream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            bytes[index] = (byte) ((value >> (index * 8)) & 255);
        }
        stream.write(bytes);
    }

    /**
     * Only the low 16 bits of value are written, in little-endian order.
     */
    public static void writeShort(ByteArrayOutputStream stream, int value) throws IOException {
        writeLittleEndian(stream, value, 2);
    }

    /**
     * A context without a Job gets a DefaultJob added, so the returned scope always has one; a
     * context that already has a Job is used unchanged.
     */
    public static final ScopeHandle wrapWithDefaultFactory(CoroutineContext config) {
        if (config.get(JobKeys.JOB) == null) {
            config = config.plus(new DefaultJob());
        }
        return new ScopeHandle(config);
    }

    /**
     * Waits on WatchdogTimeout.condition, so the caller must hold the lock that owns it. With an
     * empty queue it waits up to the idle timeout, then returns the head sentinel only if the
     * queue is still empty and the full idle time passed; otherwise it returns null. If the first
     * entry is past its deadline, that entry is unlinked and returned. Otherwise it waits the
     * remaining nanoseconds and returns null, so callers loop and call again.
     */
    public static WatchdogTimeout takeDelayedItem() throws InterruptedException {
        WatchdogTimeout head = WatchdogTimeout.head;
        WatchdogTimeout first = head.next;
        if (first == null) {
            long startNanos = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            WatchdogTimeout currentHead = WatchdogTimeout.head;
            if (currentHead.next != null || System.nanoTime() - startNanos < WatchdogTimeout.idleTimeoutNanos) {
                return null;
            }
            return WatchdogTimeout.head;
        }
        long now = System.nanoTime();
        long waitNanos = first.deadlineNanos - now;
        if (waitNanos <= 0) {
            WatchdogTimeout currentHead = WatchdogTimeout.head;
            currentHead.next = first.next;
            // Clearing the link detaches the returned entry completely from the rest of the queue.
            first.next = null;
            return first;
        }
        WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
        return null;
    }

    /**
     * Follows contextual and inline wrappers down to the descriptor that is actually encoded. A
     * contextual descriptor is replaced, recursively, by the descriptor of the module's contextual
     * serializer for its captured class. When no class or serializer is found, the contextual
     * descriptor itself is returned. An inline descriptor is replaced by the descriptor of its
     * single element.
     */
    public static final TypeDescriptor unwrapInline(TypeDescriptor descriptor, SerializerModule module) {
        if (SupportUtils.areEqual(descriptor.getKind(), ContextualKind.INSTANCE)) {
            KClass capturedClass = DescriptorTypes.capturedClassOf(descriptor);
            TypeDescriptor contextualDescriptor = null;
            if (capturedClass != null) {
                TypeSerializer serializer = module.getContextual(capturedClass, CollectionsKt.emptyList());
                if (serializer != null) {
                    contextualDescriptor = serializer.getDescriptor();
                }
            }
            if (contextualDescriptor != null) {
                TypeDescriptor unwrapped = unwrapInline(contextualDescriptor, module);
                return unwrapped == null ? descriptor : unwrapped;
            }
        } else if (descriptor.isInline()) {
            return unwrapInline(descriptor.getElementDescriptor(0), module);
        }
        return descriptor;
    }

    /**
     * Characters below '~' are looked up in CharTokens.TOKEN_CLASSES by their code; '~' and every
     * higher character give 0.
     */
    public static final byte lookupByte(char c) {
        if (c < '~') {
            return CharTokens.TOKEN_CLASSES[c];
        }
        return (byte) 0;
    }

    /**
     * Index 1 of ThemeEnforcement turns on the stricter check, and the array is recycled before
     * the theme lookups. When the check is on, a missing isMaterialTheme attribute, or one that
     * resolves to a false boolean (type 18 with data 0), leads to the colorPrimaryVariant check.
     * The colorPrimary check runs in every case.
     */
    public static void checkMaterialTheme(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean enforceMaterialTheme = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
        if (enforceMaterialTheme) {
            TypedValue typedValue = new TypedValue();
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, typedValue, true) || (typedValue.type == 18 && typedValue.data == 0)) {
                checkThemeAttrs(context, colorPrimaryVariantAttrs, "Theme.MaterialComponents");
            }
        }
        checkThemeAttrs(context, colorPrimaryAttrs, "Theme.AppCompat");
    }

    public abstract List getFontFamilies(List fontList, String str);

    public abstract Typeface createTypeface(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry family, Resources resources, int style);

    /**
     * Marker stored as a next link to mean the segment list is closed; findOrCreateSegment returns
     * it when it meets it.
     */
    public static final NamedMarker closedSentinel = new NamedMarker("CLOSED");
    public static final KeyPool defaultKeyPool = new KeyPool(1);
    public static final boolean[] flags = new boolean[3];

    /**
     * Single-attribute arrays that checkMaterialTheme passes to checkThemeAttrs.
     */
    public static final int[] colorPrimaryAttrs = {R.attr.colorPrimary};
    public static final int[] colorPrimaryVariantAttrs = {R.attr.colorPrimaryVariant};

    /**
     * Typeface.createFromFile needs a path, so the resource is first copied to a temp file. A
     * missing temp file, a failed copy or a RuntimeException while loading all give null. Once the
     * temp file exists, it is deleted on every path after loading has been tried.
     */
    public Typeface createTypefaceFromResource(Context context, Resources resources, int id, String path, int style) {
        File tempFile = SupportUtils.createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!SupportUtils.copyResourceToFile(tempFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * The base version always throws; only a subclass that overrides it can return a typeface.
     */
    public Typeface createTypefaceFromFontInfo(Context context, List list, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createTypefaceFromFonts(Context context, FontFileEntry[] fonts, int style);

    /**
     * Works per axis. Where the container is not WRAP_CONTENT and the widget is MATCH_PARENT, the
     * widget's edges are fixed in the solver at its margins from the container's sides. Example: a
     * container width of 300 with margins 10 and 20 gives left 10, right 280 and width 270. Both
     * resolutions start at -1 and become 2 only for the axes pinned here.
     */
    public static void applyWrapContentConstraints(ConstraintWidgetContainer container, LinearSystem solver, ConstraintWidget widget) {
        widget.mHorizontalResolution = -1;
        widget.mVerticalResolution = -1;
        ConstraintWidget.DimensionBehaviour[] containerBehaviors = container.mListDimensionBehaviors;
        if (containerBehaviors[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int left = widget.mLeft.mMargin;
            int right = container.getWidth() - widget.mRight.mMargin;
            ConstraintAnchor leftAnchor = widget.mLeft;
            solver.createObjectVariable(leftAnchor);
            ConstraintAnchor rightAnchor = widget.mRight;
            solver.createObjectVariable(rightAnchor);
            solver.addEquality(widget.mLeft.getSolverVariable(), left);
            solver.addEquality(widget.mRight.getSolverVariable(), right);
            widget.mHorizontalResolution = 2;
            widget.setX(left);
            int width = right - left;
            widget.setWidth(width);
            int minWidth = widget.getMinWidth();
            // Only the stored width is raised to the minimum; the solver equalities still hold the
            // pinned edges.
            if (width < minWidth) {
                widget.setWidth(minWidth);
            }
        }
        if (containerBehaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int top = widget.mTop.mMargin;
            int bottom = container.getHeight() - widget.mBottom.mMargin;
            ConstraintAnchor topAnchor = widget.mTop;
            solver.createObjectVariable(topAnchor);
            ConstraintAnchor bottomAnchor = widget.mBottom;
            solver.createObjectVariable(bottomAnchor);
            solver.addEquality(widget.mTop.getSolverVariable(), top);
            solver.addEquality(widget.mBottom.getSolverVariable(), bottom);
            // The baseline is pinned as well, at top plus the baseline distance, when the widget
            // has a baseline or has visibility 8 (GONE).
            if (widget.getBaselineDistance() > 0 || widget.getVisibility() == 8) {
                ConstraintAnchor baselineAnchor = widget.mBaseline;
                solver.createObjectVariable(baselineAnchor);
                solver.addEquality(widget.mBaseline.getSolverVariable(), widget.getBaselineDistance() + top);
            }
            widget.mVerticalResolution = 2;
            widget.setY(top);
            int height = bottom - top;
            widget.setHeight(height);
            int minHeight = widget.getMinHeight();
            if (height < minHeight) {
                widget.setHeight(minHeight);
            }
        }
    }

    /**
     * Returns quietly for any non-null object; null is passed with the message to
     * Failures.throwNullPointer.
     */
    public static void requireNonNullWithMessage(Object obj, String message) {
        if (obj != null) {
            return;
        }
        Failures.throwNullPointer(message);
    }

    /**
     * Runs only when index 2 of ThemeEnforcement is set. With indices given, each must name a
     * resource in the component's styleable, checked up to the first missing one. With no indices,
     * index 0 of ThemeEnforcement must name a resource. Both TypedArrays are recycled before a
     * missing resource is reported through Failures.throwIllegalArgument.
     */
    public static void checkTextAppearance(Context context, AttributeSet attributeSet, int[] styleable, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        boolean allPresent = true;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        if (!obtainStyledAttributes.getBoolean(2, false)) {
            obtainStyledAttributes.recycle();
            return;
        }
        boolean valid = true;
        if (textAppearanceIndices.length != 0) {
            TypedArray componentAttributes = context.obtainStyledAttributes(attributeSet, styleable, defStyleAttr, defStyleRes);
            for (int index : textAppearanceIndices) {
                if (componentAttributes.getResourceId(index, -1) == -1) {
                    // Recycled once, after the break.
                    allPresent = false;
                    break;
                }
            }
            componentAttributes.recycle();
            valid = allPresent;
        } else {
            if (obtainStyledAttributes.getResourceId(0, -1) == -1) {
                allPresent = false;
            }
            valid = allPresent;
        }
        obtainStyledAttributes.recycle();
        if (valid) {
            return;
        }
        Failures.throwIllegalArgument("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
    }

    /**
     * Checks in order that the context theme has a value for every attribute and stops at the
     * first missing one; an empty array passes. The array is recycled before any failure is
     * reported.
     */
    public static void checkThemeAttrs(Context context, int[] attrs, String themeName) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs);
        boolean allPresent = true;
        int length = attrs.length;
        int i = 0;
        while (true) {
            if (i < length) {
                if (!obtainStyledAttributes.hasValue(i)) {
                    allPresent = false;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        obtainStyledAttributes.recycle();
        if (allPresent) {
            return;
        }
        Failures.throwIllegalArgument("The style on this component requires your app theme to be " + themeName + " (or a descendant).");
    }

    /**
     * Example: clamp(15, 0, 10) is 10, clamp(-3, 0, 10) is 0, and a value inside the range comes
     * back unchanged.
     */
    public static int clamp(int value, int min, int max) {
        return (value < min) ? min : (value > max) ? max : value;
    }

    /**
     * Null sorts before any non-null value. Two nulls, or the same object twice, compare equal
     * without calling compareTo.
     */
    public static int compareNullable(Comparable c1, Comparable c2) {
        if (c1 == c2) {
            return 0;
        }
        if (c1 == null) {
            return -1;
        }
        if (c2 == null) {
            return 1;
        }
        return c1.compareTo(c2);
    }

    /**
     * Compresses with BEST_SPEED. The try-with-resources closes the stream, which writes the
     * finished compressed data into out before toByteArray reads it. The deflater is ended in
     * finally, so its native memory is freed even if writing fails.
     */
    public static byte[] deflate(byte[] input) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream dos = new DeflaterOutputStream(out, deflater)) {
            dos.write(input);
        } finally {
            deflater.end();
        }
        return out.toByteArray();
    }

    /**
     * Builds a component contributed to the set of VersionEntry values, whose factory is given the
     * fixed name-and-version entry.
     */
    public static Component buildRegistrationComponent(String name, String version) {
        VersionEntry entry = new VersionEntry(name, version);
        Component.Builder builder = Component.intoSetBuilder(VersionEntry.class);
        // Builder.type is private: intoSetBuilder above sets the set type.
        builder.factory(new ValueFactory(entry, null, 0));
        return builder.build();
    }

    /**
     * With no restored state, the defaults are copied into a new handle, or an empty handle is
     * made when there are no defaults. Restored state must hold "keys" and "values" lists of equal
     * size, which are paired by position in a LinkedHashMap that keeps their order. A later
     * duplicate key replaces the earlier value. Defaults are not merged in when restored state
     * exists. Anything else goes to Failures.throwIllegalState.
     */
    public static SavedStateHandle mergeBundles(Bundle restoredState, Bundle defaultState) {
        if (restoredState == null) {
            if (defaultState == null) {
                return new SavedStateHandle();
            }
            HashMap hashMap = new HashMap();
            Iterator<String> it = defaultState.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                hashMap.put(next, defaultState.get(next));
            }
            return new SavedStateHandle(hashMap);
        }
        ArrayList keyList = restoredState.getParcelableArrayList("keys");
        ArrayList valueList = restoredState.getParcelableArrayList("values");
        boolean bothPresent = false;
        if (keyList != null) {
            if (valueList != null) {
                bothPresent = true;
            }
        }
        if (bothPresent && keyList.size() == valueList.size()) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            int size = keyList.size();
            for (int i = 0; i < size; i++) {
                String key = (String) keyList.get(i);
                linkedHashMap.put(key, valueList.get(i));
            }
            return new SavedStateHandle(linkedHashMap);
        }
        Failures.throwIllegalState("Invalid bundle passed as restored state");
        return null;
    }

    /**
     * Turns off the no-vertical-padding option, then inflates R.layout.rateme into the dialog
     * content, but only when no custom view is set. A second call reaches the "Custom view already
     * set." failure. Because inflation uses attachToRoot false, addView is what actually adds the
     * view as a child.
     */
    public static void addRateMeView(MaterialDialog dialog) {
        dialog.getConfig().put("md.custom_view_no_vertical_padding", Boolean.FALSE);
        DialogContentLayout contentLayout = dialog.getView().getContentLayout();
        if (contentLayout.getCustomView() == null) {
            LayoutInflater from = LayoutInflater.from(contentLayout.getContext());
            int layoutId = R.layout.rateme;
            View inflate = from.inflate(layoutId, contentLayout, false);
            contentLayout.setCustomView(inflate);
            contentLayout.addView(inflate);
            if (inflate == null) {
                SupportUtils.throwMissingValue();
                throw null;
            }
            return;
        }
        Failures.throwIllegalState("Custom view already set.");
    }

    /**
     * True when every bit of mask is set in value: hasFlags(0b1011, 0b0011) is true,
     * hasFlags(0b1001, 0b0011) is false, and a mask of 0 always gives true.
     */
    public static final boolean hasFlags(int value, int mask) {
        return (value & mask) == mask;
    }

    /**
     * Quote, apostrophe and backslash get a backslash, and control bytes 7 to 13 use their letter
     * escapes. Printable ASCII from 32 to 126 is copied as is. Every other byte, including every
     * negative one, becomes an octal escape.
     */
    public static String escapeBytes(ByteSequence input) {
        StringBuilder sb = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte current = input.byteAt(i);
            if (current == 34) {
                sb.append("\\\"");
            } else if (current == 39) {
                sb.append("\\'");
            } else if (current == 92) {
                sb.append("\\\\");
            } else if (current != 7) {
                if (current != 8) {
                    if (current != 9) {
                        if (current != 10) {
                            if (current != 11) {
                                if (current != 12) {
                                    if (current != 13) {
                                        if (32 <= current && current < 127) {
                                            sb.append((char) current);
                                        } else {
                                            // Three-digit octal escape.
                                            sb.append('\\');
                                            // Masking with 255 first treats the byte as unsigned:
                                            // byte -128 is 128, giving digits 2, 0, 0 and "\200",
                                            // while byte -1 gives "\377".
                                            byte high = (byte) ((current & 255) >>> 6);
                                            sb.append((char) (high + 48));
                                            byte middle = (byte) ((current & 255) >>> 3);
                                            sb.append((char) ((middle & 7) + 48));
                                            sb.append((char) ((current & 7) + 48));
                                        }
                                    } else {
                                        sb.append("\\r");
                                    }
                                } else {
                                    sb.append("\\f");
                                }
                            } else {
                                sb.append("\\v");
                            }
                        } else {
                            sb.append("\\n");
                        }
                    } else {
                        sb.append("\\t");
                    }
                } else {
                    sb.append("\\b");
                }
            } else {
                sb.append("\\a");
            }
        }
        String result = sb.toString();
        return result;
    }

    /**
     * The 1 bit of style asks for bold (weight 700, else 400) and the 2 bit asks for italic. Each
     * font scores twice its weight distance, plus 1 for an italic mismatch. The lowest score wins,
     * and the earlier font wins ties. Example: style 3 with fonts (700, upright) and (600, italic)
     * scores 1 and 200, so the upright bold font wins. An empty array gives null.
     */
    public static FontFileEntry findBestFontMatch(FontFileEntry[] fonts, int style) {
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontFileEntry bestFont = null;
        int bestScore = Integer.MAX_VALUE;

        for (FontFileEntry font : fonts) {
            int score = Math.abs(font.weight - weight) * 2;
            score += (font.italic == italic) ? 0 : 1;

            if (bestFont == null || bestScore > score) {
                bestFont = font;
                bestScore = score;
            }
        }

        return bestFont;
    }

    /**
     * Walks forward until it reaches a segment whose id is at least the target and which is not
     * removed, then returns it. A missing next segment is created by createNext with the following
     * id and linked by compare-and-set. If another thread links one first, the loop rereads next
     * from the same segment and moves on to it. A next link equal to closedSentinel ends the walk
     * and returns the sentinel.
     */
    public static final Object findOrCreateSegment(ListSegment segment, long id, Function2 createNext) {
        while (segment.id < id || segment.isRemoved()) {
            AtomicReferenceFieldUpdater updater = LinkedNode.nextUpdater;
            Object next = updater.get(segment);
            NamedMarker closed = closedSentinel;
            if (next == closed) {
                return closed;
            }
            ListSegment nextSegment = (ListSegment) (LinkedNode) next;
            if (nextSegment == null) {
                nextSegment = (ListSegment) createNext.invoke(segment.id + 1L, segment);
                boolean linked = false;
                do {
                    if (updater.compareAndSet(segment, null, nextSegment)) {
                        linked = true;
                        break;
                    }
                } while (updater.get(segment) == null);
                if (!linked) {
                    // Another thread linked a segment first; read it again.
                    continue;
                }
                // A segment that was marked removed while its successor was being linked gets
                // remove() called again, now that the successor is in place.
                if (segment.isRemoved()) {
                    segment.remove();
                }
            }
            segment = nextSegment;
        }
        return segment;
    }

    /**
     * Resolves attr in the dialog's window theme; an attribute without a resource id stops here.
     * The TypedArray is recycled in finally on every path, including the early return.
     */
    public static void applyThemeStyle(MaterialDialog dialog, Integer attr) {
        Context context = dialog.getWindowContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{attr.intValue()});
        try {
            int resourceId = obtainStyledAttributes.getResourceId(0, 0);
            if (resourceId == 0) {
                return;
            }
            try {
                // ResourcesCompat keeps its TypedValue cache private.
                // A restricted context cannot load resources, so the font preload is skipped;
                // failures are only logged.
                if (!context.isRestricted()) {
                    ResourcesCompat.getFont(context, resourceId);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Like buildRegistrationComponent, but the component declares a required Context dependency,
     * and its factory receives the name and the version extractor.
     */
    public static Component buildContextComponent(String name, LibraryVersionComponent.VersionExtractor extractor) {
        Component.Builder builder = Component.intoSetBuilder(VersionEntry.class);
        // Builder.type is private: intoSetBuilder above sets the set type.
        builder.add(Dependency.required(Context.class));
        builder.factory(new ValueFactory(name, extractor, 7));
        return builder.build();
    }
}
