// Stand-in: Minecraft.
package net.minecraft.server.players;

public class PlayerList {
    private final int viewDistance;
    private final int simulationDistance;

    /**
     * Both distances are fixed at construction here, whereas Minecraft's PlayerList can change
     * them later through setters.
     */
    public PlayerList(int viewDistance, int simulationDistance) {
        this.viewDistance = viewDistance;
        this.simulationDistance = simulationDistance;
    }

    public int getViewDistance() { return viewDistance; }
    public int getSimulationDistance() { return simulationDistance; }
}
