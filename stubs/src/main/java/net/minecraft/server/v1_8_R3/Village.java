// Stand-in for the server's net.minecraft.server.v1_8_R3.Village: a village's doors, center, radius and golems.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class Village {

    private final World a;
    private final List<VillageDoor> doors = new ArrayList<>();
    private BlockPosition c = new BlockPosition(0, 0, 0);
    private BlockPosition d = new BlockPosition(0, 0, 0);
    private int radius;
    private int l;

    public Village(World world) {
        this.a = world;
    }

    public BlockPosition a() {
        return d;
    }

    public int b() {
        return radius;
    }

    /**
     * How many of the world's villagers have this village.
     */
    public int e() {
        return (int) a.entityList.stream().filter(villager -> villager.getVillage() == this).count();
    }

    public List<VillageDoor> f() {
        return doors;
    }

    void addDoor(VillageDoor door) {
        doors.add(door);
        c = new BlockPosition(c.getX() + door.d().getX(), c.getY() + door.d().getY(), c.getZ() + door.d().getZ());
        n();
    }

    /**
     * Center at the mean door position, radius the farthest door's distance rounded up, at least 32.
     */
    private void n() {
        d = new BlockPosition(c.getX() / doors.size(), c.getY() / doors.size(), c.getZ() / doors.size());
        double farthest = 0;
        for (VillageDoor door : doors) {
            farthest = Math.max(farthest, door.d().distanceSquared(d));
        }
        radius = Math.max(32, (int) Math.ceil(Math.sqrt(farthest)));
    }
}
