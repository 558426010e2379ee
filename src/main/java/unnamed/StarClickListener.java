package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Click on one of the first three stars of the rate dialog: the index (0..2) gives a rating of one
 * to three, which fills the stars and shows the comment box and the Submit button.
 */
public final class StarClickListener implements View.OnClickListener {
    public final ShareHelper helper;
    public final EditText commentText;
    public final Button submitButton;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final int index;

    public StarClickListener(ShareHelper helper, EditText commentText, Button submitButton, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, int index) {
        this.helper = helper;
        this.commentText = commentText;
        this.submitButton = submitButton;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper shareHelper = this.helper;
        // Index 0 to 2 gives rating 1 to 3; the third star sets 3.
        shareHelper.rating = this.index + 1;
        // The rating is stored first, because the redraw fills the stars from it and shows the
        // comment box and Submit.
        shareHelper.setRatingImages(this.commentText, this.submitButton, this.star1, this.star2, this.star3, this.star4, this.star5);
    }
}
