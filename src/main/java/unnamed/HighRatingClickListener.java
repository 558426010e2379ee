package unnamed;

import android.view.View;

/**
 * Click on star four (kind 0) or star five (kind 1) of the rate dialog.
 */
public final class HighRatingClickListener implements View.OnClickListener {
    public final HighRatingAction action;
    public final int kind;

    public HighRatingClickListener(HighRatingAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 gives four stars; any other kind, not just 1, gives five.
        switch (this.kind) {
            case 0:
                this.action.rate(4);
                return;
            default:
                this.action.rate(5);
                return;
        }
    }
}
