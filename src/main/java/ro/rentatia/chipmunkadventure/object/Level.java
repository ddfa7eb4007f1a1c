/*
 * Plain data holder for one level: its id, an x and y position, the world it belongs to, and
 * whether it is unlocked and finished, with a getter and setter for each.
 */
package ro.rentatia.chipmunkadventure.object;

public class Level {

    private int levelID;
    private int x;
    private int y;
    private int worldID;
    private boolean unlocked;
    private boolean finished;

    public Level(int levelID, int x, int y, int worldID, boolean unlocked, boolean finished) {
        this.levelID = levelID;
        this.x = x;
        this.y = y;
        this.worldID = worldID;
        this.unlocked = unlocked;
        this.finished = finished;
    }

    /**
     * Leaves unlocked and finished at their default of false.
     */
    public Level(int levelID, int x, int y, int worldID) {
        this.levelID = levelID;
        this.x = x;
        this.y = y;
        this.worldID = worldID;
    }

    /**
     * Leaves x, y and worldID at their default of zero, so only the id and the two flags carry
     * values.
     */
    public Level(int levelID, boolean unlocked, boolean finished) {
        this.levelID = levelID;
        this.unlocked = unlocked;
        this.finished = finished;
    }

    public int getLevelID() {
        return levelID;
    }

    public void setLevelID(int levelID) {
        this.levelID = levelID;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWorldID() {
        return worldID;
    }

    public void setWorldID(int worldID) {
        this.worldID = worldID;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
