// Stand-in for the server's net.minecraft.server.v1_8_R3.EnumDirection: the facing that new doors get.
package net.minecraft.server.v1_8_R3;

public enum EnumDirection {
    WEST(-1, 0);

    private final int stepX;
    private final int stepZ;

    EnumDirection(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }

    public int getAdjacentX() {
        return stepX;
    }

    public int getAdjacentZ() {
        return stepZ;
    }
}
