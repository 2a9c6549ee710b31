// Stand-in for MassiveCore's com.massivecraft.massivecore.ps.PS: a chunk position.
package com.massivecraft.massivecore.ps;

import org.bukkit.Chunk;

public class PS {

    private final int chunkX, chunkZ;

    public PS(int chunkX, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /**
     * Makes a new worldless Chunk instead of fetching it from a world.
     */
    public Chunk asBukkitChunk() {
        return new Chunk(chunkX, chunkZ);
    }
}
