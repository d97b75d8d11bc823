// Stand-in for the server's net.minecraft.server.v1_8_R3.VillageDoor: a door's position, facing and the tick it was added.
package net.minecraft.server.v1_8_R3;

public class VillageDoor {

    private final BlockPosition position;
    private final EnumDirection facing;
    private final int addedTick;

    public VillageDoor(BlockPosition position, EnumDirection facing, int addedTick) {
        this.position = position;
        this.facing = facing;
        this.addedTick = addedTick;
    }

    public BlockPosition d() {
        return position;
    }

    public int f() {
        return facing.getAdjacentX();
    }

    public int g() {
        return facing.getAdjacentZ();
    }

    public int h() {
        return addedTick;
    }
}
