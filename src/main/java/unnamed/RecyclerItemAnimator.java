/*
 * Records RecyclerView item moves and changes as queued entries and finishes or cancels them on
 * demand. animateChange and animateMoveImpl start no animation themselves; they end any current
 * animation on the holder, preset its translation and alpha to the starting state, and queue a
 * ChangeInfo or ScrollAnchor. endAnimation takes one holder out of every pending list, batch list
 * and running-animation list, resetting its view and reporting it finished, while endAnimations
 * does this for all holders. isRunning checks all eleven lists, and endAnimation fires the
 * animator-wide finished callback only once every list is empty.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

public abstract class RecyclerItemAnimator extends androidx.recyclerview.widget.SimpleItemAnimator {
    public boolean hasPendingAnimations;
    /**
     * Moves queued by animateMoveImpl; each ScrollAnchor holds the holder plus its start and end
     * coordinates.
     */
    public ArrayList<ScrollAnchor> pendingMoves;
    public ArrayList<ViewHolder> pendingRemovals;
    public ArrayList<ChangeInfo> pendingChanges;
    /**
     * Batches of additions, moves and changes; endAnimation drops a batch as soon as removing a
     * holder empties it.
     */
    public ArrayList<ArrayList<ViewHolder>> additionLists;
    public ArrayList<ArrayList<ScrollAnchor>> moveLists;
    public ArrayList<ArrayList<ChangeInfo>> changeLists;
    /**
     * Holders with tracked view animations; endAnimation removes the holder from each of these
     * four lists, and endAnimations cancels their views' animations.
     */
    public ArrayList<ViewHolder> removeAnimations;
    public ArrayList<ViewHolder> addAnimations;
    public ArrayList<ViewHolder> pendingRemoveAnimations;
    public ArrayList<ViewHolder> pendingAddAnimations;
    public ArrayList<ViewHolder> pendingAdditions;

    /**
     * Shared by all instances and created on first use from a plain ValueAnimator's default
     * interpolator.
     */
    public static TimeInterpolator interpolator;

    public RecyclerItemAnimator() {
        pendingRemovals = new ArrayList<>();
        pendingMoves = new ArrayList<>();
        pendingChanges = new ArrayList<>();
        pendingAdditions = new ArrayList<>();

        pendingRemoveAnimations = new ArrayList<>();
        removeAnimations = new ArrayList<>();
        addAnimations = new ArrayList<>();
        pendingAddAnimations = new ArrayList<>();

        additionLists = new ArrayList<>();
        moveLists = new ArrayList<>();
        changeLists = new ArrayList<>();
    }

    @Override
    public final void endAnimation(ViewHolder item) {
        final ArrayList<ArrayList<ViewHolder>> additionLists = this.additionLists;
        final ArrayList<ArrayList<ScrollAnchor>> moveLists = this.moveLists;
        final ArrayList<ArrayList<ChangeInfo>> changeLists = this.changeLists;

        final View view = item.itemView;
        // Cancels the view's running animation before any list is searched, so the resets below
        // are not overwritten by an animation still in progress.
        view.animate().cancel();
        // 1. Remove from the pending moves list
        final ArrayList<ScrollAnchor> pendingMoves = this.pendingMoves;
        // Walks from the end so that removing by index does not shift entries still to be visited.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            final ScrollAnchor anchor = pendingMoves.get(i);
            // Matches by holder identity; translation is cleared because animateMoveImpl had
            // preset it to the negative of the move distance.
            if (anchor.helper == item) {
                view.setTranslationY(0f);
                view.setTranslationX(0f);
                dispatchAnimationFinished(item);
                pendingMoves.remove(i);
            }
        }
        // 2. Remove from the pending changes list
        removeChangeFromList(this.pendingChanges, item);
        // 3. Remove from the pending additions list
        if (this.pendingAdditions.remove(item)) {
            view.setAlpha(1f);
            dispatchAnimationFinished(item);
        }
        // 4. Remove from the pending removals list
        if (this.pendingRemovals.remove(item)) {
            view.setAlpha(1f);
            dispatchAnimationFinished(item);
        }
        // 5. Remove from all changes lists
        for (int i = changeLists.size() - 1; i >= 0; i--) {
            final ArrayList<ChangeInfo> changes = changeLists.get(i);
            removeChangeFromList(changes, item);
            if (changes.isEmpty()) changeLists.remove(i);
        }
        // 6. Remove from all moves lists
        for (int i = moveLists.size() - 1; i >= 0; i--) {
            final ArrayList<ScrollAnchor> moves = moveLists.get(i);
            // Only the first matching move in each batch is removed before the inner loop breaks,
            // and a batch emptied by that removal is dropped from moveLists.
            final int size = moves.size() - 1;
            for (int j = size; j >= 0; j--) {
                final ScrollAnchor anchor = moves.get(j);
                if (anchor.helper == item) {
                    view.setTranslationY(0f);
                    view.setTranslationX(0f);
                    dispatchAnimationFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) moveLists.remove(i);
                    break;
                }
            }
        }
        // 7. Remove from all additions lists
        for (int i = additionLists.size() - 1; i >= 0; i--) {
            final ArrayList<ViewHolder> additions = additionLists.get(i);
            if (additions.remove(item)) {
                view.setAlpha(1f);
                dispatchAnimationFinished(item);
                if (additions.isEmpty()) additionLists.remove(i);
            }
        }
        // These lists only lose the holder here; its view animation was already cancelled at the
        // top.
        pendingRemoveAnimations.remove(item);
        removeAnimations.remove(item);
        pendingAddAnimations.remove(item);
        addAnimations.remove(item);

        dispatchFinishedWhenDone();
    }

    @Override
    public final boolean animateChange(ViewHolder oldHolder,
                           ViewHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // Start comes from preInfo and target from postInfo, both as left and top pixel positions.
        final int fromX = preInfo.left;
        final int fromY = preInfo.top;
        final int toX, toY;
        // ViewHolder.shouldIgnore() is package-private, so the ignored-holder branch is dropped.
            toX = postInfo.left;
            toY = postInfo.top;
        if (oldHolder == newHolder) {
            // Don't know how to run change animations when the same view holder is re-used.
            // run a move animation to handle position changes.
            return animateMoveImpl(oldHolder, fromX, fromY, toX, toY);
        }
        // Reads translation and alpha before endAnimationSafely resets them, so the change starts
        // from where the old view is actually drawn.
        final float prevTranslationX = oldHolder.itemView.getTranslationX();
        final float prevTranslationY = oldHolder.itemView.getTranslationY();
        final float prevAlpha = oldHolder.itemView.getAlpha();
        endAnimationSafely(oldHolder);
        // E.g. left moving from 0 to 100 while the old view sits at translationX 20 gives deltaX =
        // 100 - 0 - 20 = 80.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        // recover prev translation state after ending animation
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);
        // carry over translation values
        endAnimationSafely(newHolder);
        // The new view is offset back by the delta and made fully transparent, so it starts
        // invisible at the old view's place; deltaX 80 gives translationX -80.
        newHolder.itemView.setTranslationX(-deltaX);
        newHolder.itemView.setTranslationY(-deltaY);
        newHolder.itemView.setAlpha(0);
        ArrayList<ChangeInfo> changes = pendingChanges;
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromX;
        changeInfo.fromY = fromY;
        changeInfo.toX = toX;
        changeInfo.toY = toY;
        // Returning true follows the SimpleItemAnimator contract of asking for a later
        // runPendingAnimations call.
        changes.add(changeInfo);
        return true;
    }

    @Override
    public final boolean isRunning() {
        // Counts as running while any of the eleven lists, pending or active, still holds an
        // entry.
        return (
                !pendingAdditions.isEmpty()
                        || !pendingChanges.isEmpty()
                        || !pendingMoves.isEmpty()
                        || !pendingRemovals.isEmpty()
                        || !addAnimations.isEmpty()
                        || !removeAnimations.isEmpty()
                        || !pendingRemoveAnimations.isEmpty()
                        || !pendingAddAnimations.isEmpty()
                        || !moveLists.isEmpty()
                        || !additionLists.isEmpty()
                        || !changeLists.isEmpty()
        );
    }

    public final void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    public final void removeChangeFromList(final ArrayList<ChangeInfo> list,
                                           final ViewHolder item) {

        // A change leaves the list only once both its old and new holders are cleared, so a change
        // whose other holder is still animating stays queued.
        for (int j = list.size() - 1; j >= 0; j--) {
            final ChangeInfo change = list.get(j);
            if (endChangeAnimation(change, item)) {
                if (change.oldHolder == null && change.newHolder == null) {
                    list.remove(change);
                }
            }
        }
    }

    /**
     * Clears whichever slot holds the item, checking newHolder first, then snaps the view to full
     * opacity with no offset and reports it finished; it returns false and touches nothing when
     * the item is in neither slot.
     */
    public final boolean endChangeAnimation(ChangeInfo changeInfo, ViewHolder item) {
        if (changeInfo.newHolder == item) changeInfo.newHolder = null;
        else if (changeInfo.oldHolder == item) {
            changeInfo.oldHolder = null;
        } else return false;
        item.itemView.setAlpha(1f);
        item.itemView.setTranslationX(0f);
        item.itemView.setTranslationY(0f);
        dispatchAnimationFinished(item);
        return true;
    }

    /**
     * Puts the shared default interpolator on the view's property animator before ending, so that
     * animator is left with the default.
     */
    public final void endAnimationSafely(final ViewHolder holder) {
        if (interpolator == null)
            interpolator = new ValueAnimator().getInterpolator();
        holder.itemView.animate().setInterpolator(interpolator);
        endAnimation(holder);
    }

    public final boolean animateMoveImpl(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // Adds the current translation to the start point, so a move that interrupts another
        // begins where the view is drawn; e.g. fromX 0 with translationX 30 and toX 100 gives
        // deltaX 70.
        fromX += (int) holder.itemView.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        endAnimationSafely(holder);
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        // With no distance to cover, the holder is reported finished at once and false tells the
        // caller that no run is needed.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        // Presets the view back at its start offset, so that it visually stays put until the move
        // is run.
        if (deltaX != 0) view.setTranslationX(-deltaX);
        if (deltaY != 0) view.setTranslationY(-deltaY);
        ArrayList<ScrollAnchor> moves = pendingMoves;
        ScrollAnchor anchor = new ScrollAnchor();
        anchor.helper = holder;
        // position and coordinate take the start x and y, while extraSpace and endSpace take the
        // target x and y.
        anchor.position = fromX;
        anchor.coordinate = fromY;
        anchor.extraSpace = toX;
        anchor.endSpace = toY;
        moves.add(anchor);
        return true;
    }

    public static void cancelAll(
            final ArrayList<ViewHolder> viewHolders
    ) {
        // Only cancels view animations; it neither removes holders from the list nor dispatches
        // finished callbacks.
        for (int i = viewHolders.size() - 1; i >= 0; i--)
            viewHolders.get(i).itemView.animate().cancel();
    }

    @Override
    public final void endAnimations() {
        // First snaps every pending move, addition, removal and change to its end state; if
        // nothing is left running it returns without the animator-wide dispatch, otherwise it
        // drains the batch lists, cancels running view animations and dispatches once.
        final ArrayList<ChangeInfo> pendingChanges = this.pendingChanges;
        final ArrayList<ArrayList<ChangeInfo>> changeLists = this.changeLists;
        final ArrayList<ArrayList<ViewHolder>> additionLists = this.additionLists;
        final ArrayList<ArrayList<ScrollAnchor>> moveLists = this.moveLists;
        final ArrayList<ViewHolder> removalList = pendingRemovals;
        final ArrayList<ViewHolder> additionList = pendingAdditions;
        final ArrayList<ScrollAnchor> pendingMoves = this.pendingMoves;

        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            final ScrollAnchor anchor = pendingMoves.get(i);
            final ViewHolder holder = anchor.helper;
            final View view = holder.itemView;
            view.setTranslationY(0f);
            view.setTranslationX(0f);
            dispatchAnimationFinished(anchor.helper);
            pendingMoves.remove(i);
        }
        for (int i = additionList.size() - 1; i >= 0; i--) {
            final ViewHolder holder = additionList.get(i);
            dispatchAnimationFinished(holder);
            additionList.remove(i);
        }
        for (int i = removalList.size() - 1; i >= 0; i--) {
            ViewHolder holder = removalList.get(i);
            holder.itemView.setAlpha(1f);
            dispatchAnimationFinished(holder);
            removalList.remove(i);
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            final ChangeInfo changeInfo = pendingChanges.get(i);
            if (changeInfo.oldHolder != null)
                endChangeAnimation(changeInfo, changeInfo.oldHolder);
            if (changeInfo.newHolder != null)
                endChangeAnimation(changeInfo, changeInfo.newHolder);
        }
        pendingChanges.clear();
        // Returns early when the pending work was all there was, skipping the batch lists and the
        // final dispatch.
        if (!isRunning()) return;
        for (int i = moveLists.size() - 1; i >= 0; i--) {
            final ArrayList<ScrollAnchor> moves = moveLists.get(i);
            final int size = moves.size() - 1;
            for (int j = size; j >= 0; j--) {
                final ScrollAnchor anchor = moves.get(j);
                final ViewHolder holder = anchor.helper;
                View view = holder.itemView;
                view.setTranslationY(0f);
                view.setTranslationX(0f);
                dispatchAnimationFinished(anchor.helper);
                moves.remove(j);
                if (moves.isEmpty()) moveLists.remove(moves);
            }
        }
        for (int i = additionLists.size() - 1; i >= 0; i--) {
            final ArrayList<ViewHolder> additions = additionLists.get(i);
            final int size = additions.size() - 1;
            for (int j = size; j >= 0; j--) {
                final ViewHolder holder = additions.get(j);
                final View view = holder.itemView;
                view.setAlpha(1f);
                dispatchAnimationFinished(holder);
                additions.remove(j);
                if (additions.isEmpty()) additionLists.remove(additions);
            }
        }
        for (int i = changeLists.size() - 1; i >= 0; i--) {
            final ArrayList<ChangeInfo> changes = changeLists.get(i);
            final int size = changes.size() - 1;
            for (int j = size; j >= 0; j--) {
                final ChangeInfo changeInfo = changes.get(j);
                if (changeInfo.oldHolder != null)
                    endChangeAnimation(changeInfo, changeInfo.oldHolder);
                if (changeInfo.newHolder != null)
                    endChangeAnimation(changeInfo, changeInfo.newHolder);
                if (changes.isEmpty()) changeLists.remove(changes);
            }
        }
        // Running view animations are cancelled before the single animator-wide finished dispatch.
        cancelAll(pendingRemoveAnimations);
        cancelAll(addAnimations);
        cancelAll(removeAnimations);
        cancelAll(pendingAddAnimations);
        dispatchAnimationsFinished();
    }
}
