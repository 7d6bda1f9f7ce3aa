// Stand-in for Minecraft.
package net.minecraft.item;

public class Food {
    public final int hunger;

    private Food(int hunger) { this.hunger = hunger; }

    public static class Builder {
        private int hunger;

        public Builder func_221456_a(int hunger) { this.hunger = hunger; return this; }
        /**
         * Saturation is dropped, unlike Minecraft's food, which keeps it.
         */
        public Builder func_221454_a(float saturation) { return this; }
        public Builder func_221455_b() { return this; }
        public Food func_221453_d() { return new Food(hunger); }
    }
}
