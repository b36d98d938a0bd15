// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus (plain, not the game).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** One event bus: listeners by event type, fed by @SubscribeEvent methods or plain consumers. */
public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Returns true when a listener canceled the event. */
    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private final List<Object[]> listeners = new ArrayList<>();

            @Override
            public void register(Object target) {
                boolean statics = target instanceof Class;
                Class<?> type = statics ? (Class<?>) target : target.getClass();
                for (Method method : type.getDeclaredMethods()) {
                    // Methods with a wrong parameter count are skipped here, where Forge's bus
                    // throws.
                    if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1
                            || Modifier.isStatic(method.getModifiers()) != statics) continue;
                    method.setAccessible(true);
                    Object owner = statics ? null : target;
                    @SuppressWarnings("unchecked") Class<Event> param = (Class<Event>) method.getParameterTypes()[0];
                    addListener(param, e -> {
                        try {
                            method.invoke(owner, e);
                        } catch (ReflectiveOperationException ex) {
                            throw new RuntimeException(ex.getCause() != null ? ex.getCause() : ex);
                        }
                    });
                }
            }

            @Override
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
                listeners.add(new Object[]{type, listener});
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean post(Event event) {
                // Every matching listener runs in registration order, even after one cancels,
                // while Forge orders by priority and by default skips listeners once the event is
                // canceled.
                for (Object[] l : new ArrayList<>(listeners)) {
                    if (((Class<?>) l[0]).isInstance(event)) ((Consumer<Event>) l[1]).accept(event);
                }
                return event.isCanceled();
            }
        };
    }
}
