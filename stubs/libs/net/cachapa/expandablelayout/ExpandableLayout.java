/*
 * Stand-in for ExpandableLayout (net.cachapa, not served by any registry): a FrameLayout that
 * shows its children when expanded and hides them when collapsed (it starts collapsed). Only the
 * members the app calls.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public void setExpanded(boolean expanded) {
        // Switches at once in this stub; the library animates the change.
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
