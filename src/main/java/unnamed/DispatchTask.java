/*
 * Packs one of many deferred calls into a single Runnable: the kind number picks which static
 * method run calls, and four untyped slots hold its arguments, which are cast back to their
 * expected types only when run dispatches. Two constructors fix the kind (11 and 1) for their own
 * parameter types; the general constructor takes any kind, so the caller must put objects of the
 * types that case casts to in the right slots. Most cases forward straight to another method,
 * while kinds 2 and 8 carry their logic inline. Any throwable from a case leaves run unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.google.android.ump.FormError;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run: 0 to 19 have explicit cases, and every other value reaches the
     * default.
     */
    public final int kind;
    /**
     * Argument slots whose meaning depends on kind; the call order does not always follow the slot
     * names, since kinds 10 and 18 pass them reordered.
     */
    public final Object third, fourth, second, first;

    /**
     * Fixes kind 11; the slot names match where case 11 reads them, so the first parameter is
     * stored in second and the File in first.
     */
    public DispatchTask(com.applovin.impl.sdk.d second, File first, com.applovin.impl.sdk.d.c third,
                        com.applovin.impl.sdk.d.a fourth) {
        this.kind = 11;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        try {
            switch (this.kind) {
                case 0: {
                    FileTask.Step.handleFile(((File) this.first), ((FileTask.Step) this.second), ((TaskCallback) this.third), ((FileTask) this.fourth));
                    break;
                }
                case 1: {
                    FileTask.Step.handleResult(((TaskCallback) this.third), ((FileTask) this.fourth), ((FileTask.Step) this.second), ((TaskResult) this.first));
                    break;
                }
                case 2: {
                    // Looks up the backend by the context's name. An unknown name is reported to
                    // the callback as an IllegalArgumentException instead of being thrown, and no
                    // event is stored.
                    EventScheduler scheduler = (EventScheduler) this.first;
                    TransportContext context = (TransportContext) this.second;
                    String backendName = context.backendName;
                    ScheduleCallback callback = (ScheduleCallback) this.third;
                    TransportEvent event = (TransportEvent) this.fourth;
                    Logger logger = EventScheduler.LOGGER;
                    try {
                        TransportBackend backend = scheduler.backendRegistry.get(backendName);
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            callback.onSchedule(new IllegalArgumentException(message));
                        } else {
                            // A registered backend is cast to DecoratingBackend to decorate the
                            // event before storage; a failed cast, or any error in decoration or
                            // storage, is caught below and handed to the callback.
                            TransportEvent decorated = ((DecoratingBackend) backend).decorate(event);
                            // Stores the decorated event inside the guard's critical section
                            // through a kind-2 StoreEventSection; the callback gets null only
                            // after that returns without throwing.
                            scheduler.guard.runCriticalSection(new StoreEventSection(scheduler, context, decorated, 2));
                            callback.onSchedule(null);
                        }
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                        callback.onSchedule(e);
                    }
                    break;
                }
                case 3: {
                    EventServiceImpl.b(((EventServiceImpl) this.first), ((String) this.second), ((Map) this.third), ((Map) this.fourth));
                    break;
                }
                case 4: {
                    ImageViewUtils.c(((String) this.first), ((com.applovin.impl.sdk.l) this.second), ((ImageView) this.third), ((Uri) this.fourth));
                    break;
                }
                case 5: {
                    MaxFullscreenAdImpl.r(((MaxFullscreenAdImpl) this.first), ((Activity) this.second), ((Context) this.third), ((com.applovin.impl.i) this.fourth));
                    break;
                }
                case 6: {
                    MaxFullscreenAdImpl.m(((MaxFullscreenAdImpl) this.first), ((String) this.second), ((String) this.third), ((Activity) this.fourth));
                    break;
                }
                case 7: {
                    MediationServiceImpl.g(((MediationServiceImpl) this.first), ((com.applovin.impl.e3) this.second), ((Long) this.third), ((MaxAdListener) this.fourth));
                    break;
                }
                case 8: {
                    // Writes three parts of a session's metadata in order: the user id as a
                    // one-field JSON object in the session's user-data file, then the key-value
                    // pairs, then the items.
                    UserMetadata session = (UserMetadata) this.first;
                    String sessionId = (String) this.second;
                    Map keyValues = (Map) this.third;
                    List items = (List) this.fourth;
                    MetaDataStore metadata = (MetaDataStore) session.metaDataStore;
                    AtomicMarkableReference userIdRef = (AtomicMarkableReference) session.userId;
                    // With no user id set, no file is written. A serialization or I/O error is
                    // logged and swallowed, so the key data and items below are still written.
                    if ((String) userIdRef.getReference() != null) {
                        String userId = (String) userIdRef.getReference();
                        File file = metadata.fileStore.getSessionFile(sessionId, "user-data");
                        BufferedWriter writer = null;
                        try {
                            JSONObject object = new JSONObject();
                            object.put("userId", userId);
                            String json = object.toString();
                            // FileOutputStream opens the file in truncate mode, so an earlier user
                            // id in it is overwritten, not appended to.
                            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetaDataStore.UTF_8));
                            writer.write(json);
                            writer.flush();
                        } catch (Exception e) {
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                        } finally {
                            // Runs on both paths, including when opening the stream failed and
                            // writer is still null.
                            CrashUtils.closeOrLog(writer, "Failed to close user metadata file.");
                        }
                    }

                    // Empty maps and lists skip their write calls entirely.
                    if (!keyValues.isEmpty()) {
                        metadata.writeKeyData(sessionId, keyValues, false);
                    }

                    if (!items.isEmpty()) {
                        metadata.writeItems(sessionId, items);
                    }

                    break;
                }
                case 9: {
                    ContextTask.execute(((ContextTask) this.first), ((Context) this.second), ((String) this.third), ((LazyHolder) this.fourth));
                    break;
                }
                case 10: {
                    // Arguments go out in the order third, fourth, first, second, so callers of
                    // the general constructor must place them by this order, not by slot name.
                    com.applovin.impl.privacy.cmp.a.f(((com.applovin.impl.m0) this.third), ((com.applovin.impl.privacy.cmp.a.a_2) this.fourth), ((com.applovin.impl.privacy.cmp.a) this.first), ((FormError) this.second));
                    break;
                }
                case 11: {
                    com.applovin.impl.sdk.d.b(((com.applovin.impl.sdk.d) this.second), ((File) this.first), ((com.applovin.impl.sdk.d.c) this.third), ((com.applovin.impl.sdk.d.a) this.fourth));
                    break;
                }
                case 12: {
                    com.applovin.impl.g1.c(((com.applovin.impl.g1) this.first), ((AppLovinNativeAdImpl) this.second), ((Activity) this.third), ((Uri) this.fourth));
                    break;
                }
                case 13: {
                    com.applovin.impl.g1.d(((com.applovin.impl.g1) this.first), ((com.applovin.impl.adview.a) this.second), ((Activity) this.third), ((Uri) this.fourth));
                    break;
                }
                case 14: {
                    com.applovin.impl.g2.a(((com.applovin.impl.g2) this.first), ((String) this.second), ((com.applovin.impl.f2) this.third), ((JSONObject) this.fourth));
                    break;
                }
                case 15: {
                    com.applovin.impl.mediation.h.p(((com.applovin.impl.mediation.h) this.first), ((MaxAdapter.OnCompletionListener) this.second), ((MaxAdapterInitializationParameters) this.third), ((Activity) this.fourth));
                    break;
                }
                case 16: {
                    com.applovin.impl.mediation.h.g(((com.applovin.impl.mediation.h) this.first), ((MaxAdapterResponseParameters) this.second), ((MaxAdFormat) this.third), ((Activity) this.fourth));
                    break;
                }
                case 17: {
                    com.applovin.impl.j.a(((com.applovin.impl.j) this.first), ((com.applovin.impl.j.b) this.second), ((String) this.third), ((String) this.fourth));
                    break;
                }
                case 18: {
                    // Here second holds the ViewGroup and is passed last.
                    com.applovin.impl.p2.d(((com.applovin.impl.p2) this.first), ((Activity) this.third), ((AppLovinFullscreenAdViewObserver) this.fourth), ((ViewGroup) this.second));
                    break;
                }
                case 19: {
                    com.applovin.impl.s1.e(((com.applovin.impl.s1) this.first), ((String) this.second), ((String) this.third), ((Throwable) this.fourth));
                    break;
                }
                // Reached by kind 20 and above and by any negative kind.
                default: {
                    com.applovin.impl.v2.y(((AppLovinAdViewEventListener) this.first), ((AppLovinAd) this.second), ((AppLovinAdView) this.third), ((AppLovinAdViewDisplayErrorCode) this.fourth));
                }
            }

            return;
        }
        catch (Throwable thrown) {
            // The cast to T is erased, so the original throwable, checked or not, is thrown as it
            // is; the RuntimeException return type only lets this line read as a throw, so the
            // compiler sees the block end here.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Fixes kind 1; as with the kind-11 constructor, the slot names follow where case 1 reads them
     * rather than the parameter positions.
     */
    public DispatchTask(TaskCallback third, FileTask fourth, FileTask.Step second, TaskResult first) {
        this.kind = 1;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.first = first;
    }

    /**
     * General form for every other kind. Nothing checks that the slot types suit the kind, so a
     * mismatch shows up only as a ClassCastException when run dispatches.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // rethrows any throwable as is, checked or not
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
