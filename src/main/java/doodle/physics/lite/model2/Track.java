/*
 * Links a Path to an active flag that starts true; the path stays null until setPath runs.
 */
package doodle.physics.lite.model2;

public class Track {
    private boolean active = true;
    private Path path;

    public Path getPath() {
        return this.path;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPath(Path path) {
        this.path = path;
    }

}
