/*
 * Looks up ten child views by id under a root view in a fixed order and wraps them, together with
 * the root, in an immutable binding. The first missing id stops the search and is reported by its
 * resource name, not its number.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsalor.dicerollsns.R;

/**
 * View binding for the included pay_wall layout. priceTitle is the headline, priceText and
 * priceNote the two offer lines, statusText the price or loading line; the three links below
 * Continue are restoreButton, termsButton and privacyButton, in that order.
 */
public final class PayWallBinding {
    /**
     * root is the view passed to bind, cast to ConstraintLayout, so bind must be given that
     * layout's root or the cast throws.
     */
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final Button continueButton;
    public final TextView priceNote;
    public final TextView priceText;
    public final TextView priceTitle;
    public final TextView privacyButton;
    public final ProgressBar progressBar;
    public final TextView restoreButton;
    public final TextView statusText;
    public final TextView termsButton;

    /**
     * Stores the views exactly as given, with no null checks; bind is the path that ensures every
     * view is present.
     */
    public PayWallBinding(
            ConstraintLayout root,
            ImageView closeButton,
            Button continueButton,
            TextView priceNote,
            TextView priceText,
            TextView priceTitle,
            TextView privacyButton,
            ProgressBar progressBar,
            TextView restoreButton,
            TextView statusText,
            TextView termsButton
    ) {
        this.root = root;
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.priceNote = priceNote;
        this.priceText = priceText;
        this.priceTitle = priceTitle;
        this.privacyButton = privacyButton;
        this.progressBar = progressBar;
        this.restoreButton = restoreButton;
        this.statusText = statusText;
        this.termsButton = termsButton;
    }

    /**
     * Binds the ConstraintLayout found under payWallContainer; fails when one of its views is
     * missing.
     */
    public static PayWallBinding bind(View root) {
        // id is set before each lookup, so on failure it holds the first missing view.
        int id = R.id.pw_close;
        // Each lookup is nested inside the previous one's null check, so views are searched in
        // this order and nothing after a missing view is looked up. The order decides which id
        // gets reported when several views are absent.
        ImageView closeButton = (ImageView) ViewFinder.findById(id, root);
        if (closeButton != null) {
            id = R.id.pw_continue;
            Button continueButton = (Button) ViewFinder.findById(id, root);
            if (continueButton != null) {
                id = R.id.pw_note;
                TextView priceNote = (TextView) ViewFinder.findById(id, root);
                if (priceNote != null) {
                    id = R.id.pw_price;
                    TextView priceText = (TextView) ViewFinder.findById(id, root);
                    if (priceText != null) {
                        id = R.id.pw_title;
                        TextView priceTitle = (TextView) ViewFinder.findById(id, root);
                        if (priceTitle != null) {
                            id = R.id.pw_privacy;
                            TextView privacyButton = (TextView) ViewFinder.findById(id, root);
                            if (privacyButton != null) {
                                id = R.id.pw_progress;
                                ProgressBar progressBar = (ProgressBar) ViewFinder.findById(id, root);
                                if (progressBar != null) {
                                    id = R.id.pw_restore;
                                    TextView restoreButton = (TextView) ViewFinder.findById(id, root);
                                    if (restoreButton != null) {
                                        id = R.id.pw_status;
                                        TextView statusText = (TextView) ViewFinder.findById(id, root);
                                        if (statusText != null) {
                                            id = R.id.pw_terms;
                                            TextView termsButton = (TextView) ViewFinder.findById(id, root);
                                            if (termsButton != null) {
                                                // Reached only when all ten lookups have succeeded.
                                                // The root cast happens here, after the id checks,
                                                // so a root of the wrong type still passes those
                                                // checks first.
                                                return new PayWallBinding(
                                                        (ConstraintLayout) root,
                                                        closeButton,
                                                        continueButton,
                                                        priceNote,
                                                        priceText,
                                                        priceTitle,
                                                        privacyButton,
                                                        progressBar,
                                                        restoreButton,
                                                        statusText,
                                                        termsButton
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last assigned id, which is the one whose lookup returned null. For
        // example, if pw_title is absent, the close, continue, note and price views were found and
        // the message names pw_title. getResourceName gives the package:type/entry form.
        String missingId = root.getResources().getResourceName(id);
        // The message carries the resource name rather than the raw number, so a log line
        // identifies the missing view directly.
        InsetsListener.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if fail returns, in which case callers get null instead of a binding.
        return null;
    }
}
