/*
 * Drives a five-star rating dialog and a set of outbound links for one Activity. show builds the
 * dialog, wires the star and submit listeners through setupViews, and keeps it in dialog.
 * closeDialog and dismiss both drop pending handler work and clear the stored dialog, but only
 * closeDialog runs the onDismiss callback. The link methods build VIEW or SEND intents and swallow
 * failures; openPlayStore, openStorePage and openMarket fall back to a second intent when the
 * first cannot be opened.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elsalor.dicerollsns.R;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ShareHelper {
    public final Activity activity;

    public final String playStoreUrl;

    public final String subscriptionsUrl;

    public final Function0 onDismiss;

    public final StorageProvider storage;

    /**
     * Read by setRatingImages, where only the values 1 to 3 change the star images.
     */
    public int rating;

    /**
     * The dialog now on screen: set by show once it is shown, cleared by dismiss, and cleared by
     * closeDialog only when closeDialog is given this same dialog.
     */
    public MaterialDialog dialog;

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread; dismiss and
     * closeDialog remove all of its pending callbacks, so none of them runs after the dialog
     * closes.
     */
    public final Handler handler;

    /**
     * Looks up the dialog's views by id. Any of them may be null, so each listener is attached
     * only when its own view exists, though the listeners are still handed the other, possibly
     * null, views.
     */
    public final void setupViews(MaterialDialog rateDialog) {
        ImageView star1 = rateDialog.findViewById(R.id.imageView);
        ImageView star2 = rateDialog.findViewById(R.id.imageView2);
        ImageView star3 = rateDialog.findViewById(R.id.imageView3);
        ImageView star4 = rateDialog.findViewById(R.id.imageView4);
        ImageView star5 = rateDialog.findViewById(R.id.imageView5);
        EditText commentText = rateDialog.findViewById(R.id.et_comment);
        Button submitButton = rateDialog.findViewById(R.id.btn_submit);
        TextView thankYouText = rateDialog.findViewById(R.id.tv_thankyou);
        if (star1 != null) {
            // Stars one to three share one listener type, told apart by the last argument, 0 to 2.
            star1.setOnClickListener(new StarClickListener(this, commentText, submitButton, star1, star2, star3, star4, star5, 0));
        }

        if (star2 != null) {
            star2.setOnClickListener(new StarClickListener(this, commentText, submitButton, star1, star2, star3, star4, star5, 1));
        }

        if (star3 != null) {
            star3.setOnClickListener(new StarClickListener(this, commentText, submitButton, star1, star2, star3, star4, star5, 2));
        }

        // Stars four and five share a single HighRatingAction and are told apart by index 0 and 1,
        // instead of using the listener type of stars one to three.
        HighRatingAction highRatingAction = new HighRatingAction(this, commentText, rateDialog);
        if (star4 != null) {
            star4.setOnClickListener(new HighRatingClickListener(highRatingAction, 0));
        }

        if (star5 != null) {
            star5.setOnClickListener(new HighRatingClickListener(highRatingAction, 1));
        }

        if (submitButton != null) {
            submitButton.setOnClickListener(new SubmitClickListener(commentText, this, thankYouText, submitButton, star1, star2, star3, star4, star5, rateDialog));
        }
    }

    public ShareHelper(Activity activity, Function0 function0) {
        // storage is always a fresh DefaultStorage built with 5, whatever the activity.
        DefaultStorage defaultStorage = new DefaultStorage(5);
        this.activity = activity;
        this.playStoreUrl = "http://play.google.com/store/apps/dev?id=DEVELOPER_ID";
        this.subscriptionsUrl = "https://play.google.com/store/account/subscriptions";
        this.onDismiss = function0;
        this.storage = defaultStorage;
        // Built on the main looper whatever thread runs the constructor.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds a plain-text SEND intent whose text is the app name, a store link formed from this
     * package name, and a fixed second link, then wraps it in a chooser titled with the app name.
     * Any failure, including no app to receive it, is ignored.
     */
    public static void shareApp(ShareHelper helper) {
        Activity activity = helper.activity;
        try {
            String appName = activity.getString(R.string.app_name);
            String storeLink = "https://play.google.com/store/apps/details?id=" + helper.activity.getPackageName();
            String text = appName + "\nAndroid: " + storeLink
                    + "\nApple App Store: https://apps.apple.com/app/idAPP_STORE_ID";
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
        }
        catch (Throwable ignored) {
        }
    }

    /**
     * Clears focus in three places (the given view, the activity's focused view, the dialog's
     * focused view), moves focus onto the dialog's content view so no text field keeps it, and
     * then hides the soft keyboard. Each step tolerates null, and an exception ends the remaining
     * steps without being reported.
     */
    public final void clearFocus(View view, MaterialDialog rateDialog) {
        Activity activity = this.activity;
        try {
            if (view != null) {
                view.clearFocus();
            }

            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }

            Window window = rateDialog.getWindow();
            if (window != null) {
                View dialogFocus = window.getCurrentFocus();
                if (dialogFocus != null) {
                    dialogFocus.clearFocus();
                }
            }

            Window focusWindow = rateDialog.getWindow();
            if (focusWindow != null) {
                View decorView = focusWindow.getDecorView();
                if (decorView != null) {
                    View content = decorView.findViewById(android.R.id.content);
                    if (content != null) {
                        // A view must be focusable in touch mode to take requestFocus while the
                        // device is in touch mode.
                        content.setFocusableInTouchMode(true);
                        content.requestFocus();
                    }
                }
            }

            InputMethodManager inputMethodManager = activity.getSystemService(InputMethodManager.class);
            Window tokenWindow = rateDialog.getWindow();
            View decorView;
            View content;
            IBinder windowToken;
            // prefer the dialog's token, then the given view's, then the activity's
            if (tokenWindow == null || (decorView = tokenWindow.getDecorView()) == null
                    || (content = decorView.findViewById(android.R.id.content)) == null
                    || (windowToken = content.getWindowToken()) == null) {
                windowToken = view != null ? view.getWindowToken() : null;
                if (windowToken == null) {
                    windowToken = activity.getWindow().getDecorView().getWindowToken();
                }
            }

            // getSystemService may return null, in which case the keyboard is left as it is.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
        catch (Throwable ignored) {
        }
    }

    /**
     * Removes pending handler callbacks first, so nothing posted runs after the dialog is gone.
     * The stored dialog is cleared even when dismissing it throws. Unlike closeDialog, this never
     * calls onDismiss.
     */
    public final void dismiss() {
        this.handler.removeCallbacksAndMessages(null);
        try {
            MaterialDialog current = this.dialog;
            if (current != null) {
                current.dismiss();
            }
        }
        catch (Throwable ignored) {
        }

        this.dialog = null;
    }

    /**
     * Closes the rate dialog after a rating and then runs the page's follow-up, which may show the
     * rate-me interstitial.
     */
    public final void closeDialog(MaterialDialog rateDialog) {
        this.handler.removeCallbacksAndMessages(null);
        try {
            rateDialog.dismiss();
        }
        catch (Throwable ignored) {
        }

        // Clears the stored reference only when it is this same dialog, so closing a stale dialog
        // does not forget a newer one.
        if (this.dialog == rateDialog) {
            this.dialog = null;
        }

        // Runs even when dismissing the dialog threw.
        this.onDismiss.invoke();
    }

    public final void openPlayStore() {
        String url = this.playStoreUrl;
        // A blank URL goes straight to this app's store page.
        if (StringsKt.isBlank(url)) {
            openStorePage();
            return;
        }

        // Success stores UnitResult.INSTANCE and any throwable, for example from having no
        // activity for the URL, is kept in a FailureResult; openStorePage runs as the fallback
        // when exceptionOrNull finds an exception.
        Object result;
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            result = UnitResult.INSTANCE;
        }
        catch (Throwable e) {
            result = new FailureResult(e);
        }

        if (ResultUtils.exceptionOrNull(result) != null) {
            openStorePage();
        }
    }

    /**
     * First targets the store app by a fixed package name. If no such activity exists,
     * ActivityNotFoundException triggers the same URL with no package set, so any handler can open
     * it; any other failure, including one in the fallback, is ignored.
     */
    public final void openStorePage() {
        Activity activity = this.activity;
        String url = "https://play.google.com/store/apps/details?id=".concat(activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        intent.setPackage("com.android.vending");
        try {
            try {
                activity.startActivity(intent);
            }
            catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        }
        catch (Throwable ignored) {
        }
    }

    public final void openSubscriptions() {
        Activity activity = this.activity;
        String url = this.subscriptionsUrl;
        if (StringsKt.isBlank(url)) {
            return;
        }

        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // A null result from resolveActivity means no app handles the URL; nothing is started
            // then, instead of an exception being thrown.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }
        catch (Throwable ignored) {
        }
    }

    /**
     * Opens a fixed package's listing, not this app's: first through the market scheme URI with a
     * flag set, then through the https form when no activity handles the market scheme.
     */
    public static void openMarket(ShareHelper helper) {
        Activity activity = helper.activity;
        Uri marketUri = Uri.parse("market://details?id=".concat("com.example.proapp"));
        Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=".concat("com.example.proapp"));
        try {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                intent.setFlags(0x10000000);
                activity.startActivity(intent);
            }
            catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent("android.intent.action.VIEW", webUri));
            }
        }
        catch (Throwable ignored) {
        }
    }

    public static void openPrivacyPolicy(ShareHelper helper) {
        Activity activity = helper.activity;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://maker.example/apps/privacy_policy.htm"));
            // Opens only when some app resolves the intent; otherwise nothing happens.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }
        catch (Throwable ignored) {
        }
    }

    // 2131165485 is the filled star drawable, 2131165484 the empty one
    public final void setRatingImages(EditText editTextComment, Button buttonSubmit, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        // Shows the comment box and submit button, then fills the first rating stars and empties
        // the rest; for example rating 2 fills stars one and two and empties three to five. Any
        // other value, including 0, 4 and 5, only changes visibility and leaves every image as it
        // was.
        if (editTextComment != null) {
            editTextComment.setVisibility(0);
        }

        if (buttonSubmit != null) {
            buttonSubmit.setVisibility(0);
        }

        switch (this.rating) {
            case 1: {
                if (star1 != null) {
                    star1.setImageResource(2131165485);
                }
                if (star2 != null) {
                    star2.setImageResource(2131165484);
                }
                if (star3 != null) {
                    star3.setImageResource(2131165484);
                }
                if (star4 != null) {
                    star4.setImageResource(2131165484);
                }
                if (star5 != null) {
                    star5.setImageResource(2131165484);
                }
                break;
            }
            case 2: {
                if (star1 != null) {
                    star1.setImageResource(2131165485);
                }
                if (star2 != null) {
                    star2.setImageResource(2131165485);
                }
                if (star3 != null) {
                    star3.setImageResource(2131165484);
                }
                if (star4 != null) {
                    star4.setImageResource(2131165484);
                }
                if (star5 != null) {
                    star5.setImageResource(2131165484);
                }
                break;
            }
            case 3: {
                if (star1 != null) {
                    star1.setImageResource(2131165485);
                }
                if (star2 != null) {
                    star2.setImageResource(2131165485);
                }
                if (star3 != null) {
                    star3.setImageResource(2131165485);
                }
                if (star4 != null) {
                    star4.setImageResource(2131165484);
                }
                if (star5 != null) {
                    star5.setImageResource(2131165484);
                }
                break;
            }
        }
    }

    public final void show() {
        Activity activity = this.activity;
        // Does nothing once the activity is finishing or destroyed, so no dialog is attached to a
        // window that is going away.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            try {
                MaterialDialog rateDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                // Not cancelable, so a back press or a tap outside does not close it.
                rateDialog.cancelable(false);
                AppUtils.addRateMeView(rateDialog);
                setupViews(rateDialog);
                rateDialog.show();
                // Stored only after show succeeds; if any step throws, the dialog is not kept and
                // the failure is ignored.
                this.dialog = rateDialog;
            }
            catch (Throwable ignored) {
            }
        }
    }
}
