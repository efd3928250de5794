// Plain stand-in for Minecraft's EntityAITasks (host), written from the mod's calls.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
    /** Stand-in internal: one added task with its priority (lower runs first) and whether it runs. */
    public static class Entry {
        public final int priority;
        public final EntityAIBase task;
        public boolean running;
        Entry(int priority, EntityAIBase task) { this.priority = priority; this.task = task; }
    }

    /** Stand-in internal: the entries, kept sorted by priority (stable). */
    public final List<Entry> entries = new ArrayList<Entry>();

    /* addTask */ public void func_75776_a(int priority, EntityAIBase task) {
        int i = 0;
        while (i < entries.size() && entries.get(i).priority <= priority) i++;
        entries.add(i, new Entry(priority, task));
    }

    /* removeTask */ public void func_85156_a(EntityAIBase task) {
        for (Entry e : new ArrayList<Entry>(entries)) {
            if (e.task != task) continue;
            entries.remove(e);
            if (e.running) { e.running = false; task.func_75251_c(); }
        }
    }

    /** Stand-in internal: one AI tick — stop, start, then update tasks. */
    public void onUpdateTasks() {
        // Start checks run on every call, while Minecraft's scheduler checks starting tasks only
        // every third tick.
        for (Entry e : new ArrayList<Entry>(entries))
            if (e.running && entries.contains(e) && !e.task.func_75253_b()) { e.running = false; e.task.func_75251_c(); }
        for (Entry e : new ArrayList<Entry>(entries)) {
            if (e.running || !entries.contains(e) || !free(e) || !e.task.func_75250_a()) continue;
            for (Entry o : entries)  // a better task takes the bits of worse running ones
                if (o.running && o.priority > e.priority && (o.task.func_75247_h() & e.task.func_75247_h()) != 0) { o.running = false; o.task.func_75251_c(); }
            e.running = true;
            e.task.func_75249_e();
        }
        for (Entry e : new ArrayList<Entry>(entries)) if (e.running && entries.contains(e)) e.task.func_75246_d();
    }

    private boolean free(Entry e) {
        for (Entry o : entries)
            if (o != e && o.running && o.priority <= e.priority && (o.task.func_75247_h() & e.task.func_75247_h()) != 0) return false;
        return true;
    }
}
