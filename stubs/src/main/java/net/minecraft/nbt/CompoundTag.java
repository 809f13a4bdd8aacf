// Stand-in for Minecraft's CompoundTag: named NBT values; a missing or mistyped key reads as 0 or "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void putIntArray(String key, int[] value) {
        values.put(key, value.clone());
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public int[] getIntArray(String key) {
        return values.get(key) instanceof int[] a ? a.clone() : new int[0];
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        // Unlike Minecraft's SNBT text, longs get no L suffix and int arrays print as [1, 2]
        // rather than [I;1,2].
        values.forEach((k, v) -> out.append(out.length() > 1 ? "," : "").append(k).append(':')
                .append(v instanceof int[] a ? java.util.Arrays.toString(a) : v instanceof String s ? '"' + s + '"' : v));
        return out.append('}').toString();
    }
}
