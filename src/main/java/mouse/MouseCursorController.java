package mouse;

import collection.LookupMap;

import pointer.PointerIconSink;

/**
 * Sets pointer icons on its view; systemCursorIds maps cursor kind names to system icon types.
 */
public final class MouseCursorController {
    public static LookupMap systemCursorIds;

    public final PointerIconSink view;

    public MouseCursorController(PointerIconSink view) {
        this.view = view;
    }
}
