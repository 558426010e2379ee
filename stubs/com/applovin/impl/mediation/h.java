// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.mediation.h.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.a3;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

/** Internal mediation adapter wrapper h (deferred callbacks). */
public class h {
    public static void p(h target, MaxAdapter.OnCompletionListener listener, MaxAdapterInitializationParameters parameters, Activity activity) {
    }

    public static void g(h target, MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity) {
    }

    public static void r(h target, String name, Runnable action) {
    }

    public static void q(h target, a3 item, Runnable action) {
    }
}
