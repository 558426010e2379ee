/*
 * Acts as one Runnable whose behaviour is picked by the integer kind fixed at construction; run()
 * switches on it and treats arg and target as the two operands of that action. The actions range
 * from delivering future results and opening an overflow popup to reflected activity stopping, ad
 * and billing callbacks, bounded coroutine dispatch and executor queue draining. Kinds 19 and 20
 * route through drainQueue(), which pulls tasks from a shared executor queue under that queue's
 * lock and records the running task in arg. toString() has dedicated text only for kinds 0, 19 and
 * 20.
 */
package unnamed;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable
{

    /**
     * Builds a kind-13 task for a failed interstitial load: the manager goes into arg and the load
     * error into target, and the callback parameter is not stored.
     */
    public DispatchRunnable(AdBreakManager interstitialLoader, InterstitialLoadCallback loadTag, LoadAdError loadAdError)
    {
        kind = 13;
        arg = interstitialLoader;
        target = loadAdError;
    }

    /**
     * Builds a kind-23 task with the behaviour in target and the view in arg; the flag is not
     * stored.
     */
    public DispatchRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean flag)
    {
        kind = 23;
        target = swipeDismissBehavior;
        arg = view;
    }

    // Selects the action performed by run() and toString()
    public final int kind;
    /**
     * The only mutable operand: besides its constructor value, kind 16 and drainQueue() overwrite
     * it with the task currently running, and toString() for kinds 19 and 20 reads it back.
     */
    public Object arg;
    /**
     * Second operand, fixed at construction; for kinds 19 and 20 it is the executor whose queue
     * lock guards all worker state.
     */
    public final Object target;

    /**
     * Builds a kind-14 task delivering a freshly loaded ad: the manager goes into arg and the ad
     * into target.
     */
    public DispatchRunnable(AdBreakManager interstitialLoader, InterstitialAd interstitialAd, InterstitialLoadCallback loadTag)
    {
        kind = 14;
        arg = interstitialLoader;
        target = interstitialAd;
    }

    /**
     * The caller picks the kind; the view becomes arg and obj1 becomes target, while obj is not
     * stored.
     */
    public DispatchRunnable(Object obj, View view, Object obj1, int i)
    {
        kind = i;
        arg = view;
        target = obj1;
    }

    /**
     * Executor-only form used for kinds 19 and 20; arg starts null, so toString() reports the
     * worker state until a task is polled.
     */
    public DispatchRunnable(Executor executor, int i)
    {
        kind = i;
        target = executor;
    }

    /**
     * Stores obj as arg and obj1 as target.
     */
    public DispatchRunnable(int i, Object obj, Object obj1)
    {
        kind = i;
        arg = obj;
        target = obj1;
    }

    /**
     * Same operands as the overload above but swapped, obj into target and obj1 into arg; the flag
     * only selects this overload and is not stored.
     */
    public DispatchRunnable(int i, Object obj, Object obj1, boolean flag)
    {
        kind = i;
        target = obj;
        arg = obj1;
    }

    // Runs queued tasks of the sequential executor until its queue is empty
    public void drainQueue()
    {
        // Set after the first pass claims the worker, so the RUNNING check and the run-count
        // increment happen once per drain rather than once per task.
        boolean hasSetRunning = false;
        switch(kind)
        {
            // Kind 19 drains a SequentialExecutor and any other kind a LegacySequentialExecutor;
            // this branch leaves its loop only by return, so it never falls into the default
            // branch.
            case 19:
            {
                SequentialExecutor executor = (SequentialExecutor) target;
                boolean interruptedDuringTask = false;
                try
                {
                    while(true)
                    {
                        // Queue and worker state are only touched under the queue's lock, while
                        // the task itself runs outside it, so other threads can enqueue during a
                        // long task.
                        synchronized(executor.queue)
                        {
                            if(!hasSetRunning)
                            {
                                // State 4 (RUNNING) means another drain already owns the queue, so
                                // this one exits without polling.
                                if(executor.workerState == 4)
                                {
                                    return;
                                }
                                executor.workerRunCount += 1L;
                                executor.workerState = 4;
                                hasSetRunning = true;
                            }
                            // The polled task is kept in arg so toString() can name it while it
                            // runs.
                            arg = (Runnable) executor.queue.poll();
                            if(arg == null)
                            {
                                // Empty queue: the worker drops to state 1, which toString()
                                // prints as IDLE, and the drain ends.
                                executor.workerState = 1;
                                return;
                            }
                        }
                        // Clears the interrupt flag before each task so an interrupt seen by one
                        // task does not carry into the next, while remembering that one occurred.
                        interruptedDuringTask |= Thread.interrupted();
                        try
                        {
                            ((Runnable) arg).run();
                        }
                        catch(RuntimeException e)
                        {
                            // A RuntimeException from a task is logged and the loop continues with
                            // the next task; an Error is not caught here and propagates to run().
                            SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) arg, e);
                        }
                        finally
                        {
                            // Cleared after every task so toString() falls back to the state text
                            // between tasks.
                            arg = null;
                        }
                    }
                }
                finally
                {
                    // Restores the interrupt on exit if any task observed one, so the thread's
                    // caller still sees it.
                    if(interruptedDuringTask)
                    {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            default:
            {
                // Same drain loop as kind 19, differing only in how the failure message is built.
                LegacySequentialExecutor executor = (LegacySequentialExecutor) target;
                boolean interruptedDuringTask = false;
                try
                {
                    while(true)
                    {
                        synchronized(executor.queue)
                        {
                            if(!hasSetRunning)
                            {
                                if(executor.workerState == 4)
                                {
                                    return;
                                }
                                executor.workerRunCount += 1L;
                                executor.workerState = 4;
                                hasSetRunning = true;
                            }
                            arg = (Runnable) executor.queue.poll();
                            if(arg == null)
                            {
                                executor.workerState = 1;
                                return;
                            }
                        }
                        interruptedDuringTask |= Thread.interrupted();
                        try
                        {
                            ((Runnable) arg).run();
                        }
                        catch(RuntimeException e)
                        {
                            Logger logger = LegacySequentialExecutor.log;
                            Level level = Level.SEVERE;
                            String taskText = String.valueOf((Runnable) arg);
                            // Capacity is the task text plus 35, the length of the fixed message
                            // prefix including its trailing space; a 10-character task name gives
                            // 45.
                            int capacity = taskText.length() + 35;
                            logger.log(level,
                                    new StringBuilder(capacity).append("Exception while executing runnable ").append(taskText)
                                    .toString(), e);
                        }
                        finally
                        {
                            arg = null;
                        }
                    }
                }
                finally
                {
                    if(interruptedDuringTask)
                    {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    @Override
    public final void run()
    {
        // Loop counter shared by kind 6 (listener index) and kind 16 (tasks run in this pass).
        int i = 0;
        switch(kind)
        {
            // Delivers the outcome of a completed future to the callback, checking a cheap failure
            // path first, then reading the value.
            case 0:
            {
                final ResultCallback callbackToResultPropagator = (ResultCallback) target;
                ListenableFuture listenableFuture = (ListenableFuture) arg;
                if(listenableFuture instanceof FastFailureFuture)
                {
                    // Futures able to report a stored failure directly skip getDone() when they
                    // have already failed.
                    Throwable throwable = ((FastFailureFuture) listenableFuture).tryInternalFastPathGetFailure();
                    if(throwable != null)
                    {
                        callbackToResultPropagator.onFailure(throwable);
                        return;
                    }
                }
                Object value;
                try
                {
                    value = FutureValues.getDone(listenableFuture);
                }
                catch(ExecutionException executionException)
                {
                    // The callback receives the underlying cause, not the ExecutionException
                    // wrapper.
                    callbackToResultPropagator.onFailure(executionException.getCause());
                    return;
                }
                catch(RuntimeException | Error failure)
                {
                    // Runtime exceptions and errors raised while reading the value are also
                    // reported through onFailure instead of escaping run().
                    callbackToResultPropagator.onFailure(failure);
                    return;
                }
                callbackToResultPropagator.onSuccess(value);
                return;
            }
            // Opens a posted overflow popup: tells the menu callback about the mode change, shows
            // the popup only while the menu view is attached to a window, and records it on the
            // presenter.
            case 1:
            {
                OverflowPopup popup = (OverflowPopup) arg;
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) target;
                MenuModel menu = presenter.menu;
                if(menu != null)
                {
                    MenuCallback callback = menu.callback;
                    if(callback != null)
                    {
                        callback.onMenuModeChange(menu);
                    }
                }
                View menuView = (View) presenter.menuView;
                // A null window token means the menu view is not attached, so the popup is neither
                // shown nor recorded.
                if(menuView != null && menuView.getWindowToken() != null)
                {
                    if(!popup.isShowing())
                    {
                        // A popup without an anchor view is not shown and not stored as the
                        // presenter's popup.
                        if(popup.anchorView != null)
                        {
                            popup.show(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else
                    {
                        presenter.overflowPopup = popup;
                    }
                }
                // Cleared on every path through this kind, marking that no open request remains
                // pending.
                presenter.pendingOpenRunnable = null;
                return;
            }
            // Stores target as the callbacks' current token.
            case 2:
                ((RecreationLifecycleCallbacks) arg).currentToken = target;
                return;
            // Removes the recreation callbacks from the application.
            case 3:
                ((Application) arg).unregisterActivityLifecycleCallbacks((RecreationLifecycleCallbacks) target);
                return;
            // Stops the activity identified by target on the activity thread in arg through a
            // reflected method, preferring the variant that takes a reason string and falling back
            // to the legacy two-argument one.
            case 4:
            {
                Object token = target;
                Object activityThread = arg;
                try
                {
                    Method stopWithReason = RecreationHelper.lifecycleMethod;
                    if(stopWithReason != null)
                    {
                        stopWithReason.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else
                    {
                        RecreationHelper.legacyLifecycleMethod.invoke(activityThread, token, Boolean.FALSE);
                    }
                }
                catch(RuntimeException runtimeException)
                {
                    // Only the framework's own "Unable to stop" failure is passed on
                    if(runtimeException.getClass() == RuntimeException.class && runtimeException.getMessage() != null
                            && runtimeException.getMessage().startsWith("Unable to stop"))
                    {
                        throw runtimeException;
                    }
                }
                catch(Throwable throwable)
                {
                    // Any other failure, including reflection errors, is only logged so the caller
                    // continues.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                }
                return;
            }
            // Hands the typeface to the receiver only if the delivery still holds one.
            case 5:
            {
                TypefaceDelivery delivery = (TypefaceDelivery) arg;
                Typeface typeface = (Typeface) target;
                TypefaceReceiver receiver = (TypefaceReceiver) delivery.receiver;
                if(receiver != null)
                {
                    receiver.applyTypeface(typeface);
                }
                return;
            }
            // Pushes the source's current value to every listener in list order, storing it on the
            // listener before calling it with the listener's key.
            case 6:
            {
                ArrayList listeners = (ArrayList) arg;
                // The size is read once, so listeners added during the loop are not notified in
                // this pass.
                int size = listeners.size();
                while(i < size)
                {
                    Object item = listeners.get(i);
                    i++;
                    ValueListener listener = (ValueListener) item;
                    Object value = listener.value = ((ValueSource) target).currentValue;
                    listener.onValueChanged(listener.key, value);
                }
                return;
            }
            case 7:
            {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                // Dropped: its lock, areConstraintsUnmet and future are private (no public access).
                return;
            }
            case 8:
                // Applies the rectangle in target to the view in arg.
                ViewBounds.apply((View) arg, (Rect) target);
                return;
            // Marks the effect complete first, then logs at verbose level; target is used only in
            // the log text.
            case 9:
                ((EffectInfo) arg).complete();
                if(Log.isLoggable("FragmentManager", Log.VERBOSE))
                {
                    Log.v("FragmentManager",
                            "Transition for operation " + target + "has completed");
                }
                return;
            // Logs a debug line with the id of the work spec held in arg.
            case 10:
            {
                WorkLogger logger = WorkLogger.get();
                String tag = androidx.work.Logger.tagWithPrefix("DelayedWorkTracker");
                WorkItemSpec[] specs = new WorkItemSpec[1];
                WorkItemSpec spec = (WorkItemSpec) arg;
                String id = spec.id;
                specs[0] = spec;
                logger.debug(tag, TextUtil.concat("Scheduling work ", id));
                return;
            }
            // Reports a load failure with error code -1 to the listener for the ad in target.
            case 11:
                ((AdListener) arg).onError((Ad) target, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder."));
                return;
            case 12:
                ((UpdateHandler) arg).onLoadUpdate((LoadUpdate) target);
                return;
            // Failed load: resets the manager and clears its loading flag; the response details
            // are read inside a guard that swallows any throwable.
            case 13:
            {
                LoadAdError loadAdError = (LoadAdError) target;
                AdBreakManager interstitialLoader = (AdBreakManager) arg;
                AdBreakManager.resetAfterFailure(interstitialLoader);
                interstitialLoader.loading = false;
                try
                {
                    ResponseInfo responseInfo = loadAdError.getResponseInfo();
                    if(responseInfo != null)
                    {
                        responseInfo.getResponseId();
                    }
                    if(responseInfo != null)
                    {
                        responseInfo.getMediationAdapterClassName();
                    }
                }
                catch(Throwable ignored)
                {
                }
                loadAdError.getCode();
                loadAdError.getDomain();
                loadAdError.getMessage();
                return;
            }
            // Successful load: the ad and its load time are kept only while the manager is not
            // destroyed and is enabled, otherwise any held ad and its timestamp are cleared;
            // loading is cleared on both paths.
            case 14:
            {
                InterstitialAd interstitialAd = (InterstitialAd) target;
                AdBreakManager interstitialLoader = (AdBreakManager) arg;
                interstitialLoader.loading = false;
                if(!interstitialLoader.destroyed && interstitialLoader.isEnabled())
                {
                    interstitialLoader.ad = interstitialAd;
                    // elapsedRealtime is monotonic and includes deep sleep, so ad-age checks are
                    // unaffected by wall-clock changes.
                    interstitialLoader.loadedAt = SystemClock.elapsedRealtime();
                    try
                    {
                        // A failure reading the response id is ignored; the ad is already stored
                        // at this point.
                        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
                        interstitialLoader.responseId = responseInfo.getResponseId();
                        responseInfo.getMediationAdapterClassName();
                    }
                    catch(Throwable ignored)
                    {
                    }
                } else
                {
                    interstitialLoader.ad = null;
                    interstitialLoader.loadedAt = 0L;
                }
                return;
            }
            // Runs after an ad has been shown: drops the ad, stamps the show time, clears the
            // showing flag, runs the follow-up action and only then starts the next load.
            case 15:
            {
                AdBreakManager interstitialLoader = (AdBreakManager) arg;
                final String adUnitId = interstitialLoader.responseId;
                AdBreakManager.clearAd(interstitialLoader);
                AdBreakManager.setLastShowTime(interstitialLoader, SystemClock.elapsedRealtime());
                interstitialLoader.showing = false;
                ((ShowAction) target).invoke();
                AdBreakManager.loadNextAd(interstitialLoader);
                return;
            }
            case 16:
            {
                // Runs tasks of a parallelism-limited dispatcher on this worker, fetching the next
                // task after each one and ending when none is left.
                BoundedDispatcher limitedDispatcher = (BoundedDispatcher) target;
                CoroutineDispatcher dispatcher = limitedDispatcher.dispatcher;
                // After 16 tasks the worker is handed back whenever the dispatcher asks for a dispatch
                do
                {
                    try
                    {
                        ((Runnable) arg).run();
                    }
                    catch(Throwable throwable)
                    {
                        // A throwing task goes to the coroutine exception handler and the loop
                        // moves on.
                        ExceptionHandlers.handleException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, throwable);
                    }
                    Runnable next = limitedDispatcher.nextTask();
                    if(next == null)
                    {
                        return;
                    }
                    arg = next;
                } while(++i < 16 || !dispatcher.isDispatchNeeded(limitedDispatcher));
                // Resubmits this same runnable with arg already holding the fetched task, so that
                // task runs first on the next pass and is not lost.
                dispatcher.dispatch(limitedDispatcher, this);
                return;
            }
            case 17:
                ((ValueConsumer) arg).accept(target);
                return;
            case 18:
                ((UpdateHandler) target).onStateUpdate((StateUpdate) arg);
                return;
            // An Error escaping a task resets the worker to state 1 under the lock before
            // rethrowing, so the executor is not left marked RUNNING with nobody draining.
            case 19:
                try
                {
                    drainQueue();
                    return;
                }
                catch(Error error)
                {
                    synchronized(((SequentialExecutor) target).queue)
                    {
                        ((SequentialExecutor) target).workerState = 1;
                    }
                    throw error;
                }
            // Same recovery as kind 19, for the legacy executor.
            case 20:
                try
                {
                    drainQueue();
                    return;
                }
                catch(Error error)
                {
                    synchronized(((LegacySequentialExecutor) target).queue)
                    {
                        ((LegacySequentialExecutor) target).workerState = 1;
                    }
                    throw error;
                }
            // Runs the wrapped task and signals the counter in finally, so it is told even when
            // the task throws.
            case 21:
            {
                TaskCounter counter = (TaskCounter) arg;
                try
                {
                    ((Runnable) target).run();
                }
                finally
                {
                    counter.taskFinished();
                }
                return;
            }
            case 22:
            {
                return;
            }
            case 23:
            {
                return;
            }
            // scheduleNext is called in finally, so the serial chain moves on even after a failing
            // task.
            case 24:
            {
                SerialExecutor latch = (SerialExecutor) target;
                try
                {
                    ((Runnable) arg).run();
                }
                finally
                {
                    latch.scheduleNext();
                }
                return;
            }
            case 25:
                // Evaluates the script in target in the web view held in arg.
                AdsSdk.evaluateJavascript((WebView) arg, (String) target);
                return;
            // Timeout path for an async billing call: logs the async-timeout outcome with the
            // value 3 and hands that same outcome to the use case.
            case 26:
            {
                BillingClientCore billingClient = (BillingClientCore) arg;
                com.revenuecat.purchases.google.usecase.a useCase = (com.revenuecat.purchases.google.usecase.a) target;
                zzjd reason = zzjd.EXECUTE_ASYNC_TIMEOUT;
                BillingOutcome timeout = BillingOutcomes.ASYNC_TIMEOUT;
                billingClient.logResult(3, timeout, reason);
                useCase.c(timeout);
                return;
            }
            // Forwards the outcome to the purchase-updates listener with a null purchase list, or
            // only logs when no listener is set.
            case 27:
            {
                BillingClientCore billingClient = (BillingClientCore) arg;
                BillingOutcome outcome = (BillingOutcome) target;
                PurchaseUpdateListener listener = (PurchaseUpdateListener) billingClient.broadcastRelay.listener;
                ListenerRelay relay = billingClient.broadcastRelay;
                if(listener != null)
                {
                    ((PurchaseUpdateListener) relay.listener).onPurchasesUpdated(outcome, null);
                } else
                {
                    zzc.zzo("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            // Same timeout handling as kind 26, logged with the value 13 and reported to the use
            // case together with null.
            case 28:
            {
                BillingClientCore billingClient = (BillingClientCore) arg;
                com.revenuecat.purchases.google.usecase.b useCase = (com.revenuecat.purchases.google.usecase.b) target;
                zzjd reason = zzjd.EXECUTE_ASYNC_TIMEOUT;
                BillingOutcome timeout = BillingOutcomes.ASYNC_TIMEOUT;
                billingClient.logResult(13, timeout, reason);
                useCase.a(timeout, null);
                return;
            }
            // Watchdog for an async task: only if the future has neither completed nor been
            // cancelled, it is cancelled with interruption and the optional timeout action runs; a
            // finished future is left alone.
            default:
            {
                Future future = (Future) arg;
                if(!future.isDone() && !future.isCancelled())
                {
                    Runnable onTimeout = (Runnable) target;
                    future.cancel(true);
                    zzc.zzo("BillingClient", "Async task is taking too long, cancel it!");
                    if(onTimeout != null)
                    {
                        onTimeout.run();
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString()
    {
        // Kept as the result when the worker state is 1.
        String stateName = "IDLE";
        Object owner = target;
        switch(kind)
        {
            // Appends a node holding the callback to the helper's chain, so the text names this
            // class together with its callback.
            case 0:
            {
                ToStringBuilder helper = new ToStringBuilder(DispatchRunnable.class.getSimpleName());
                ResultCallback callback = (ResultCallback) owner;
                ValueNode node = new ValueNode(11, false);
                ((ValueNode) helper.tail).next = node;
                helper.tail = node;
                node.value = callback;
                return helper.toString();
            }
            // Shows the running task when one is set, otherwise the worker state: 1 IDLE, 2
            // QUEUING, 3 QUEUED, 4 RUNNING, any other value null.
            case 19:
            {
                Runnable task = (Runnable) arg;
                String text;
                if(task != null)
                {
                    text = "SequentialExecutorWorker{running=" + task + "}";
                } else
                {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SequentialExecutor) owner).workerState;
                    if(state != 1)
                    {
                        if(state != 2)
                        {
                            if(state != 3)
                            {
                                if(state != 4)
                                {
                                    stateName = "null";
                                } else
                                {
                                    stateName = "RUNNING";
                                }
                            } else
                            {
                                stateName = "QUEUED";
                            }
                        } else
                        {
                            stateName = "QUEUING";
                        }
                    }
                    text = builder.append(stateName).append("}").toString();
                }
                return text;
            }
            case 20:
            {
                Runnable task = (Runnable) arg;
                String text;
                if(task != null)
                {
                    String taskText = String.valueOf(task);
                    // 34 is the 33-character prefix plus the closing brace; a 12-character task
                    // name gives a capacity of 46.
                    text = Strings.concat(taskText.length() + 34, "SequentialExecutorWorker{running=", taskText, "}");
                } else
                {
                    int state = ((LegacySequentialExecutor) owner).workerState;
                    if(state != 1)
                    {
                        if(state != 2)
                        {
                            if(state != 3)
                            {
                                if(state != 4)
                                {
                                    stateName = "null";
                                } else
                                {
                                    stateName = "RUNNING";
                                }
                            } else
                            {
                                stateName = "QUEUED";
                            }
                        } else
                        {
                            stateName = "QUEUING";
                        }
                    }
                    // 32 is the 31-character prefix plus the closing brace; RUNNING (7 characters)
                    // gives 39.
                    text = Strings.concat(stateName.length() + 32, "SequentialExecutorWorker{state=", stateName, "}");
                }
                return text;
            }
            default:
                // Every other kind uses Object's default text.
                return super.toString();
        }
    }

}
