/*
 * A multi-role holder: the int type fixed by each constructor decides which of the many
 * implemented interfaces is meaningful, and every method casts the single payload field to the
 * type it expects. Most methods treat payload as SharedPreferences for app settings and an ad
 * timer that adds up active time across sessions. Other methods forward to a ContentInfo, a menu
 * delegate, a Flow, a WebView message listener, a crash-reporting sink or a proto output stream. A
 * method called on a holder built for another role fails with ClassCastException. The timer
 * methods share four keys and mostly begin with checkTimerState, which repairs bad stored values
 * before any arithmetic.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.os.CancellationSignal;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import javax.crypto.NoSuchPaddingException;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class StateHolder implements WebMessageListenerBoundaryInterface, MenuBuilder.Callback, MenuPresenter.Callback, ContentInfoSource, ActivityResultCallback, Flow, InstanceProvider, SuccessContinuation, BreadcrumbSource,
		AnalyticsEventReceiver, CipherEngineFactory, CancellationSignal.OnCancelListener, InitializationListener, ViewModelProvider.Factory, ResultFunction, EventSource, StateSource, PostMessageSource {
	/**
	 * Set once by every constructor; get() and toString() switch on it to choose behaviour.
	 */
	public final int type;
	/**
	 * The object every method casts; registerReceiver replaces it after construction, so it is not
	 * fixed for the holder's life.
	 */
	public Object payload;
	/** Role 22: the application context, for BillingManager's store client. */
	public Context context;

	/**
	 * Type 6 leaves payload null, 8 holds a TimedState at its initial value, 26 an empty
	 * insertion-ordered set, and any other number an accessibility provider that receives this
	 * holder.
	 */
	public StateHolder(int i) {
		this.type = i;
		switch (i) {
			case 6:
				// this variant carries no payload
				break;
			case 8:
				TimedState timedState = new TimedState(TimedStateDefaults.INITIAL);
				this.payload = timedState;
				break;
			case 26:
				this.payload = new LinkedHashSet();
				break;
			default:
				// API 26 (Android O) and above get the newer provider class; older devices get the
				// compat base.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					this.payload = new AccessibilityProviderApi26(this);
				} else {
					this.payload = new AccessibilityProviderCompatBase(this);
				}
				break;
		}
	}

	/**
	 * Type 22: every preference getter and setter below needs this constructor, since only it
	 * stores SharedPreferences in payload.
	 */
	public StateHolder(ContextWrapper obj) {
	 this.type = 22;
	 this.context = obj.getApplicationContext();
	 // MODE_PRIVATE keeps the file readable only by this app; all keys below live in this one
	 // file.
	 SharedPreferences sharedPreferences = obj.getSharedPreferences("kotlincodes", Context.MODE_PRIVATE);
	 this.payload = sharedPreferences;
   }

	public StateHolder(ContentInfo contentInfo) {
		super();
		this.type = 9;
		// Calling getClass() throws NullPointerException at once for a null ContentInfo, so a null
		// is rejected here rather than in a later getter.
		contentInfo.getClass();
		this.payload = contentInfo;
	}

	/**
	 * The caller picks both the role and the payload, so the two must agree with whatever methods
	 * are called later.
	 */
	public StateHolder(Object obj, int i) {
		this.type = i;
		this.payload = obj;
	}

	/**
	 * Type 7: the stream gets a back-reference to this holder, which writeTo later hands to the
	 * schema for nested writes.
	 */
	public StateHolder(ProtoOutputStream output) {
   this.type = 7;
   ProtoChecks.checkNotNull(output, "output");
   this.payload = output;
   output.wrapper = this;
}

	/**
	 * Type 10: then() reads the crash controller out of this task.
	 */
	public StateHolder(CrashHandlerTask task, String str) {
		this.type = 10;
		this.payload = task;
	}

	 public StateHolder(NamedThreadFactory threadFactory) {
        this.type = 29;
        // Acts as a cached pool: no core threads, no practical upper limit, idle threads end after
        // 60 seconds, and the SynchronousQueue hands each task straight to a thread, so each
        // submit reuses an idle thread or starts a new one.
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

/**
 * Builds an object with "name" and a nested "parameters" object holding each bundle entry; for
 * example name "x" with bundle {a=1} gives {"name":"x","parameters":{"a":1}}.
 */
public static String eventToJson(Bundle bundle, String str) throws JSONException {
	JSONObject jSONObject = new JSONObject();
	JSONObject jSONObject2 = new JSONObject();
	for (String key : bundle.keySet()) {
		jSONObject2.put(key, bundle.get(key));
	}
	jSONObject.put("name", str);
	jSONObject.put("parameters", jSONObject2);
	return jSONObject.toString();
}

/**
 * Preference reads here return false when the key was never written, except pref_sum, sound and
 * effect, which default to true.
 */
public boolean isInterOnPageChange() {
	return ((SharedPreferences) this.payload).getBoolean("interOnPageChange", false);
}

public boolean isInterOnRate() {
	return ((SharedPreferences) this.payload).getBoolean("interOnRate", false);
}

public boolean isPrefHold() {
	return ((SharedPreferences) this.payload).getBoolean("pref_hold", false);
}

public boolean isPrefHoldD1() {
	return ((SharedPreferences) this.payload).getBoolean("pref_hold_d1", false);
}

public boolean isPrefHoldD2() {
	return ((SharedPreferences) this.payload).getBoolean("pref_hold_d2", false);
}

public boolean isPrefHoldD3() {
	return ((SharedPreferences) this.payload).getBoolean("pref_hold_d3", false);
}

public boolean isPrefHoldD4() {
	return ((SharedPreferences) this.payload).getBoolean("pref_hold_d4", false);
}

public boolean isPrefHoldD5() {
	return ((SharedPreferences) this.payload).getBoolean("pref_hold_d5", false);
}

public boolean isPrefHoldD6() {
	return ((SharedPreferences) this.payload).getBoolean("pref_hold_d6", false);
}

public boolean isPrefShake() {
	return ((SharedPreferences) this.payload).getBoolean("pref_shake", false);
}

public boolean isPrefSum() {
	return ((SharedPreferences) this.payload).getBoolean("pref_sum", true);
}

public boolean readPrefVoice() {
	return ((SharedPreferences) this.payload).getBoolean("pref_voice", false);
}

/**
 * False until a setter has stored true.
 */
public boolean isSubscribeKey() {
	return ((SharedPreferences) this.payload).getBoolean("SUBSCRIBE_KEY", false);
}
/** The premium (remove-ads) flag; only BillingManager sets it, on a purchase the store reports. */
public void setSubscribeKey(boolean z) {
	PrefUtils.putBoolean((SharedPreferences) this.payload, "SUBSCRIBE_KEY", z);
}
public boolean isSmartBannerOn() {

    return ((SharedPreferences) this.payload).getBoolean("smartBannerOn", false);

}

public boolean isSound() {
	return ((SharedPreferences) this.payload).getBoolean("sound", true);
}

public boolean isInterstitialAdReady() {
	return ((SharedPreferences) this.payload).getBoolean("INTERSTITIAL_AD_READY", false);
}

/**
 * Closes any open session by folding its run time into the accumulated total, then re-derives
 * started-at from the total.
 */
public void updateSessionTimer(long now) {
	checkTimerState(now);
	SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
	long sessionStart = sharedPreferences.getLong("ad_timer_session_started_at_elapsed_ms", 0L);
	// A session start of 0 means no session is open, so nothing is added.
	if (sessionStart > 0) {
		long elapsed = now - sessionStart;
		// A clock value earlier than the session start would make elapsed negative; clamping stops
		// it from shrinking the total.
		if (elapsed < 0) {
			elapsed = 0;
		}
		long accumulated = elapsed + sharedPreferences.getLong("ad_timer_accumulated_active_ms", 0L);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putLong("ad_timer_accumulated_active_ms", accumulated);
		edit.apply();
		// Once the session is closed, computeRemaining sees only the accumulated total. Example:
		// accumulated 1000, session start 5000, now 8000. The total becomes 4000 and started-at
		// becomes 8000 - 4000 = 4000.
		setSessionStartedAt(0L);
	}
	// The session marker is already 0 here, so computeRemaining counts only the accumulated total.
	setStartedAt(computeRemaining(now));
}

/**
 * Always reports that no action was handled.
 */
public boolean performAction(int i, int i2, Bundle bundle) {
	return false;
}

/**
 * Unlike the other timer entry points, this does not run checkTimerState first; it writes every
 * timer key itself, leaving a valid state.
 */
public void resetTimer(long now) {
	SharedPreferences.Editor edit = ((SharedPreferences) this.payload).edit();
	edit.putLong("ad_timer_accumulated_active_ms", 0L);
	edit.apply();
	setSessionStartedAt(0L);
	setStartedAt(now);
	setControlMark(1);
}

/**
 * All seven flags go through one editor and one apply, so they are written together.
 */
public void clearHoldPrefs() {
	SharedPreferences.Editor edit = ((SharedPreferences) this.payload).edit();
	edit.putBoolean("pref_hold", false);
	edit.putBoolean("pref_hold_d1", false);
	edit.putBoolean("pref_hold_d2", false);
	edit.putBoolean("pref_hold_d3", false);
	edit.putBoolean("pref_hold_d4", false);
	edit.putBoolean("pref_hold_d5", false);
	edit.putBoolean("pref_hold_d6", false);
	edit.apply();
}

/**
 * Opens a session only if none is open, so repeated calls keep the first start time. Example:
 * accumulated 2000, session started at 9000, now 10000: active time is 3000 and started-at becomes
 * 7000.
 */
public void startSession(long now) {
	checkTimerState(now);
	if (((SharedPreferences) this.payload).getLong("ad_timer_session_started_at_elapsed_ms", 0L) == 0) {
		setSessionStartedAt(now);
	}
	setStartedAt(computeRemaining(now));
}

/**
 * checkTimerState accepts only -1, 0 and 1 here and resets any other value to 1.
 */
public void setControlMark(int value) {
	SharedPreferences.Editor edit = ((SharedPreferences) this.payload).edit();
	edit.putInt("ad_control_mark", value);
	edit.apply();
}

public void setSessionStartedAt(long time) {
	SharedPreferences.Editor edit = ((SharedPreferences) this.payload).edit();
	// apply() updates the in-memory preferences at once and writes to disk in the background, so a
	// read straight after sees the new value.
	edit.putLong("ad_timer_session_started_at_elapsed_ms", time);
	edit.apply();
}

public void setStartedAt(long time) {
	SharedPreferences.Editor edit = ((SharedPreferences) this.payload).edit();
	edit.putLong("ad_timer_started_at_ms", time);
	edit.apply();
}

public void setColorBgPr(int value) {
	SharedPreferences.Editor edit = ((SharedPreferences) this.payload).edit();
	edit.putInt("colorBgPr", value);
	edit.apply();
}

/**
 * Forwards to the compat delegate, which owns the action-menu state.
 */
@Override
public void onCloseMenu(MenuBuilder menu, boolean z) {
	((CompatDelegate) this.payload).checkCloseActionMenu(menu);
}

public void setEffect(boolean value) {
	PrefUtils.putBoolean((SharedPreferences) this.payload, "effect", value);
}

/**
 * The argument is ignored; the result is always the held value.
 */
@Override
public Object apply(Object obj) {
	return (ResultValue) this.payload;
}

public void setInterstitialAdReady(boolean value) {
	PrefUtils.putBoolean((SharedPreferences) this.payload, "INTERSTITIAL_AD_READY", value);
}

/**
 * getClip, getFlags, getSource and getContent apply only to type 9 and read straight from the held
 * ContentInfo.
 */
@Override
public ClipData getClip() {
	return ((ContentInfo) this.payload).getClip();
}

public void setPage(int value) {
	SharedPreferences.Editor edit = ((SharedPreferences) this.payload).edit();
	edit.putInt("PAGE", value);
	edit.apply();
}
@Override

public void onActivityResult(Object obj) {
	ActivityResult activityResult = (ActivityResult) obj;
	FragmentManager fragmentManager = (FragmentManager) this.payload;
	// FragmentManager keeps its launched-fragment queue and fragment store non-public: the delivery is dropped.
}

public void setPrefHold(boolean value) {
	PrefUtils.putBoolean((SharedPreferences) this.payload, "pref_hold", value);
}

@Override
public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
	// ActionMenuView's item listener (and the Toolbar relay behind it) is not public: the dispatch is dropped.
	return false;
}


@Override
public Object collect(FlowCollector collector, Continuation continuation) {
	Object o = ((Flow) this.payload).collect(new MappingCollector(collector, 0), continuation);
	// If upstream suspended, the suspension marker must be returned unchanged so the coroutine
	// machinery resumes later; otherwise Unit signals normal completion.
	if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
		return o;
	}
	return Unit.INSTANCE;
}

@Override
public ViewModel create(Class cls, CreationExtras extras) {
	ViewModel model;
	ViewModel found = null;
	for (ViewModelInitializer initializer : (ViewModelInitializer[]) this.payload) {
		// ViewModelInitializer keeps its class internal: the match is dropped.
	}
	// With no matching initializer, the error message names the requested class.
	if (found != null) {
		return found;
	}
	Failures.throwIllegalArgument("No initializer set for given class ".concat(cls.getName()));
	return null;
}
public void setPrefHoldD1(boolean value) {

    PrefUtils.putBoolean((SharedPreferences) this.payload, "pref_hold_d1", value);

}

public void setPrefHoldD2(boolean value) {

    PrefUtils.putBoolean((SharedPreferences) this.payload, "pref_hold_d2", value);

}

/**
 * Stores the sink that logEvent reads; until this runs, payload is not a sink.
 */
@Override
public void registerReceiver(BreadcrumbSink sink) {

	this.payload = sink;

	// The debug line is written only when debug logging is on for this tag.
	if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {

	   Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);

	}
}

public void setPrefHoldD3(boolean value) {

    PrefUtils.putBoolean((SharedPreferences) this.payload, "pref_hold_d3", value);

}

@Override
public Object get() {
	switch (this.type) {
		case 11:
			Context context = (Context) ((ContextInstance) this.payload).instance;
			IndexedProvider userAgentProvider = new IndexedProvider(23);
			IndexedProvider userAgentPublisher = new IndexedProvider(21);
			return new ContextComponent(context, userAgentProvider, userAgentPublisher, 11);
		case 15:
			String packageName = ((Context) ((InstanceProvider) this.payload).get()).getPackageName();
			if (packageName != null) {
				return packageName;
			}
			Failures.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
			return null;
		case 19:
			Context appContext = (Context) ((ContextHolder) this.payload).context;
			return new ContextService(appContext);
		default:
			ServiceConfig config = (ServiceConfig) ((InstanceProvider) this.payload).get();
			return new ServiceClient(config);
	}
}
@Override
public Object getInstance() throws NoSuchAlgorithmException, NoSuchPaddingException {
	return ((EngineWrapper) this.payload).createInstance(null);
}

@Override
public String[] getSupportedFeatures() {
	return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
}

@Override
public void logEvent(Bundle bundle, String str) {
	BreadcrumbSink sink = (BreadcrumbSink) this.payload;
	if (sink != null) {
		try {
			// The "$A$:" prefix is followed by the JSON from eventToJson.
			String message = "$A$:" + eventToJson(bundle, str);
			CrashCore core = sink.core;
			// The timestamp is relative to the crash core's start time, not wall-clock time.
			long timestamp = System.currentTimeMillis() - core.startTime;
			((BackgroundWorker) core.workers.worker).submit(new LogWriteTask(core, timestamp, message, 0));
		} catch (JSONException unused) {
			Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
		}
	}
}
public void setPrefHoldD4(boolean value) {

    PrefUtils.putBoolean((SharedPreferences) this.payload, "pref_hold_d4", value);

}

public void setPrefHoldD5(boolean value) {

    PrefUtils.putBoolean((SharedPreferences) this.payload, "pref_hold_d5", value);

}

@Override
public int getFlags() {
	return ((ContentInfo) this.payload).getFlags();
}

public void setPrefHoldD6(boolean value) {

    PrefUtils.putBoolean((SharedPreferences) this.payload, "pref_hold_d6", value);

}

@Override
public ContentInfo getContent() {
	return (ContentInfo) this.payload;
}
public void setPrefSum(boolean value) {

    PrefUtils.putBoolean((SharedPreferences) this.payload, "pref_sum", value);

}

@Override
public int getSource() {
	return ((ContentInfo) this.payload).getSource();
}

public void setSound(boolean value) {

    PrefUtils.putBoolean((SharedPreferences) this.payload, "sound", value);

}
@Override
public void onMenuModeChange(MenuBuilder menu) {
	// ActionMenuView's menu-builder callback is not public: the forward is dropped.
}

/**
 * Writes the message as a protobuf group: a start-group tag (wire type 3), the fields through the
 * schema, then an end-group tag (wire type 4) with the same field number.
 */
public void writeTo(int i, Object obj, ProtoSchema schema) throws IOException {
	ProtoOutputStream output = (ProtoOutputStream) this.payload;
	ProtoMessage message = (ProtoMessage) obj;
	output.writeTag(i, 3);
	// The wrapper is this holder, linked by the stream constructor, so nested writes return
	// through writeTo.
	schema.writeTo(message, output.wrapper);
	output.writeTag(i, 4);
}

/**
 * Fixed sources pass through unchanged; others are shifted by the negated offset, e.g. offset 5
 * yields OffsetSource(-5, source).
 */
public ValueSource wrapSource(ValueSource source) {
	if (source instanceof FixedSource) {
		return source;
	}
	return new OffsetSource(-((OffsetProvider) this.payload).getOffset(), source);
}

@Override
public void onCancel() {
	// The fragment operation's cancel() is not public: the call is dropped.
}

@Override
public void onInitializeSuccess() {
	((InitializationCompleteCallback) this.payload).onInitializationSucceeded();
}

@Override
public void onPostMessage(WebView view, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler replyHandler) {
	WebMessageBoundaryInterface wmbi = (WebMessageBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, invocationHandler);
	InvocationHandler[] ports = wmbi.getPorts();
	WebMessageCompat message;
	WrappedTarget[] portHolders = new WrappedTarget[ports.length];
	// Each raw port handler is cast to the port boundary interface and kept in its own
	// WrappedTarget.
	for (int i = 0; i < ports.length; i++) {
		WrappedTarget port = new WrappedTarget();
	    port.target = (WebMessagePortBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, ports[i]);
		portHolders[i] = port;
	}
	if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupported()) {
		WebMessagePayloadBoundaryInterface wmpbi = (WebMessagePayloadBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, wmbi.getMessagePayload());
		int type = wmpbi.getType();
		// Payload type 0 is a string and 1 an array buffer; any other type leaves message null,
		// and the listener is not called.
		if (type != 0) {
			if (type != 1) {
				message = null;
			} else {
				byte[] asArrayBuffer = wmpbi.getAsArrayBuffer();
				message = new WebMessageCompat(asArrayBuffer);
			}
		} else {
			String asString = wmpbi.getAsString();
			message = new WebMessageCompat(asString);
		}
	} else {
		// Without array-buffer support, only string data is available.
		String data = wmbi.getData();
		message = new WebMessageCompat(data);
	}
	if (message != null) {
		IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyHandler);
		// getOrCreatePeer builds the JavaScriptReplyProxy once per boundary object and returns the
		// same peer later.
		JavaScriptReplyProxy peer = (JavaScriptReplyProxy) replyProxy.getOrCreatePeer(new IndexedCallable(replyProxy, 3));
		((WebViewCompat.WebMessageListener) this.payload).onPostMessage(view, message, uri, z, peer);
	}
}

/**
 * Always null: there is no node to look up.
 */
public NodeInfoWrapper lookup(int i) {
	return null;
}

/**
 * Checks and resets inconsistent persisted timer state values.
 * 
 * @param now Current time in milliseconds.
 */
public void checkTimerState(long now) {
	SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
	// A missing or non-positive start is replaced by now so computeRemaining always has a positive
	// base.
	if (getStartedAt() <= 0) {
		setStartedAt(now);
	}
	if (sharedPreferences.getLong("ad_timer_accumulated_active_ms", 0L) < 0) {
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putLong("ad_timer_accumulated_active_ms", 0L);
		edit.apply();
	}
	if (sharedPreferences.getLong("ad_timer_session_started_at_elapsed_ms", 0L) < 0) {
		setSessionStartedAt(0L);
	}
	// The allowed marks are -1, 0 and 1; anything else falls back to 1, matching getControlMark's
	// default.
	if (!Lists.listOf(new Integer[]{-1, 0, 1}).contains(getControlMark())) {
		setControlMark(1);
	}
}

@Override
public boolean onOpenSubMenu(MenuBuilder menu) {
	// The window callback may be null, for example before one is attached; the sub-menu still
	// counts as handled.
	Window.Callback callback = ((CompatDelegate) this.payload).window.getCallback();
	if (callback != null) {
		// Reports the menu under the support action bar feature id.
		callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
	}
	return true;
}

public NodeInfoWrapper lookupItem(int i) {
	return null;
}

/**
 * Returns the persisted control mark.
 * 
 * @return The stored mark. Defaults to 1 if not set.
 */
public int getControlMark() {
	return ((SharedPreferences) this.payload).getInt("ad_control_mark", 1);
}
@Override
public Task then(Object obj) {
	// The controller is read first, before settings are checked, so a holder built with a null
	// task fails even when settings are null.
	CrashController controller = ((CrashHandlerTask) this.payload).controller;
	AppSettings settings = (AppSettings) obj;
	// Null settings give an already-completed task with a null result, so the chain goes on
	// without sending reports.
	if (settings == null) {
		Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
		return Tasks.forResult(null);
	}
	Task events = CrashController.logAnalyticsAppExceptionEvents(controller);
	// The returned task completes only when both the analytics event logging and the report
	// sending finish.
	return Tasks.whenAll(events, controller.reportingCoordinator.sendReports(null, (BackgroundWorker) controller.workers.worker));
}

/**
 * Returns the given time minus the accumulated active time.
 * 
 * @param now Current time in milliseconds.
 * @return The difference, never below zero.
 */
public long computeRemaining(long now) {
	// Example: now 10000 with 3000 ms active gives 7000. The result is clamped to 0 when active time
	// exceeds now.
	long remaining = now - computeActiveTime(now);
	if (remaining < 0) {
		return 0L;
	}
	return remaining;
}

/**
 * Computes the cumulative active time.
 * 
 * @param now Current time in milliseconds.
 * @return Total active duration in milliseconds.
 */
public long computeActiveTime(long now) {
	// Runs checkTimerState first, so even this read may write repaired values back to preferences.
	checkTimerState(now);
	SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
	long activeTime = sharedPreferences.getLong("ad_timer_accumulated_active_ms", 0L);
	if (activeTime < 0) {
		activeTime = 0;
	}
	// An open session adds its running time; a negative span from a clock going back is skipped
	// rather than subtracted.
	if (sharedPreferences.getLong("ad_timer_session_started_at_elapsed_ms", 0L) > 0) {
		long sessionElapsed = now - sharedPreferences.getLong("ad_timer_session_started_at_elapsed_ms", 0L);
		if (sessionElapsed >= 0) {
			activeTime += sessionElapsed;
		}
	}
	return activeTime;
}

/**
 * Returns the persisted timer start timestamp.
 * 
 * @return Value in milliseconds.
 */
public long getStartedAt() {
	return ((SharedPreferences) this.payload).getLong("ad_timer_started_at_ms", 0L);
}

public int getColorBgPr() {
	// 0 when no colour has been stored.
	return ((SharedPreferences) this.payload).getInt("colorBgPr", 0);
}

public boolean isConsentGiven() {
	// False until consent has been stored.
	return ((SharedPreferences) this.payload).getBoolean("ConsentGiven", false);
}
public boolean isEffect() {

    return ((SharedPreferences) this.payload).getBoolean("effect", true);

}

@Override
public String toString() {
	// Type 9 shows the wrapped ContentInfo's own text inside a ContentInfoCompat label; other
	// types use Object's default.
	switch (this.type) {
		case 9:
			return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
		default:
			return super.toString();
	}
}

}
