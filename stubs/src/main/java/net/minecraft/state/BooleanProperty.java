// Stand-in for Minecraft.
package net.minecraft.state;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(String name) { super(name, List.of(true, false)); }
}
