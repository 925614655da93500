/*
 * Builds stroke colours as four-part Bounds values whose last part is GameConfig.strokeAlpha. The
 * constructor fills a list of six preset colours, but randomColor never reads it and picks each of
 * the first three parts at random, so it still works after clear has dropped the list.
 */
package doodle.physics.lite.sketch;

import doodle.physics.lite.GameConfig;
import doodle.physics.lite.model2.Bounds;

import java.util.ArrayList;
import java.util.List;

public class PaletteColors {

    private List colors;

    public PaletteColors() {
        this.colors = new ArrayList();
        this.colors.add(
                new Bounds(0.9f, 0f, 0f, GameConfig.strokeAlpha));

        this.colors.add(
                new Bounds(0f, 0.9f, 0f, GameConfig.strokeAlpha));

        this.colors.add(
                new Bounds(0f, 0f, 0.9f, GameConfig.strokeAlpha));

        this.colors.add(
                new Bounds(0f, 0.9f, 1.0f, GameConfig.strokeAlpha));

        this.colors.add(
                new Bounds(0.9f, 0.9f, 0f, GameConfig.strokeAlpha));

        this.colors.add(
                new Bounds(0.9f, 0f, 0.9f, GameConfig.strokeAlpha));
    }

    /**
     * Keeps a Math.random value away from the extremes: 0.05 becomes 0.15 and 0.95 becomes 0.85,
     * so results fall roughly between 0.1 and 0.9.
     */
    private float randomComponent() {

        float value = (float) Math.random();
        if (value <= 0.1) {
            value = (float) (value + 0.1);
        } else if (value >= 0.9) {
            value = (float) (value - 0.1);
        }

        return value;

    }

    /**
     * Only the first three components are random; the fourth is always GameConfig.strokeAlpha.
     */
    public Bounds randomColor() {

        Bounds bounds = new Bounds(0f, 0f, 0f, GameConfig.strokeAlpha);
        bounds.setLeft(this.randomComponent());
        bounds.setTop(this.randomComponent());
        bounds.setRight(this.randomComponent());

        return bounds;
    }

    /**
     * The null check makes a second call harmless.
     */
    public void clear() {
        if (this.colors != null) {
            this.colors.clear();
            this.colors = null;
        }
    }

}
