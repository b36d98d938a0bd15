// Stand-in for the game's net.minecraft.stats.Stat (plain, not the game).
package net.minecraft.stats;

/** One counted statistic: a type and the thing it counts. */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) { this.type = type; this.value = value; }

    @Override public String toString() { return type.name + ":" + value; }
}
