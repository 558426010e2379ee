/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind, against one target
 * object that run casts to the type that kind expects. The constructor pairs target with kind, and
 * both fields are final, so run changes nothing on this instance and the same instance can be run
 * again. If the target does not match its kind, run throws ClassCastException. Most kinds hand off
 * to one method on the target, but a few carry their own logic: lifecycle pause and stop dispatch
 * (25), activity recreation (0), a spring animation frame step (7), emoji font loading (17), ad
 * resume (27) and side sheet settling (28).
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.button.MaterialButton;
import com.revenuecat.purchases.amazon.AmazonBilling;
import com.revenuecat.purchases.common.Dispatcher;
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run: every value from 0 through 28 has its own case, kind 20 does
     * nothing, and any other value falls to the last default.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match the kind given with it.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Sends ON_PAUSE only when no activity is resumed, and ON_STOP only when none is started
        // and a pause was recorded, either here or by an earlier run.
        if (kind == 25) {
            AppLifecycleTracker holder = (AppLifecycleTracker) this.target;
            androidx.lifecycle.LifecycleRegistry registry = holder.registry;
            if (holder.resumedCount == 0) {
                holder.pauseSent = true;
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            if (holder.startedCount == 0 && holder.pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                holder.stopSent = true;
            }
        } else if (kind == 23) {
            MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
        } else if (kind == 3) {
            ((PostedAction) this.target).invoke();
        } else if (kind == 24) {
            QueuedTask.process((QueuedTask) this.target);
        } else if (kind == 18) {
            TaskHost.PendingCall.execute((TaskHost.PendingCall) this.target);
        } else if (kind == 6) {
            AmazonBilling.a((AmazonBilling) this.target);
        } else if (kind == 11) {
            ((CarouselLayoutManager) this.target).m0();
        } else if (kind == 16) {
            // Reads the popup state once and uses that value for both the icon and
            // popupWasShowing, so the two agree.
            DropdownIconDelegate holder = (DropdownIconDelegate) this.target;
            boolean popupShowing = holder.autoCompleteView.isPopupShowing();
            holder.updateEndIcon(popupShowing);
            holder.popupWasShowing = popupShowing;
        } else if (kind == 14) {
            DelayedRefresh.refresh((DelayedRefresh) this.target);
        } else if (kind == 0) {
            // Does nothing if the activity is finishing. From API 28 it simply calls recreate.
            // Below 28 it tries a reflective path that needs a stored lifecycle method plus
            // non-null token and thread fields, and on 26 and 27 also relaunchMethod; any missing
            // piece or any Throwable falls back to plain recreate.
            Activity activity = (Activity) this.target;
            if (!activity.isFinishing()) {
                Handler handler = RecreationHelper.mainHandler;
                Method method = RecreationHelper.relaunchMethod;
                int i = Build.VERSION.SDK_INT;
                if (i < 28) {
                    boolean useRelaunch = true;
                    // For example, on API 27 with relaunchMethod null this test is false, so
                    // control goes straight to plain recreate; on API 25 it is true whatever
                    // relaunchMethod holds.
                    if ((i != 26 && i != 27) || method != null) {
                        if (RecreationHelper.lifecycleMethod != null || RecreationHelper.legacyLifecycleMethod != null) {
                            try {
                                Object token = RecreationHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object thread = RecreationHelper.threadField.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered, and a task carrying the
                                        // token is posted to the main handler, before the recreate
                                        // or relaunch call runs.
                                        RecreationLifecycleCallbacks callbacks = new RecreationLifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler.post(new DispatchRunnable(2, callbacks, token));
                                        // Only API 26 and 27 use the reflective relaunch; other
                                        // levels below 28 call recreate inside this guarded block.
                                        if (i != 26 && i != 27) {
                                            useRelaunch = false;
                                        }
                                        try {
                                            if (useRelaunch) {
                                                // The token and the fixed nulls, 0 and false values
                                                // must match the reflected method's parameters in
                                                // number and order, or invoke throws and the catch
                                                // falls back to recreate.
                                                method.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so the task carrying the
                                            // application and callbacks is queued even when
                                            // relaunch or recreate throws.
                                            handler.post(new DispatchRunnable(3, application, callbacks));
                                        }
                                        // Returning here skips the fallback; if anything in the
                                        // try threw, control reaches the plain recreate below
                                        // instead, so a failed attempt is followed by one more
                                        // recreate.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                    }
                    activity.recreate();
                } else {
                    activity.recreate();
                }
            }
        } else if (kind == 2) {
            ((QueuedAction) this.target).invoke();
        } else if (kind == 19) {
            ((ScheduledAction) this.target).invoke();
        } else {
            switch (kind) {
                case 20:
                    return;
                case 21:
                    MaxAdPlacer.c((MaxAdPlacer) this.target);
                    return;
                case 22:
                    MaxNativeAdView.c((MaxNativeAdView) this.target);
                    return;
                case 26:
                    ((RefreshTarget) this.target).refresh();
                    return;
                case 27:
                    AdManager baseActivity = (AdManager) this.target;
                    BaseActivity adFreeManager = baseActivity.host;
                    boolean active = false;
                    // The host counts as active only when its lifecycle state is at least RESUMED
                    // and it is neither finishing nor destroyed; otherwise this kind does nothing.
                    if (adFreeManager.getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0 && !adFreeManager.isFinishing()) {
                        active = !adFreeManager.isDestroyed();
                    }
                    if (active) {
                        // Re-enables the view if needed; a selection of -1 is replaced by calling
                        // onSelect with 1, while null and other values are left alone.
                        View view = (View) baseActivity.viewProvider.invoke();
                        if (!view.isEnabled()) {
                            view.setEnabled(true);
                        }
                        Integer num = (Integer) baseActivity.selectionProvider.invoke();
                        if (num != null && num.intValue() == -1) {
                            baseActivity.onSelect.invoke(1);
                        }
                        // A null manager is allowed and just skips the resume.
                        AdBreakManager adBreakManager = (AdBreakManager) baseActivity.adBreakManagerProvider.invoke();
                        if (adBreakManager != null) {
                            adBreakManager.resume();
                            return;
                        }
                        return;
                    }
                    return;
                case 28:
                    SheetSettleTask settleTask = (SheetSettleTask) this.target;
                    // posted is cleared before any settleTo call in this run.
                    settleTask.posted = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTask.behavior;
                    DragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                    // Keep settling while the drag helper reports more motion. Otherwise act only
                    // when the state is 2.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        settleTask.settleTo(settleTask.targetState);
                    } else if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.setState(settleTask.targetState);
                    }
                    return;
                default:
                    switch (kind) {
                        case 7:
                            // frameTime stamps each spring's step, while currentTime is used only
                            // to decide whether delayed starts are due.
                            SpringFrameHandler frameHandler = (SpringFrameHandler) ((SpringFrameHandler) this.target).callbackSource.handler;
                            long frameTime = SystemClock.uptimeMillis();
                            ArrayList animations = frameHandler.animations;
                            long currentTime = SystemClock.uptimeMillis();
                            // Null slots mark springs that finished earlier; they are skipped here
                            // and pruned after the loop.
                            for (int index = 0; index < animations.size(); index++) {
                                SpringMotion spring = (SpringMotion) animations.get(index);
                                if (spring != null) {
                                    CompactMap delayedStarts = frameHandler.delayedStarts;
                                    Long startTime = (Long) delayedStarts.get(spring);
                                    // A delayed spring is stepped only once its start time is
                                    // strictly before now, and its entry is then removed so later
                                    // frames skip the check.
                                    if (startTime == null || startTime.longValue() < currentTime) {
                                        if (startTime != null) {
                                            delayedStarts.remove(spring);
                                        }
                                        long lastFrameTime = spring.lastFrameTime;
                                        boolean finished = false;
                                        // A lastFrameTime of 0 marks a first frame: the spring
                                        // only records the time and republishes its value, without
                                        // moving.
                                        if (lastFrameTime == 0) {
                                            spring.lastFrameTime = frameTime;
                                            spring.setValue(spring.value);
                                        } else {
                                            spring.lastFrameTime = frameTime;
                                            float durationScale = SpringMotion.getFrameHandler().durationScale;
                                            // Elapsed time is divided by the duration scale: 16 ms
                                            // at scale 0.5 gives 32 ms, and at 2.0 gives 8 ms. A
                                            // scale of 0 would divide by zero, so
                                            // Integer.MAX_VALUE is used as the step instead.
                                            long deltaTime = durationScale == 0.0f ? Integer.MAX_VALUE : (long) (((float) (frameTime - lastFrameTime)) / durationScale);
                                            boolean skipToEnd = spring.skipToEndRequested;
                                            float pendingPosition = spring.pendingFinalPosition;
                                            // A skip-to-end request first applies any pending
                                            // final position, then snaps to the final position
                                            // with zero velocity and marks the spring finished
                                            // without simulating.
                                            if (skipToEnd) {
                                                // Float.MAX_VALUE is the marker for no pending final
                                                // position.
                                                if (pendingPosition != Float.MAX_VALUE) {
                                                    SpringParams endForce = spring.force;
                                                    endForce.finalPosition = pendingPosition;
                                                    spring.pendingFinalPosition = Float.MAX_VALUE;
                                                }
                                                spring.value = (float) spring.force.finalPosition;
                                                spring.velocity = 0.0f;
                                                spring.skipToEndRequested = false;
                                                finished = true;
                                            } else {
                                                SpringParams force = spring.force;
                                                double currentValue = spring.value;
                                                double currentVelocity = spring.velocity;
                                                // A pending final position splits the step: half
                                                // under the old target, then the new target is
                                                // applied and the other half runs; with 33 ms each
                                                // half is 16, so 1 ms is dropped.
                                                if (pendingPosition != Float.MAX_VALUE) {
                                                    long halfDelta = deltaTime / 2;
                                                    SpringState midState = force.updateValues(currentValue, currentVelocity, halfDelta);
                                                    SpringParams updatedForce = spring.force;
                                                    updatedForce.finalPosition = spring.pendingFinalPosition;
                                                    spring.pendingFinalPosition = Float.MAX_VALUE;
                                                    SpringState endState = updatedForce.updateValues(midState.value, midState.velocity, halfDelta);
                                                    spring.value = (float) endState.value;
                                                    spring.velocity = (float) endState.velocity;
                                                } else {
                                                    SpringState state = force.updateValues(currentValue, currentVelocity, deltaTime);
                                                    spring.value = (float) state.value;
                                                    spring.velocity = (float) state.velocity;
                                                }
                                                // Keeps the value within the finite float range
                                                // before the rest test.
                                                spring.value = Math.max(spring.value, -3.4028235E38f);
                                                spring.value = Math.min(spring.value, Float.MAX_VALUE);
                                                float velocity = spring.velocity;
                                                SpringParams threshold = spring.force;
                                                // The spring is at rest only when both its speed and
                                                // its distance from the final position are below
                                                // their thresholds; it is then snapped exactly onto
                                                // the final position.
                                                if (Math.abs(velocity) < threshold.velocityThreshold && Math.abs(spring.value - ((float) threshold.finalPosition)) < threshold.valueThreshold) {
                                                    spring.value = (float) spring.force.finalPosition;
                                                    spring.velocity = 0.0f;
                                                    finished = true;
                                                }
                                            }
                                            float clamped = Math.min(spring.value, Float.MAX_VALUE);
                                            spring.value = clamped;
                                            spring.value = Math.max(clamped, -3.4028235E38f);
                                            spring.setValue(spring.value);
                                            // Finishing clears running and resets lastFrameTime to
                                            // 0, so a restart begins with a first-frame step; any
                                            // delayed start is also dropped.
                                            if (finished) {
                                                ArrayList endListeners = spring.endListeners;
                                                spring.running = false;
                                                SpringFrameHandler springHandler = SpringMotion.getFrameHandler();
                                                springHandler.delayedStarts.remove(spring);
                                                ArrayList springs = springHandler.animations;
                                                int position = springs.indexOf(spring);
                                                if (position >= 0) {
                                                    // The slot is set to null rather than removed, so
                                                    // indices in the outer loop stay valid; listChanged
                                                    // tells the end of the step to prune.
                                                    springs.set(position, null);
                                                    springHandler.listChanged = true;
                                                }
                                                spring.lastFrameTime = 0L;
                                                for (int i = 0; i < endListeners.size(); i++) {
                                                    if (endListeners.get(i) != null) {
                                                        ComponentProvider.throwClassCast();
                                                        return;
                                                    }
                                                }
                                                // Walks backwards, so removing an entry does not
                                                // shift entries not yet checked.
                                                for (int i = endListeners.size() - 1; i >= 0; i--) {
                                                    if (endListeners.get(i) == null) {
                                                        endListeners.remove(i);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (frameHandler.listChanged) {
                                // Prunes null slots from the animation list back to front, for the
                                // same reason.
                                for (int size = animations.size() - 1; size >= 0; size--) {
                                    if (animations.get(size) == null) {
                                        animations.remove(size);
                                    }
                                }
                                // Once no springs remain, on API 33 and later, the duration-scale
                                // listener is unregistered and its holder cleared.
                                if (animations.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    ValueHolder scaleHolder = frameHandler.scaleListenerHolder;
                                    ValueAnimator.unregisterDurationScaleChangeListener((ScaleChangeListener) scaleHolder.value);
                                    scaleHolder.value = null;
                                }
                                frameHandler.listChanged = false;
                            }
                            // Posts frameRunnable for the next frame while springs remain; when
                            // none are left, no further frame is scheduled.
                            if (animations.size() > 0) {
                                ValueHolder choreographerHolder = frameHandler.choreographerHolder;
                                TaskDispatcher frameRunnable = frameHandler.frameRunnable;
                                ((Choreographer) choreographerHolder.value).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
                                return;
                            }
                            return;
                        case 8:
                            AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) this.target);
                            return;
                        case 9:
                            AppLovinNativeAdImpl.t((AppLovinNativeAdImpl) this.target);
                            return;
                        case 10:
                            DeferredUpdate.apply((DeferredUpdate) this.target);
                            return;
                        case 12:
                            ((ToggleTarget) this.target).setActive(true);
                            return;
                        case 13:
                            RunnableSlot slot = (RunnableSlot) this.target;
                            // The pending runnable runs before being cleared, so if it throws,
                            // slot.pending stays set.
                            Runnable runnable = slot.pending;
                            if (runnable != null) {
                                runnable.run();
                                slot.pending = null;
                                return;
                            }
                            return;
                        case 15:
                            Dispatcher.b((Throwable) this.target);
                            return;
                        case 17:
                            FontLoadTask loader = (FontLoadTask) this.target;
                            // Reads callback under the lock and returns early when none is set, so
                            // no loading work starts.
                            synchronized (loader.lock) {
                                if (loader.callback == null) {
                                    return;
                                }
                            }
                            try {
                                FontFileEntry font = loader.retrieveFontInfo();
                                int resultCode = font.resultCode;
                                if (resultCode == 2) {
                                    synchronized (loader.lock) {
                                    }
                                }
                                // Any result other than 0 is a failure; for example, a code of 1
                                // throws "fetchFonts result is not OK. (1)", which the outer catch
                                // reports through onFailed.
                                if (resultCode != 0) {
                                    throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                                }
                                FontData fontData;
                                try {
                                    int buildTraceState = EmojiTrace.state;
                                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                                    Context context = loader.context;
                                    FontFileEntry[] fonts = {font};
                                    AppUtils appUtils = TypefaceSupport.impl;
                                    CoroutineSupport.beginSection("TypefaceCompat.createFromFontInfo");
                                    Typeface typeface = null;
                                    try {
                                        typeface = appUtils.createTypefaceFromFonts(context, fonts, 0);
                                    } finally {
                                        Trace.endSection();
                                    }
                                    MappedByteBuffer buffer = FontBuffers.mapFontFile(loader.context, font.uri);
                                    // Both the typeface and the mapped file are needed to build
                                    // FontData.
                                    if (buffer == null || typeface == null) {
                                        throw new RuntimeException("Unable to open file.");
                                    }
                                    try {
                                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                        fontData = new FontData(typeface, AccessibilityHelper.readMetadata(buffer));
                                    } catch (Throwable createFailure) {
                                        int createTraceState = EmojiTrace.state;
                                        Trace.endSection();
                                        throw createFailure;
                                    }
                                    Trace.endSection();
                                } catch (Throwable buildFailure) {
                                    int failedTraceState = EmojiTrace.state;
                                    Trace.endSection();
                                    throw buildFailure;
                                }
                                Trace.endSection();
                                // callback is read again under the lock because it may have been
                                // cleared while loading ran; a null callback drops the result.
                                synchronized (loader.lock) {
                                    AppFlags appFlags = loader.callback;
                                    if (appFlags != null) {
                                        // onLoaded runs inside the outer try, so if it throws, the
                                        // same callback then gets onFailed with that error.
                                        appFlags.onLoaded(fontData);
                                    }
                                }
                                // cleanUp runs once on either path: here after success, or below
                                // after a failure.
                                loader.cleanUp();
                                return;
                            } catch (Throwable failure) {
                                synchronized (loader.lock) {
                                    AppFlags appFlags = loader.callback;
                                    if (appFlags != null) {
                                        appFlags.onFailed(failure);
                                    }
                                }
                                loader.cleanUp();
                                return;
                            }
                        case 1:
                            ((ActivityFiveAction) this.target).invoke();
                            return;
                        case 4:
                            ((ActivitySixAction) this.target).invoke();
                            return;
                        case 5:
                            ((ActivityThreeTask) this.target).invoke();
                            return;
                        default:
                            // Reached for any kind outside 0 to 28, including negative values.
                            SimulatedStoreBillingWrapper.a((SimulatedStoreBillingWrapper) this.target);
                            return;
                    }
            }
        }
    }
}
