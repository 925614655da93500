package doodle.physics.lite.sketch;

/**
 * Thrown when the user draws a shape that is too thin.
 * 
 */
public class ThinShapeException extends Exception {

}
