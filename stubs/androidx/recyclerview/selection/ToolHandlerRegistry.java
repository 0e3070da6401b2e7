package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Stand-in for the selection library's handler registry: a handler for each tool type. */
public class ToolHandlerRegistry<T> {
    public final Object[] handlers = new Object[MotionEvent.TOOL_TYPE_PALM + 1];

    public void set(int toolType, T handler) {
        handlers[toolType] = handler;
    }

    /** The handler for the event's tool type, or null. */
    @SuppressWarnings("unchecked")
    public T get(MotionEvent e) {
        // A tool type with no handler gives null, not the library's default handler.
        return (T) handlers[e.getToolType(0)];
    }
}
