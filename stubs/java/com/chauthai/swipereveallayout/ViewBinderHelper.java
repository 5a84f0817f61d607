// Stand-in for the swipe-reveal-layout library's ViewBinderHelper, which no registry here serves. Keeps each
// recycled row's open state by the id its adapter binds it with, and closes the other rows when one opens.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private boolean openOnlyOne;

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        if (Boolean.TRUE.equals(open.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setOnTouchListener((view, event) -> {
            layout.post(() -> opened(id, layout.isOpened()));
            return false;
        });
    }

    private void opened(String id, boolean isOpen) {
        if (isOpen && openOnlyOne) {
            for (Map.Entry<String, SwipeRevealLayout> other : layouts.entrySet()) {
                if (!other.getKey().equals(id)) {
                    other.getValue().close(true);
                    open.put(other.getKey(), false);
                }
            }
        }
        open.put(id, isOpen);
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void closeLayout(String id) {
        open.put(id, false);
        if (layouts.get(id) != null) {
            layouts.get(id).close(true);
        }
    }
}
