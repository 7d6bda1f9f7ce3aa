// Stand-in for Minecraft.
package net.minecraft.state;

import java.util.Arrays;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    public EnumProperty(String name, Class<T> type) { super(name, Arrays.asList(type.getEnumConstants())); }
}
