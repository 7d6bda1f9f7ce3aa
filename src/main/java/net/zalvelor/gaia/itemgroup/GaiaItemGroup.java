package net.zalvelor.gaia.itemgroup;

import net.zalvelor.gaia.GaiaModElements;
import net.zalvelor.gaia.item.CherryItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@GaiaModElements.ModElement.Tag
public class GaiaItemGroup extends GaiaModElements.ModElement {
	public static ItemGroup tab;
	public GaiaItemGroup(GaiaModElements instance) {
		super(instance, 64);
	}

	@Override
	public void initElements() {
		// Creative tab registered under the label "tabgaia".
		tab = new ItemGroup("tabgaia") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// Icon is built on each call from CherryItem.item, so that field must be set
				// before the tab is drawn.
				return new ItemStack(CherryItem.item);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
