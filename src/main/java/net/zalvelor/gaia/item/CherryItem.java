/*
 * Defines a stackable food item that sits in the mod's item tab and is registered as cherry. Its
 * overridden finishing hook lets the parent compute the result stack first. It then passes the
 * world, the user's coordinates and the user to CherryKernelSpitProcedure as a map keyed by name,
 * and returns the parent's stack unchanged.
 */
package net.zalvelor.gaia.item;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.zalvelor.gaia.GaiaModElements;
import net.zalvelor.gaia.itemgroup.GaiaItemGroup;
import net.zalvelor.gaia.procedures.CherryKernelSpitProcedure;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@GaiaModElements.ModElement.Tag
public class CherryItem extends GaiaModElements.ModElement {
    /**
     * Forge fills this through the object holder once gaia:cherry is registered; the null
     * initializer only satisfies the final field.
     */
    @ObjectHolder("gaia:cherry")
    public static final Item item = null;
    public CherryItem(GaiaModElements instance) {
        super(instance, 9);
    }

    @Override
    public void initElements() {
        // The item is supplied lazily, so it is built when the mod's registration runs, not when
        // this element is constructed.
        elements.items.add(() -> new ItemCustom());
    }
    public static class ItemCustom extends Item {
        public ItemCustom() {
            super(new Item.Properties().func_200916_a(GaiaItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON).func_221540_a(
                    (new Food.Builder()).func_221456_a(2).func_221454_a(2f).func_221455_b().func_221453_d()));
            setRegistryName("cherry");
        }

        @Override
        public int func_77619_b() {
            return 0;
        }
        @Override
        public int func_77626_a(ItemStack itemstack) {
            return 16;
        }
        @Override
        public float func_150893_a(ItemStack itemstack, BlockState state) {
            return 0F;
        }
        @Override
        public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
            ItemStack retval = super.func_77654_b(itemstack, world, entity);
            double x = entity.func_226277_ct_();
            double y = entity.func_226278_cu_();
            double z = entity.func_226281_cx_();
            // The entries are raw SimpleEntry objects, so each key is cast to String while
            // collecting. The procedure reads values by these exact names, and a repeated key
            // would overwrite the earlier value in the HashMap.
            CherryKernelSpitProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry("world", world),
                    new AbstractMap.SimpleEntry("x", x),
                    new AbstractMap.SimpleEntry("y", y),
                    new AbstractMap.SimpleEntry("z", z),
                    new AbstractMap.SimpleEntry("entity", entity)
            ).collect(HashMap::new, (_m, _e) -> _m.put((String) _e.getKey(), _e.getValue()), Map::putAll));
            return retval;
        }
    }
}
