package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Submit of a low rating: the stars, the comment box and the button give way to the thank-you
 * text; a moment later (run on the helper's handler) the dialog closes and the page's follow-up
 * runs.
 */
public final class SubmitClickListener implements View.OnClickListener, Runnable {
    public final EditText commentText;
    public final ShareHelper helper;
    public final TextView thankYouText;
    public final Button submitButton;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final MaterialDialog dialog;

    public SubmitClickListener(EditText commentText, ShareHelper helper, TextView thankYouText, Button submitButton, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, MaterialDialog dialog) {
        this.commentText = commentText;
        this.helper = helper;
        this.thankYouText = thankYouText;
        this.submitButton = submitButton;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper shareHelper = this.helper;
        shareHelper.clearFocus(this.commentText, this.dialog);
        // Any of these views may be null; null ones are skipped so the rest are still hidden.
        View[] hidden = {this.star1, this.star2, this.star3, this.star4, this.star5, this.commentText, this.submitButton};
        for (View item : hidden) {
            if (item != null) {
                item.setVisibility(View.GONE);
            }
        }

        // The thank-you text is shown only if it exists; nothing else shows on submit.
        if (this.thankYouText != null) {
            this.thankYouText.setVisibility(View.VISIBLE);
        }

        // Posts this object itself, so run() closes the dialog 2000 ms later on the helper's
        // handler; each click posts another close.
        shareHelper.handler.postDelayed(this, 2000L);
    }

    /** Closes the dialog once the thank-you has been shown. */
    @Override
    public final void run() {
        this.helper.closeDialog(this.dialog);
    }
}
