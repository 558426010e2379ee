package unnamed;

import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The high-rating path of the rate dialog (four or five stars): the keyboard is put away, this
 * app's store page opens, and the dialog closes, which runs the page's follow-up.
 */
public final class HighRatingAction {
    public final ShareHelper helper;
    public final EditText commentText;
    public final MaterialDialog dialog;

    public HighRatingAction(ShareHelper helper, EditText commentText, MaterialDialog dialog) {
        this.helper = helper;
        this.commentText = commentText;
        this.dialog = dialog;
    }

    public final void rate(int rating) {
        ShareHelper shareHelper = this.helper;
        // Stored before the dialog closes, so the follow-up sees the chosen stars.
        shareHelper.rating = rating;
        // Focus is cleared first, so the keyboard is away before the store page opens.
        shareHelper.clearFocus(this.commentText, this.dialog);
        shareHelper.openStorePage();
        // Closing comes last, so the page's follow-up runs after the store page was launched.
        shareHelper.closeDialog(this.dialog);
    }
}
