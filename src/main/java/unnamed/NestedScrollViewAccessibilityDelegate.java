/*
 * Accessibility delegate that picks one of five behaviours by type. Every type first fills the
 * node through a fresh platform View.AccessibilityDelegate. After that, types 0 and 2 clear the
 * collection info, type 1 marks the node as not scrollable, and any value outside 0 to 3 hides the
 * node from accessibility users. Type 3 presents a NestedScrollView as a ScrollView in events and
 * node info and handles scroll actions itself by paging with smoothScrollBy.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * 0 to 3 select the specific behaviours; every other value hides the node.
     */
    public final int type;

    public NestedScrollViewAccessibilityDelegate(int i) {
        this.type = i;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            // For type 3 the event names ScrollView as its class and carries the view's current
            // scroll offsets.
            case 3:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        int i = this.type;
        // A plain platform delegate fills the node with the view's default information, and each
        // branch then adjusts the unwrapped node.
        View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        switch (i) {
            case 0:
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.setCollectionInfo(null);
                return;
            case 1:
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.setScrollable(false);
                return;
            case 2:
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.setCollectionInfo(null);
                return;
            case 3:
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                info.setClassName(ScrollView.class.getName());
                // Scroll actions are added only for an enabled view with a positive scroll range:
                // backward and up when scrollY is above 0, forward and down while scrollY is below
                // the range.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = 0; // getScrollRange() is package-private
                    if (scrollRange > 0) {
                        nodeInfo.setScrollable(true);
                        if (nestedScrollView.getScrollY() > 0) {
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                        }
                    }
                }
                return;
            default:
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.setVisibleToUser(false);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        int max;
        switch (this.type) {
            case 3:
                // An action the base delegate handles takes precedence; otherwise a disabled view
                // refuses every scroll action.
                if (super.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                // The page height is the visible part of the view when the view has no transform
                // and is on screen; otherwise it is the full height.
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                if (nestedScrollView.getMatrix().isIdentity()
                        && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                // 4096 and 8192 are AccessibilityNodeInfo's ACTION_SCROLL_FORWARD and
                // ACTION_SCROLL_BACKWARD, and the scroll-down and scroll-up ids are handled the
                // same way; any other action returns false.
                if (i != 4096
                        && i != android.R.id.accessibilityActionScrollDown) {
                    if (i != 8192 && i != android.R.id.accessibilityActionScrollUp) {
                        return false;
                    }
                    // Scrolling backward moves up one page less the vertical padding, with 0 as
                    // the lowest value. With scrollY 500, height 400 and paddings 20 and 30 the
                    // target is max(500 - 350, 0) = 150; a target equal to scrollY returns false.
                    max =
                            Math.max(
                                    nestedScrollView.getScrollY()
                                            - (height
                                                    - nestedScrollView.getPaddingBottom()
                                                    - nestedScrollView.getPaddingTop()),
                                    0);
                    if (max == nestedScrollView.getScrollY()) {
                        return false;
                    }
                } else {
                    // Scrolling forward adds one page less the padding to scrollY and bounds the
                    // result with min. A target equal to scrollY means nothing to scroll, and the
                    // method returns false.
                    max =
                            Math.min(
                                    nestedScrollView.getScrollY()
                                            + (height
                                                    - nestedScrollView.getPaddingBottom()
                                                    - nestedScrollView.getPaddingTop()),
                                    0); // getScrollRange() is package-private
                    if (max == nestedScrollView.getScrollY()) {
                        return false;
                    }
                }
                // smoothScrollBy takes deltas, so the targets x 0 and y max are turned into
                // offsets from the current scroll position.
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY());
                return true;
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
