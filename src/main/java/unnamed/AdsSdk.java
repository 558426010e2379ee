/*
 * Gathers static helpers and interface callbacks for unrelated jobs: a dice sound played through
 * one shared SoundPool, theme color and padding helpers, Base64, hex and UTF-8 conversion into
 * ByteString, JavaScript dispatch into a WebView, emoji-aware deletion for an input connection,
 * running-process lookup, cipher-suite lookup by name, file removal and renaming, and JSON storage
 * of SessionConfigs. The sound path runs retain, then loadSound, which builds the pool and starts
 * loading R.raw.dice2. play then throttles calls and hands off to playLoaded, which snapshots the
 * static state and plays only while loaded is true. The sound methods lock on the instance while
 * the state they guard is static, so the lock only covers callers that share one instance such as
 * INSTANCE. Most other helpers are static and share no state, apart from the CipherSuite map that
 * initCipherSuite and forJavaName both fill.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import com.elsalor.dicerollsns.R;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * One class serves several unrelated roles; kind picks the branch in getInstance, create and toString. The sound
 * fields are static, so every instance shares one pool, one load and one use count.
 */
public class AdsSdk implements WebViewProviderFactory, CryptoEngineFactory, DataSerializer, ComponentFactory
{
    /**
     * The one SoundPool all instances share; null until loadSound builds one, and null again after
     * releaseSoundPool.
     */
    public static SoundPool soundPool;
    /**
     * The sound id returned by SoundPool.load and passed to play; 0 means no sound is loaded, so
     * play() records a pending request instead of playing.
     */
    public static int playId;
    /**
     * Set false whenever a new load starts; play and playLoaded only play while it is true.
     */
    public static boolean loaded;
    /**
     * Records that play() was called before the sound was ready; releaseSoundPool clears it and
     * loadSound carries its current value into the new pool.
     */
    public static boolean playPending;
    /**
     * SystemClock.uptimeMillis of the last call to play() that passed the 35 ms throttle, whether
     * or not that call produced sound.
     */
    public static long lastPlayTime;
    /**
     * Incremented by retain and decremented by release, never below zero; releaseSoundPool leaves
     * it untouched.
     */
    public static int useCount;
    /**
     * Raw resource id the current pool was loaded from, compared by loadSound with R.raw.dice2 to
     * decide whether the pool can be reused; 0 after a release.
     */
    public static int loadedResId;
    /**
     * Pre-built shared instances, each fixing one kind; SYSTEM, with kind 4, is the one toString
     * names FileSystem.SYSTEM.
     */
    public static final AdsSdk SINGLETON_1 = new AdsSdk(1);
    public static final AdsSdk SINGLETON_2 = new AdsSdk(2);
    public static final AdsSdk SINGLETON_3 = new AdsSdk(3);
    public static final AdsSdk SYSTEM = new AdsSdk(4);
    public static final AdsSdk SINGLETON_5 = new AdsSdk(5);
    public static final AdsSdk SINGLETON_6 = new AdsSdk(6);
    /**
     * Shared zero-length array returned by getWebViewFeatures, so no array is allocated per call.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final AdsSdk SINGLETON_8 = new AdsSdk(8);
    public static final AdsSdk SINGLETON_10 = new AdsSdk(10);
    public static final AdsSdk SINGLETON_11 = new AdsSdk(11);
    public static final AdsSdk SINGLETON_12 = new AdsSdk(12);
    /**
     * Shared value handed out by getDefaultValue on every call, built with all five constructor
     * arguments null.
     */
    public static final SessionConfigs DEFAULT_CONFIG = new SessionConfigs(null, null, null, null, null);
    public static final AdsSdk SINGLETON_13 = new AdsSdk(13);
    public static final AdsSdk SINGLETON_14 = new AdsSdk(14);
    public static final AdsSdk SINGLETON_15 = new AdsSdk(15);
    /** The dice-sound player the pages share (its sound state is static; the kind is not used). */
    public static final AdsSdk INSTANCE = new AdsSdk(0);
    /**
     * Fixed at construction; only 4, 5, 26, 27 and 28 have branches of their own, and every other
     * value takes the default branch.
     */
    public final int kind;
    
    public AdsSdk(final int kind) {
        this.kind = kind;
    }
    
    /**
     * Releases the pool, then in finally clears every sound field except useCount, so the state is
     * reset even if release throws; loadSound afterwards sees no pool and builds a new one.
     */
    public static void releaseSoundPool() {
        try {
            final SoundPool pool = AdsSdk.soundPool;
            if (pool != null) {
                pool.release();
            }
        }
        catch (Exception ex) {
        }
        finally {
            AdsSdk.soundPool = null;
            AdsSdk.playId = 0;
            AdsSdk.loaded = false;
            AdsSdk.playPending = false;
            AdsSdk.lastPlayTime = 0L;
            AdsSdk.loadedResId = 0;
        }
    }
    
    // bits 2, 4 and 8 of defaultsMask reset the matching argument to null
    public static int resolveColor(final Context context, Integer colorRes, Integer colorAttr, Function0 fallback, final int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            colorRes = null;
        }
        if ((defaultsMask & 4) != 0) {
            colorAttr = null;
        }
        if ((defaultsMask & 8) != 0) {
            fallback = null;
        }
        // A theme attribute wins over colorRes; a resolved color of 0 counts as missing only when
        // a fallback exists, e.g. an attribute resolving to 0 with a fallback returning 5 gives 5,
        // and without a fallback gives 0.
        if (colorAttr != null) {
            final TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{colorAttr.intValue()});
            try {
                final int color = array.getColor(0, 0);
                if (color != 0 || fallback == null) {
                    return color;
                }
                return ((Number) fallback.invoke()).intValue();
            }
            finally {
                // Recycled in finally so the TypedArray is given back even when the fallback
                // throws.
                array.recycle();
            }
        }
        // Reached only when colorAttr is null after masking, so the color resource is looked up
        // directly.
        return ContextCompat.getColor(context, colorRes != null ? colorRes.intValue() : 0);
    }
    
    // bits 1, 2, 4 and 8 of defaultsMask keep the view's current left, top, right and bottom padding
    public static void updatePadding(final View view, int left, int top, int right, int bottom, final int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            if (view != null) {
                left = view.getPaddingLeft();
            }
            else {
                left = 0;
            }
        }
        if ((defaultsMask & 2) != 0) {
            if (view != null) {
                top = view.getPaddingTop();
            }
            else {
                top = 0;
            }
        }
        if ((defaultsMask & 4) != 0) {
            if (view != null) {
                right = view.getPaddingRight();
            }
            else {
                right = 0;
            }
        }
        if ((defaultsMask & 8) != 0) {
            if (view != null) {
                bottom = view.getPaddingBottom();
            }
            else {
                bottom = 0;
            }
        }
        // The condition reduces to a non-null view whose padding differs on some side, so
        // setPadding is skipped when nothing would change and a null view is left alone. Example:
        // mask 9 keeps left and bottom, so only the top and right arguments can trigger a call.
        if ((view == null || left != view.getPaddingLeft() || top != view.getPaddingTop() || right != view.getPaddingRight()
                || bottom != view.getPaddingBottom()) && view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }
    
    /**
     * Builds a suite and stores it under javaName, replacing any entry already there; unlike
     * forJavaName it takes no lock and does no TLS_/SSL_ alias lookup.
     */
    public static final CipherSuite initCipherSuite(final AdsSdk companion, final String javaName) {
        final CipherSuite cipherSuite = new CipherSuite(javaName);
        CipherSuite.INSTANCES.put(javaName, cipherSuite);
        return cipherSuite;
    }
    
    public static final HttpResponse stripBody(HttpResponse response) {
        // A null response, or one whose body is already null, is returned unchanged. Otherwise a copy
        // with the body cleared is built.
        if (((response == null) ? null : response.body) != null) {
            final HttpResponseBuilder builder = response.newBuilder();
            builder.body = null;
            response = builder.build();
        }
        return response;
    }
    
    /**
     * Does nothing for a null view or a null or empty script; every failure is swallowed, and only
     * an IllegalStateException from evaluateJavascript triggers the loadUrl fallback with a
     * javascript: URL.
     */
    public static void evaluateJavascript(final WebView view, final String script) {
        if (view != null && !TextUtils.isEmpty(script)) {
            try {
                try {
                    view.evaluateJavascript(script, null);
                }
                catch (IllegalStateException ex) {
                    view.loadUrl("javascript: " + script);
                }
                return;
            }
            catch (Exception ex) {
                ex.getMessage();
                return;
            }
        }
    }
    
    // accepts both the standard and the URL-safe alphabet; returns null on invalid input
    public static ByteString decodeBase64(final String text) {
        final byte[] base64Table = Base64Alphabet.BASE64;
        int end;
        // Trims trailing '=', newline, carriage return, space and tab, so end counts only the
        // characters that carry data; '=' anywhere before that point is treated as invalid.
        for (end = text.length(); end > 0; end--) {
            final char charAt = text.charAt(end - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
        }
        // Upper bound on the output: each char carries 6 bits, floor-divided by 8; e.g. end 6
        // gives 36 bits and capacity 4.
        final int capacity = (int) (end * 6L / 8L);
        byte[] out = new byte[capacity];
        int pos = 0;
        int inCount = 0;
        int word = 0;
        int outCount = 0;
        while (true) {
            invalid: {
                if (pos < end) {
                    int bits = text.charAt(pos);
                    // Maps A–Z to 0–25, a–z to 26–51 (97 − 71), digits to 52–61 (48 + 4), '+' or
                    // '-' to 62 and '/' or '_' to 63; inner whitespace is skipped and any other
                    // char makes the result null.
                    if (65 <= bits && bits < 91) {
                        bits -= 65;
                    }
                    else if (97 <= bits && bits < 123) {
                        bits -= 71;
                    }
                    else if (48 <= bits && bits < 58) {
                        bits += 4;
                    }
                    else if (bits != 43 && bits != 45) {
                        if (bits != 47 && bits != 95) {
                            if (bits != 10 && bits != 13 && bits != 32 && bits != 9) {
                                break invalid;
                            }
                            pos++;
                            continue;
                        }
                        bits = 63;
                    }
                    else {
                        bits = 62;
                    }
                    // Shifts each 6-bit value into word; after every fourth char the low 24 bits
                    // are written as three bytes, high byte first.
                    word = word << 6 | bits;
                    inCount++;
                    if (inCount % 4 == 0) {
                        out[outCount] = (byte) (word >> 16);
                        final int third = outCount + 2;
                        out[outCount + 1] = (byte) (word >> 8);
                        outCount += 3;
                        out[third] = (byte) word;
                    }
                    pos++;
                    continue;
                }
                // Leftover chars: 1 carries only 6 bits and is rejected; 2 carry 12 bits, shifted
                // left 12 so one byte lands in bits 16–23; 3 carry 18 bits, shifted left 6 to give
                // two bytes. Example: 6 data chars emit 3 bytes, then 1, filling capacity 4
                // exactly.
                final int tail = inCount % 4;
                if (tail != 1) {
                    if (tail != 2) {
                        if (tail == 3) {
                            final int shifted = word << 6;
                            final int second = outCount + 1;
                            out[outCount] = (byte) (shifted >> 16);
                            outCount += 2;
                            out[second] = (byte) (shifted >> 8);
                        }
                    }
                    else {
                        out[outCount] = (byte) (word << 12 >> 16);
                        outCount++;
                    }
                    // Inner whitespace yields fewer bytes than capacity, so in that case the array
                    // is trimmed to outCount.
                    if (outCount == capacity) {
                        break;
                    }
                    out = Arrays.copyOf(out, outCount);
                    break;
                }
            }
            // Reached on an invalid char or a single leftover char, so the method returns null.
            out = null;
            break;
        }
        if (out != null) {
            return new ByteString(out);
        }
        return null;
    }
    
    public static ByteString decodeHex(final String hex) {
        // An odd length cannot pair up into bytes and is rejected by Failures.throwIllegalArgument.
        if (hex.length() % 2 == 0) {
            final int size = hex.length() / 2;
            final byte[] bytes = new byte[size];
            for (int index = 0; index < size; index++) {
                final int charIndex = index * 2;
                // The first char's digit value forms the high 4 bits and the second's the low 4;
                // e.g. values 1 and 15 give 31.
                final int high = CrashUtils.hexDigitValue(hex.charAt(charIndex)) << 4;
                bytes[index] = (byte) (CrashUtils.hexDigitValue(hex.charAt(charIndex + 1)) + high);
            }
            return new ByteString(bytes);
        }
        Failures.throwIllegalArgument("Unexpected hex string: ".concat(hex));
        return null;
    }
    
    /**
     * Resolves the dimension through the group's own Context, so that context's resources and
     * configuration apply.
     */
    public static int getDimensionPixelSize(final ViewGroup group, final int dimenRes) {
        final Context context = group.getContext();
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
    
    /**
     * Encodes with UTF-8 and also stores text in the result's utf8 field, keeping the source
     * string alongside its bytes.
     */
    public static ByteString encodeUtf8(final String text) {
        final ByteString byteString = new ByteString(Objects.requireNonNull(text.getBytes(Charsets.UTF_8)));
        byteString.utf8 = text;
        return byteString;
    }
    
    /**
     * Lists the running processes that share this app's uid, each as a ProcessDetails with name,
     * pid, importance and whether its name equals the application's configured processName.
     */
    public static ArrayList getAppProcessDetails(final Context context) {
        final int uid = context.getApplicationInfo().uid;
        final String processName = context.getApplicationInfo().processName;
        final Object systemService = context.getSystemService("activity");
        ActivityManager manager;
        if (systemService instanceof ActivityManager) {
            manager = (ActivityManager) systemService;
        }
        else {
            manager = null;
        }
        List runningAppProcesses;
        // With no ActivityManager, or a null process list, an empty list is used instead.
        if (manager == null || (runningAppProcesses = manager.getRunningAppProcesses()) == null) {
            runningAppProcesses = CollectionsKt.emptyList();
        }
        // Null entries are dropped before the uid filter, so the casts below never see null.
        final List processes = CollectionsKt.filterNotNull(runningAppProcesses);
        final ArrayList sameUid = new ArrayList<>();
        final int size = processes.size();
        int detailIndex = 0;
        int index = 0;
        while (index < size) {
            final Object process = processes.get(index);
            index++;
            // Only processes sharing this app's uid are kept; other apps' entries are skipped.
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUid.add(process);
            }
        }
        // Presized to sameUid's size; collectionSizeOrDefault uses 10 only for inputs that are not
        // collections.
        final ArrayList details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sameUid, 10));
        final int sameUidSize = sameUid.size();
        while (detailIndex < sameUidSize) {
            final Object process = sameUid.get(detailIndex);
            detailIndex++;
            final ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) process;
            final ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            final String infoProcessName = info.processName;
            if (infoProcessName == null) {
                // A process without a name stops the whole listing through
                // Failures.throwNullPointer instead of being skipped.
                Failures.throwNullPointer("Null processName");
                return null;
            }
            builder.processName = infoProcessName;
            builder.pid = info.pid;
            // setMask records which fields were assigned: bit 1 after processName and pid, bit 2
            // after importance, bit 4 after defaultProcess.
            final byte setMask = (byte) (builder.setMask | 1);
            builder.importance = info.importance;
            builder.setMask = (byte) (setMask | 2);
            // Marks the process whose name matches the application's processName as the default
            // one.
            builder.defaultProcess = Intrinsics.areEqual(infoProcessName, processName);
            builder.setMask |= 4;
            details.add(builder.build());
        }
        return details;
    }
    
    // deletes the surrounding text and widens the range over any emoji spans it touches
    public static boolean handleDeleteSurroundingText(final InputConnection inputConnection, final Editable editable, final int beforeLength, final int afterLength, final boolean inCodePoints) {
        // Negative lengths, a null editable, no selection or a non-empty selection all return
        // false without editing.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // In code-point mode, beforeLength and afterLength count code points, with a
                // surrogate pair counting as one; an unpaired surrogate at either end makes the
                // method return false.
                if (inCodePoints) {
                    int remaining = Math.max(beforeLength, 0);
                    final int textLength = editable.length();
                    startFound: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            startInvalid: while (true) {
                                // Walking left, a low surrogate opens a pair that a high surrogate
                                // must close; a lone high surrogate, or a pair cut off by the text
                                // start, is invalid. Example: "a" then a pair at 1..2, caret 3,
                                // beforeLength 1 gives start 1.
                                int inSurrogatePair = 0;
                                while (true) {
                                    if (remaining == 0) {
                                        break startFound;
                                    }
                                    if (--selectionStart < 0) {
                                        if (inSurrogatePair != 0) {
                                            break startInvalid;
                                        }
                                        // Running out of text with no open pair clamps start to 0
                                        // instead of failing.
                                        selectionStart = 0;
                                        break startFound;
                                    }
                                    final char charAt = editable.charAt(selectionStart);
                                    if (inSurrogatePair != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break startInvalid;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break startInvalid;
                                    }
                                    inSurrogatePair = 1;
                                }
                            }
                        }
                        // Reached through break startInvalid or when the range check above fails;
                        // -1 marks failure for the test below.
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    endFound: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            endInvalid: while (true) {
                                // Walking right mirrors the backward walk: a high surrogate must
                                // be followed by a low one, and reaching the text end with no open
                                // pair leaves end at the text length.
                                int inSurrogatePair = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break endFound;
                                    }
                                    if (selectionEnd >= end) {
                                        if (inSurrogatePair != 0) {
                                            break endInvalid;
                                        }
                                        break endFound;
                                    }
                                    final char charAt = editable.charAt(selectionEnd);
                                    if (inSurrogatePair != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break endInvalid;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break endInvalid;
                                    }
                                    selectionEnd++;
                                    inSurrogatePair = 1;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                }
                else {
                    // In char mode the range is only clamped to the text; e.g. caret 2 with
                    // beforeLength 5 gives start 0.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Text is deleted only when the range touches an EmojiSpan. Otherwise nothing
                // changes and false is returned. Example: caret at 5, beforeLength 2, span 1..4
                // gives range 3..5, widened to 1..5 so the whole span goes.
                final EmojiSpan[] spans = editable.getSpans(selectionStart, end, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    // Widens the range to cover every span found, so no emoji is cut in half.
                    for (final EmojiSpan span : spans) {
                        final int spanStart = editable.getSpanStart(span);
                        final int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // Clamps again so the deletion stays inside the text whatever the span bounds
                    // were.
                    final int deleteStart = Math.max(selectionStart, 0);
                    final int deleteEnd = Math.min(end, editable.length());
                    // The batch edit groups the deletion into one update for the connection.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }
    
    // false for hop-by-hop headers
    public static boolean isEndToEnd(final String name) {
        // Names are compared case-insensitively; a null name matches none of them and counts as
        // end-to-end.
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }
    
    /**
     * Checks the range, then copies the bytes, so later changes to the array do not reach the
     * result.
     */
    public static ByteString toByteString(final byte[] bytes) {
        final int length = bytes.length;
        ByteRanges.checkOffsetAndCount(bytes.length, 0L, length);
        return new ByteString(ArraysKt.copyOfRange(bytes, 0, length));
    }
    
    /**
     * Removes any existing target first, and delete accepts a target that is already missing; if
     * renameTo still returns false, FileMoveFailures.throwMoveFailure reports both paths.
     */
    public void rename(final File from, final File to) throws IOException {
        delete(to);
        if (from.renameTo(to)) {
            return;
        }
        FileMoveFailures.throwMoveFailure(from, "failed to rename ", to);
    }
    
    @Override
    public String[] getWebViewFeatures() {
        return EMPTY_STRINGS;
    }
    
    @Override
    public Object getInstance(final Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Kinds 26, 27 and 28 build a Cipher, KeyFactory or Mac, and any other kind builds a
        // Signature; a null provider uses the platform's default lookup, otherwise only that
        // provider is asked.
        switch (this.kind) {
            case 26:
                return provider == null ? Cipher.getInstance("SHA-512") : Cipher.getInstance("SHA-512", provider);
            case 27:
                return provider == null ? KeyFactory.getInstance("SHA-512")
                        : KeyFactory.getInstance("SHA-512", provider);
            case 28:
                return provider == null ? Mac.getInstance("SHA-512") : Mac.getInstance("SHA-512", provider);
            default:
                return provider == null ? Signature.getInstance("SHA-512") : Signature.getInstance("SHA-512", provider);
        }
    }
    
    /**
     * Emits a call to omidBridge.method wrapped in a check that window.omidBridge exists. Null
     * args become null, strings starting with '{' are inserted as they are, other strings are
     * wrapped in double quotes, and other objects use toString. Example: method "x" with "a", 2
     * and null gives omidBridge.x("a",2,null).
     */
    public void callOmidBridge(final WebView view, final String method, final Object... args) {
        if (view != null) {
            final StringBuilder builder = new StringBuilder(128);
            builder.append("if(window.omidBridge!==undefined){omidBridge.");
            builder.append(method);
            builder.append("(");
            if (args.length > 0) {
                for (final Object arg : args) {
                    String value;
                    if (arg == null) {
                        value = "null";
                        builder.append(value);
                    }
                    else if (!(arg instanceof String)) {
                        builder.append(arg);
                    }
                    else {
                        value = arg.toString();
                        if (!value.startsWith("{")) {
                            builder.append('"');
                            builder.append(value);
                            builder.append('"');
                        }
                        else {
                            builder.append(value);
                        }
                    }
                    builder.append(",");
                }
                // Drops the comma left after the last argument.
                builder.setLength(builder.length() - 1);
            }
            final String script = builder.append(")}").toString();
            // Targets the view's own thread, using the main looper when the view has no Handler.
            Handler handler = view.getHandler();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // When already on that looper the script runs at once; otherwise it is posted to the
            // handler.
            if (Looper.myLooper() == handler.getLooper()) {
                evaluateJavascript(view, script);
                return;
            }
            handler.post(new DispatchRunnable(this, view, script, 25));
        }
    }
    
    @Override
    public WebViewProviderBoundaryInterface createWebView(final WebView view) {
        // Always throws; getProfileStore and getStatics do the same.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }
    
    @Override
    public Object create(final ComponentContainer container) {
        switch (this.kind) {
            // Kind 5 takes the executor qualified by KindFiveExecutor; every other kind takes the one qualified
            // by DefaultExecutor.
            case 5: {
                final Object executor = container.get(new Qualified(KindFiveExecutor.class, Executor.class));
                return new ExecutorComponent((Executor) executor);
            }
            default: {
                final Object executor = container.get(new Qualified(DefaultExecutor.class, Executor.class));
                return new ExecutorComponent((Executor) executor);
            }
        }
    }
    
    /**
     * Counts one more user and loads the sound with the application context rather than the
     * caller's.
     */
    public synchronized void retain(final Context context) {
        useCount++;
        final Context applicationContext = context.getApplicationContext();
        loadSound(applicationContext);
    }
    
    @Override
    public Object getDefaultValue() {
        return DEFAULT_CONFIG;
    }
    
    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }
    
    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }
    
    public void delete(final File file) {
        // Fails only when delete returned false and the file is still there, so a file that was
        // already absent passes.
        if (!file.delete() && file.exists()) {
            FileFailures.throwUnchecked("failed to delete " + file);
        }
    }
    
    /**
     * Removes everything under directory, recursing into subdirectories so each is emptied before
     * its own delete; the directory itself stays. A null listing, which File.listFiles returns for
     * a path that is not a readable directory, is reported through FileFailures.throwUnchecked.
     */
    public void deleteContents(final File directory) {
        final File[] files = directory.listFiles();
        if (files != null) {
            final int length = files.length;
            int index = 0;
            while (index < length) {
                final File file = files[index];
                index++;
                if (file.isDirectory()) {
                    deleteContents(file);
                }
                if (!file.delete()) {
                    FileFailures.throwUnchecked("failed to delete " + file);
                    break;
                }
            }
            return;
        }
        FileFailures.throwUnchecked("not a readable directory: " + directory);
    }
    
    public synchronized void release() {
        // The count never drops below zero; the pool itself is left in place.
        int count = AdsSdk.useCount;
        if (count <= 0) {
            return;
        }
        count--;
        AdsSdk.useCount = count;
    }
    
    public boolean exists(final File file) {
        return file.exists();
    }
    
    // looks the suite up under its own name, then under the TLS_/SSL_ alias
    public synchronized CipherSuite forJavaName(final String javaName) {
        final LinkedHashMap instances = CipherSuite.INSTANCES;
        CipherSuite cipherSuite = (CipherSuite) instances.get(javaName);
        if (cipherSuite == null) {
            // On a miss, a TLS_ name is retried as SSL_ and vice versa; e.g. TLS_X falls back to
            // SSL_X. The result, found or new, is then stored under javaName so the next lookup
            // hits directly.
            cipherSuite = (CipherSuite) instances.get(StringsKt.startsWith(javaName, "TLS_", false) ? "SSL_" + javaName.substring(4)
                    : StringsKt.startsWith(javaName, "SSL_", false) ? "TLS_" + javaName.substring(4) : javaName);
            if (cipherSuite == null) {
                cipherSuite = new CipherSuite(javaName);
            }
            instances.put(javaName, cipherSuite);
        }
        return cipherSuite;
    }
    
    @Override
    public Object readFrom(final InputStream stream, final Continuation continuation) throws CorruptionException {
        try {
            final JsonCodec json = JsonCodec.DEFAULT;
            // Any failure, including a stream that is not a FileInputStream, surfaces as CorruptionException.
            final byte[] bytes = CrashUtils.readAllBytes((FileInputStream) stream);
            // The bytes are decoded as UTF-8 and parsed as JSON with the SessionConfigs
            // serializer.
            final String text = new String(bytes, Charsets.UTF_8);
            return (SessionConfigs) json.decodeFromString(SessionConfigs.Companion.serializer(), text);
        }
        catch (Exception ex) {
            throw new CorruptionException("Cannot parse session configs", ex);
        }
    }
    
    /**
     * Returns the entry for this process's pid from getAppProcessDetails or, when none matches, a
     * ProcessDetails built from the pid and a name the platform supplies.
     */
    public ProcessDetails getCurrentProcessDetails(final Context context) {
        final int myPid = android.os.Process.myPid();
        final ArrayList details = getAppProcessDetails(context);
        final int size = details.size();
        int index = 0;
        Object detail;
        do {
            if (index >= size) {
                detail = null;
                break;
            }
            detail = details.get(index);
            index++;
        } while (((ProcessDetailsValue) detail).pid != myPid);
        final ProcessDetails current = (ProcessDetails) detail;
        if (current == null) {
            final int sdkInt = Build.VERSION.SDK_INT;
            String processName;
            // Above TIRAMISU, Process.myProcessName is used; from P, Application.getProcessName is
            // used, with null turned into ""; older versions get an empty name.
            if (sdkInt > Build.VERSION_CODES.TIRAMISU) {
                processName = android.os.Process.myProcessName();
            }
            else if (sdkInt >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            }
            else {
                processName = "";
            }
            final ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            builder.processName = processName;
            builder.pid = myPid;
            final byte setMask = (byte) (builder.setMask | 1);
            // The fallback entry gets importance 0, is never marked as the default process, and
            // has all three set-bits recorded.
            builder.importance = 0;
            builder.defaultProcess = false;
            builder.setMask = (byte) (setMask | 2 | 4);
            return builder.build();
        }
        return current;
    }
    
    public android.content.pm.Signature[] getSignatures(final PackageManager manager, final String packageName)
            throws PackageManager.NameNotFoundException {
        // An unknown package makes getPackageInfo throw PackageManager.NameNotFoundException,
        // which propagates to the caller.
        return manager.getPackageInfo(packageName, 64).signatures;
    }
    
    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // Kind 4 is the SYSTEM instance.
                return "FileSystem.SYSTEM";
            default:
                return super.toString();
        }
    }
    
    public synchronized void loadSound(final Context context) {
        final SoundPool pool = AdsSdk.soundPool;
        // Already loaded from R.raw.dice2 with a sound id, so there is nothing to do.
        if (pool != null && loadedResId == R.raw.dice2 && playId != 0) {
            return;
        }
        // A pool loaded from another resource is released before a new one is built.
        if (pool != null && loadedResId != R.raw.dice2) {
            releaseSoundPool();
        }
        // Read after any release, which clears playPending, so an earlier pending play survives
        // only when no pool was released here.
        final boolean pending = AdsSdk.playPending;
        try {
            // Builds a new pool of at most two streams; loaded starts false and playId 0, so
            // play() treats the sound as pending until loaded becomes true.
            final AudioAttributes attributes = new AudioAttributes.Builder().setUsage(14).setContentType(4).build();
            final SoundPool newPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build();
            AdsSdk.soundPool = newPool;
            loadedResId = R.raw.dice2;
            loaded = false;
            AdsSdk.playPending = pending;
            playId = 0;
            newPool.setOnLoadCompleteListener(new SoundLoadListener());
            // load returns the sound id at once while the sound loads in the background; a failure
            // anywhere in this block resets all sound state through releaseSoundPool.
            playId = newPool.load(context, R.raw.dice2, 1);
        }
        catch (Exception ex) {
            releaseSoundPool();
        }
    }
    
    @Override
    public Object writeTo(final Object value, final OutputStream stream, final Continuation continuation) throws IOException {
        // Encodes configs as JSON, then as UTF-8 bytes, and returns Unit.
        final SessionConfigs configs = (SessionConfigs) value;
        // stream must be an UnclosedOutputStream, since its out receives the bytes.
        final byte[] bytes = JsonCodec.DEFAULT.encodeToString(SessionConfigs.Companion.serializer(), configs).getBytes(Charsets.UTF_8);
        ((UnclosedOutputStream) stream).out.write(bytes);
        return Unit.INSTANCE;
    }
    
    // plays at most once every 35 ms; marks the play as pending while the sound is not loaded yet
    public void play() {
        // The throttle time is updated before the readiness check, so a request that only sets
        // playPending still blocks others for 35 ms. Example: with calls at 100 and 120 ms the
        // second is dropped, while one at 140 ms passes.
        final long uptimeMillis = SystemClock.uptimeMillis();
        if (uptimeMillis - lastPlayTime >= 35L) {
            lastPlayTime = uptimeMillis;
            try {
                // Readiness is checked under the lock, and playLoaded then re-reads the state
                // itself, taking the lock again.
                synchronized (this) {
                    if (AdsSdk.soundPool == null || playId == 0) {
                        playPending = true;
                        return;
                    }
                    if (!loaded) {
                        playPending = true;
                        return;
                    }
                }
                playLoaded();
                return;
            }
            catch (Exception ex) {
            }
        }
    }
    
    /**
     * Copies pool, id and loaded under the lock, then plays outside it at full volume on both
     * channels, priority 1, no loop and normal rate; exceptions from play are swallowed.
     */
    public void playLoaded() {
        SoundPool pool;
        Integer id;
        Boolean isLoaded;
        synchronized (this) {
            pool = AdsSdk.soundPool;
            id = playId;
            isLoaded = loaded;
        }
        final int soundId = ((Number) id).intValue();
        final boolean ready = isLoaded;
        if (pool != null && soundId != 0 && ready) {
            try {
                pool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
            }
            catch (Exception ex) {
            }
        }
    }
}
