// Plain stand-in for Forge's EventBus (host): reflective dispatch of @SubscribeEvent methods by event type.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> targets = new ArrayList<Object>();
    private final List<Object[]> listeners = new ArrayList<Object[]>(); // {target (null if static), method}

    /** Adds the object's public @SubscribeEvent methods (a Class adds its static ones); an object already registered is skipped. */
    public void register(Object target)
    {
        for (Object t : targets) if (t == target) return;
        targets.add(target);
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods())
        {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterTypes().length != 1
                || !Event.class.isAssignableFrom(m.getParameterTypes()[0])
                || (target instanceof Class) != Modifier.isStatic(m.getModifiers())) continue;
            listeners.add(new Object[] {target instanceof Class ? null : target, m});
        }
    }

    /** Stand-in: calls every listener whose parameter type accepts the event; true when the event ends cancelled. */
    public boolean post(Event event)
    {
        // Priorities are ignored and listeners still run after a cancel, unlike Forge, which skips
        // them unless receiveCanceled is set.
        for (Object[] l : new ArrayList<Object[]>(listeners))
        {
            Method m = (Method) l[1];
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try { m.invoke(l[0], event); }
            catch (IllegalAccessException e) { throw new IllegalStateException(e); }
            catch (InvocationTargetException e)
            {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            }
        }
        return event.isCanceled();
    }

    /** Stand-in: forgets every registration (the loader starts each load with an empty bus). */
    public void clear()
    {
        targets.clear();
        listeners.clear();
    }
}
