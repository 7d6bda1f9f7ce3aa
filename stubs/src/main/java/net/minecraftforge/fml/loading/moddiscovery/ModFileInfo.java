// Stand-in for Forge: the mod's file and its information in one.
package net.minecraftforge.fml.loading.moddiscovery;

import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModFileInfo {
    private final ModFileScanData scanResult = new ModFileScanData();

    public ModFileInfo getFile() { return this; }
    public ModFileScanData getScanResult() { return scanResult; }
}
